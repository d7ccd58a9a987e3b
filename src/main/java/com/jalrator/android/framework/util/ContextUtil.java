package com.jalrator.android.framework.util;

import android.content.Context;

/**
 * Context helpers.
 */
public final class ContextUtil {

    private ContextUtil() {
    }

    /**
     * The application context behind the given one, for work that outlives a screen.
     */
    public static Context getContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
