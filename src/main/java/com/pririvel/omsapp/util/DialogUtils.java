/*
 * Wraps LoadingDialog for one Activity: show passes that activity and a fixed loading text, while
 * dismiss calls LoadingDialog.dismiss without it.
 */
package com.pririvel.omsapp.util;

import android.app.Activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * 提交扫描结果时的加载框，盖在给定的页面上
 */
public class DialogUtils {

    private final Activity activity;

    public DialogUtils(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        LoadingDialog.show(activity, "加载中...");
    }

    public void dismiss() {
        LoadingDialog.dismiss();
    }
}
