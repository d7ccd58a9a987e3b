/*
 * A shared singleton that gives a tapped view a press effect: the view shrinks to 80% over 100 ms,
 * then grows back to full size over 100 ms.
 */
package com.jalrator.textile.common.takephoto.tools;

import android.view.View;

/**
 * 按钮点击时的缩放回弹
 */
public class AnimationHelper {

    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }

    private AnimationHelper() {
    }

    public void animateClick(final View view) {
        // withEndAction starts the grow-back only once the shrink has finished.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        });
    }
}
