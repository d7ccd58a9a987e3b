/*
 * Reports a granted policy result to MobSDK one second later by posting
 * submitPolicyGrantResult(true, null) through TaskUtil.postDelayed.
 */
package com.jalrator.textile.common.share;

import com.mob.MobSDK;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * 分享辅助类
 */

public class ShareUtil {
    public static void submitPolicyGrant() {
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobSDK.submitPolicyGrantResult(true, null);
            }
        }, 1000);
    }
}
