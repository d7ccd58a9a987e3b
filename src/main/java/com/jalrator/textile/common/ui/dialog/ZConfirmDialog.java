package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Title, message, a cancel and a confirm button. Either button closes it; the confirm listener
 * runs first.
 */
public class ZConfirmDialog extends DialogView {
    private View.OnClickListener confirmListener;

    ZConfirmDialog(Context context) {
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

    public static ZConfirmDialog create(Context context) {
        return new ZConfirmDialog(context);
    }

    public ZConfirmDialog setTitle(String title) {
        TextView titleView = getContentView().findViewById(R.id.common_ui_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ZConfirmDialog setMessage(CharSequence message) {
        TextView messageView = getContentView().findViewById(R.id.common_ui_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public ZConfirmDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
