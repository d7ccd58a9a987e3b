package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK's setup, which can't be had here: it keeps what it is given. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** The app key and channel given to init, for a run to read; null until then. */
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
