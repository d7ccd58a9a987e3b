package com.jalrator.textile.common.ui.wheelview.listener;

import android.view.MotionEvent;

/**
 * Told when the user flings the wheel, before it starts spinning.
 */
public interface OnFlingListener {
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
