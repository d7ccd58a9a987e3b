/*
 * Builds a warning on the shared alert layout, writing each setter's value straight into the views
 * rather than storing it. The constructor wires both buttons once. The confirm handler reads
 * confirmListener at tap time, so the listener may be set or replaced after the dialog is shown.
 * ZConfirmDialog, ZPermissionMemoDialog and ZUnTitledDialog build on it.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Warning with an optional title, a message, and a cancel and a confirm button, or the confirm
 * button alone after setSingleButton(true). Either button closes it; the confirm listener runs
 * first.
 */
public class ZWarnDialog extends DialogView {
    private View.OnClickListener confirmListener;

    ZWarnDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_alert_dialog);
        getContentView().findViewById(R.id.common_ui_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.common_ui_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public static ZWarnDialog create(Context context) {
        return new ZWarnDialog(context);
    }

    public ZWarnDialog title(CharSequence title) {
        TextView titleView = getContentView().findViewById(R.id.common_ui_title);
        titleView.setText(title);
        // The view is made visible on every call, even for a null or empty title, unlike
        // ZAlertDialog.build(), which hides an empty one.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ZWarnDialog setMessage(CharSequence message) {
        TextView messageView = getContentView().findViewById(R.id.common_ui_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public ZWarnDialog setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public void setSingleButton(boolean singleButton) {
        // false shows both views again, so the call can be undone; the divider is hidden together
        // with the cancel button so the separator does not remain on its own.
        int visibility = singleButton ? View.GONE : View.VISIBLE;
        getContentView().findViewById(R.id.common_ui_cancel).setVisibility(visibility);
        getContentView().findViewById(R.id.common_ui_button_divider).setVisibility(visibility);
    }
}
