/*
 * Delivers codes from a hardware scanner broadcast to a callback while the given activity is
 * resumed and in front. registerScanReceiver builds a receiver for the action from
 * ReceivedCodeUtil and hooks it to the activity's lifecycle, so it is registered on each resume
 * and unregistered on each pause, then returns it. isTopActivity lets the receiver ignore
 * broadcasts while another activity is on top.
 */
package com.pririvel.omsapp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.List;

/**
 *
 * 扫描代理
 */
public class ScannerHelper {

    public interface OnCallBack {
        void onScanned(String s);
    }

    public static BroadcastReceiver registerScanReceiver(Context context, OnCallBack callBack) {
        if (context == null) {
            return null;
        }
        // Nothing is registered yet: registration first happens on the next onResume, so scans
        // arrive only after the activity resumes following this call.
        BroadcastReceiver scanDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // onReceive gets the context the receiver was registered on, which is the
                // activity, so this checks that activity.
                if (!isTopActivity(context)) {
                    return;
                }
                if (StringUtil.isEqual(ReceivedCodeUtil.getScanAction(), intent.getAction())) {
                    String s = intent.getStringExtra(ReceivedCodeUtil.getDataExtraKey());
                    if (callBack != null) {
                        callBack.onScanned(s);
                    }
                }
            }
        };

        final IntentFilter scanDataIntentFilter = new IntentFilter();
        scanDataIntentFilter.addAction(ReceivedCodeUtil.getScanAction());
        // The context must be a BaseActivity; any other type fails the cast below with
        // ClassCastException.
        Log.e("扫描", "广播action: " + ReceivedCodeUtil.getScanAction());
        ((BaseActivity) context).addOnActivityLifeCycleChangedListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
            @Override
            public void onResume() {
                super.onResume();
                context.registerReceiver(scanDataReceiver, scanDataIntentFilter);
            }

            @Override
            public void onPause() {
                super.onPause();
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and catching it means a pause without a matching registration does
                // not crash.
                try {
                    context.unregisterReceiver(scanDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return scanDataReceiver;
    }

    public static boolean isTopActivity(Context context) {
        // A non-activity context, such as the application, counts as not on top.
        if (!(context instanceof Activity)) {
            return false;
        }
        // Compares this activity's class name with the top activity of the most recent task, so
        // two instances of the same class cannot be told apart.
        String cmdName = context.getClass().getName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
            return cmdName.equals(cmpNameTemp);
        }
        return false;
    }
}
