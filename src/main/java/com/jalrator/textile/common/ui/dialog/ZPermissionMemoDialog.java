package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Explains why permissions are asked for. It is shown before the system request and closed by
 * its caller once the request is answered, or by its button.
 */
public class ZPermissionMemoDialog extends DialogView {

    ZPermissionMemoDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_alert_dialog);
        View view = getContentView();
        TextView titleView = view.findViewById(R.id.common_ui_title);
        titleView.setText(R.string.common_ui_permission_title);
        titleView.setVisibility(View.VISIBLE);
        setMessage(context.getString(R.string.common_ui_permission_message));
        view.findViewById(R.id.common_ui_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.common_ui_button_divider).setVisibility(View.GONE);
        TextView confirm = view.findViewById(R.id.common_ui_confirm);
        confirm.setText(R.string.common_ui_know);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static ZPermissionMemoDialog create(Context context) {
        return new ZPermissionMemoDialog(context);
    }

    public ZPermissionMemoDialog setMessage(String message) {
        TextView messageView = getContentView().findViewById(R.id.common_ui_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }
}
