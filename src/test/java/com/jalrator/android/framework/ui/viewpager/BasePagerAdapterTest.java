/*
 * Gives a ZViewPager a two-page BasePagerAdapter whose pages are StepPage views, each logging its
 * Page callbacks into steps as "index step". Idling the main looper after the adapter is set shows
 * both pages created and page 0 shown. Switching to page 1 logs the hide of page 0 before the show
 * of page 1.
 */
package com.jalrator.android.framework.ui.viewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager pages get the Page steps the scan screens rely on: created when built, shown and hidden as
 * the current page changes.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePagerAdapterTest {

    /**
     * Shared by all StepPage instances, so it holds the callbacks of both pages in the order they
     * fired.
     */
    private final List<String> steps = new ArrayList<>();

    /**
     * An inner class so that its callbacks can write to the test's steps list.
     */
    class StepPage extends View implements Page {
        final int index;

        StepPage(Context context, int index) {
            super(context);
            this.index = index;
        }

        @Override
        public void onPageCreate() {
            steps.add(index + " create");
        }

        @Override
        public void onPageShow() {
            steps.add(index + " show");
        }

        @Override
        public void onPageHide() {
            steps.add(index + " hide");
        }
    }

    @Test
    public void pagesAreCreatedThenShownAndHiddenAsTheCurrentPageChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZViewPager pager = new ZViewPager(activity);
        pager.setScrollable(false);
        pager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                return new StepPage(context, position);
            }

            @Override
            public int getPageCount() {
                return 2;
            }

            @Override
            public CharSequence getTabTitle(int position) {
                return "tab " + position;
            }
        });
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is created during the first layout but not shown; only the current page 0 gets a
        // show.
        assertEquals(Arrays.asList("0 create", "1 create", "0 show"), steps);

        // Cleared so that only the steps caused by the page change are compared.
        steps.clear();
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0 hide", "1 show"), steps);
    }
}
