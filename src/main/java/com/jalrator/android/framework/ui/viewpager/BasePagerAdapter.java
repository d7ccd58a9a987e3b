/*
 * Gives a pager the views made by createView, using each view itself as its page key, and tracks
 * the current page so Page callbacks fire in order: create when built, hide on the old page before
 * show on the new one, and destroy after the view is removed.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter of views. Pages that implement Page get onPageCreate when built, onPageShow and
 * onPageHide as they become and stop being the current page, and onPageDestroy when the pager
 * drops them.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * The object last made primary; cleared when that page is destroyed, so a dropped page never
     * later gets onPageHide.
     */
    private Object current;

    protected abstract View createView(Context context, int position);

    public abstract int getPageCount();

    public abstract CharSequence getTabTitle(int position);

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext(), position);
        container.addView(view);
        if (view instanceof Page) {
            ((Page) view).onPageCreate();
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls setPrimaryItem again and again for the same page, so show and hide fire
        // only when the page changes.
        if (object != current) {
            if (current instanceof Page) {
                ((Page) current).onPageHide();
            }
            current = object;
            if (object instanceof Page) {
                ((Page) object).onPageShow();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (object == current) {
            current = null;
        }
        if (object instanceof Page) {
            ((Page) object).onPageDestroy();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view it added.
        return view == object;
    }
}
