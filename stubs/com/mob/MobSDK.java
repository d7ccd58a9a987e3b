package com.mob;

import android.content.Context;

/** Stand-in for the MobSDK base of ShareSDK, which can't be had here: it keeps what it is given. */
public class MobSDK {

    /** The application context of the one given to init, for a run to read; null until then. */
    public static Context context;

    /** The user's answer to the privacy policy, for a run to read; null until submitted. */
    public static Boolean policyGranted;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
