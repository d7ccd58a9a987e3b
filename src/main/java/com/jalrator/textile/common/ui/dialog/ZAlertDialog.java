package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Confirmation dialog with a title, a message or a custom view, and a cancel and a positive
 * button. The setters only record the values; build() writes them into the views, and
 * showDialog() builds before showing. Both buttons close the dialog after their listener has run,
 * except that the positive button stays open after setAutoDismiss(false).
 */
public class ZAlertDialog extends DialogView {
    private CharSequence title;
    private CharSequence message;
    private View customView;
    private String positiveText;
    private String cancelText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener cancelListener;
    private boolean singleButton;
    private boolean autoDismiss = true;

    ZAlertDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_alert_dialog);
        getContentView().findViewById(R.id.common_ui_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        getContentView().findViewById(R.id.common_ui_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public static ZAlertDialog create(Context context) {
        return new ZAlertDialog(context);
    }

    public ZAlertDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public ZAlertDialog setMessageText(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * A view shown below the message, in place of it when no message is set.
     */
    public ZAlertDialog contentView(View view) {
        this.customView = view;
        return this;
    }

    public ZAlertDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public ZAlertDialog setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public ZAlertDialog setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public ZAlertDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Hides the cancel button, leaving the positive one.
     */
    public ZAlertDialog setSingleButton() {
        this.singleButton = true;
        return this;
    }

    /**
     * With false, a tap on the positive button leaves the dialog open (the listener closes it with
     * dismiss()), and neither back nor a touch outside closes it; the cancel button still does.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        setCancelable(autoDismiss);
    }

    public ZAlertDialog build() {
        View view = getContentView();
        TextView titleView = view.findViewById(R.id.common_ui_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = view.findViewById(R.id.common_ui_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        FrameLayout content = view.findViewById(R.id.common_ui_content);
        content.removeAllViews();
        if (customView != null) {
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            content.addView(customView);
        }
        content.setVisibility(customView == null ? View.GONE : View.VISIBLE);
        if (positiveText != null) {
            ((TextView) view.findViewById(R.id.common_ui_confirm)).setText(positiveText);
        }
        if (cancelText != null) {
            ((TextView) view.findViewById(R.id.common_ui_cancel)).setText(cancelText);
        }
        int cancelVisibility = singleButton ? View.GONE : View.VISIBLE;
        view.findViewById(R.id.common_ui_cancel).setVisibility(cancelVisibility);
        view.findViewById(R.id.common_ui_button_divider).setVisibility(cancelVisibility);
        return this;
    }

    @Override
    public ZAlertDialog showDialog() {
        build();
        super.showDialog();
        return this;
    }
}
