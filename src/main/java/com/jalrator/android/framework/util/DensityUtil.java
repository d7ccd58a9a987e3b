/*
 * Turns a dp value into whole pixels using the screen density.
 */
package com.jalrator.android.framework.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // The added 0.5 rounds positive results: 10 dp at density 1.75 is 17.5, which gives 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
