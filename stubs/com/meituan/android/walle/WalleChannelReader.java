package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for the Walle channel reader, which can't be had here: the APK built here carries no
 * channel block, so there is no channel.
 */
public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
