package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics agent, which can't be had here: there is nothing to send. */
public class MobclickAgent {

    /** Called before the app kills its process; the stand-in holds no unsent data. */
    public static void onKillProcess(Context context) {
    }
}
