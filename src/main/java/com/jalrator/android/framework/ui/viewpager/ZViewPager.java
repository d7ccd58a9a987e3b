/*
 * Blocks user swipes while scrollable is false by refusing touch events both when intercepting
 * them from children and when handling them itself; setCurrentItem still turns pages, since it
 * does not go through touch handling.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off, so pages change only through setCurrentItem.
 */
public class ZViewPager extends ViewPager {

    private boolean scrollable = true;

    public ZViewPager(Context context) {
        super(context);
    }

    public ZViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With scrollable false the pager never steals touches, so the children keep them, such as
        // taps on their buttons.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also tells the parent this view did not consume the event.
        return scrollable && super.onTouchEvent(event);
    }
}
