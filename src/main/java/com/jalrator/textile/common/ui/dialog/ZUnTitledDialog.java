package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A note without a title, closed by its single button.
 */
public class ZUnTitledDialog extends DialogView {

    ZUnTitledDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_alert_dialog);
        View view = getContentView();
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

    public static ZUnTitledDialog create(Context context) {
        return new ZUnTitledDialog(context);
    }

    public ZUnTitledDialog setContentText(CharSequence text) {
        TextView messageView = getContentView().findViewById(R.id.common_ui_message);
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }
}
