/*
 * Keeps at most one loading dialog in a static field: each show dismisses the previous dialog
 * before building a new one over the given activity.
 */
package com.jalrator.android.framework.data;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.jalrator.android.framework.R;

/**
 * The one loading dialog of the app: a spinner with a message over an activity. Call on the main
 * thread.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Activity activity, int messageId) {
        show(activity, activity.getString(messageId));
    }

    public static void show(Activity activity, String message) {
        show(activity, message, true);
    }

    static void show(Activity activity, String message, boolean cancelable) {
        dismiss();
        // A finishing activity gets no dialog, and the field stays null after the dismiss above.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.framework_data_loading_dialog);
        // A null message keeps the layout's own text.
        if (message != null) {
            ((TextView) dialog.findViewById(R.id.framework_data_loading_message)).setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is no longer showing, for instance after the user cancelled
        // it with back.
        dialog = null;
    }
}
