package com.jalrator.android.framework.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet close.
 */
public final class CloseableUtil {

    private CloseableUtil() {
    }

    /**
     * Closes when not null and ignores the failure to close.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
