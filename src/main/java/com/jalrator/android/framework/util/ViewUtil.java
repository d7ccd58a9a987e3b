/*
 * Finds views by id with the result cast to the type the caller expects, and wraps a few single
 * View calls.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

/**
 * Typed view lookup and small view helpers.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result. When no view has the id, the result is null.
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * The view's top-left corner in screen coordinates.
     */
    public static Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }
}
