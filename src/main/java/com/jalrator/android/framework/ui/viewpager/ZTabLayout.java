package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.R;

/**
 * A row of equal tabs for a ViewPager, with an indicator line under the selected one. The tab
 * views come from a BqTabProvider; a tap on a tab turns the pager to its page.
 */
public class ZTabLayout extends LinearLayout {

    /**
     * Builds and styles the tab views.
     */
    public interface BqTabProvider {
        View createTabView(Context context, int position);

        void bindTabTitle(View tabView, int position, CharSequence text);

        void onTabUnselected(View tabView, int position);

        void onTabSelected(View tabView, int position);
    }

    private final Paint indicatorPaint = new Paint();
    private int indicatorWidth;
    private int indicatorHeight;
    private BqTabProvider tabProvider;
    private int selected = -1;

    public ZTabLayout(Context context) {
        this(context, null);
    }

    public ZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(getResources().getColor(R.color.framework_ui_tab_indicator));
    }

    /**
     * Width of the indicator line in pixels; 0 (the default) spans the whole tab.
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public void setSelectIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabProvider(BqTabProvider tabProvider) {
        this.tabProvider = tabProvider;
    }

    /**
     * Builds one tab per page of the pager's adapter, titled by its page title, and keeps the
     * selection in step with the pager.
     */
    public void setupWithViewPage(final ViewPager viewPager) {
        removeAllViews();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = tabProvider.createTabView(getContext(), position);
            tabProvider.bindTabTitle(tab, position, adapter.getPageTitle(position));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /**
     * Styles the tab at position as selected and the one selected before (at first: every other
     * tab) as unselected.
     */
    private void select(int position) {
        if (position == selected || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                tabProvider.onTabSelected(getChildAt(i), i);
            } else if (selected < 0 || i == selected) {
                tabProvider.onTabUnselected(getChildAt(i), i);
            }
        }
        selected = position;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected < 0 || selected >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selected);
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, tab.getWidth()) : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }
}
