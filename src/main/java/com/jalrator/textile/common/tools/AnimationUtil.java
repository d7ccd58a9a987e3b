package com.jalrator.textile.common.tools;

import android.animation.Animator;
import android.view.View;

public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    private AnimationUtil() {
    }

    public static AnimationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the view visible and fades it in from transparent over duration ms. listener may be
     * null.
     */
    public void animateIn(View view, long duration, Animator.AnimatorListener listener) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(listener).start();
    }
}
