package com.jalrator.textile.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the app's dialogs: a Dialog in the given theme holding the given layout, inflated at
 * construction so that subclasses can look up their views in their constructors.
 */
public class DialogView {
    protected Context context;
    private final Dialog dialog;
    private final View contentView;

    public DialogView(Context context, int theme, int layout) {
        this.context = context;
        dialog = new Dialog(context, theme);
        contentView = LayoutInflater.from(context).inflate(layout, null);
        dialog.setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public DialogView showDialog() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setAnimationStyle(int style) {
        dialog.getWindow().setWindowAnimations(style);
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
