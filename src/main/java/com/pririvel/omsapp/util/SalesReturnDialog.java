/*
 * Provides a two-button dialog built through a nested Builder: setters record the title, content,
 * tip text and button labels with their listeners, and create inflates dialog_layout into a dialog
 * themed with BoxDialog and fills it from those values. Each setter returns the builder so calls
 * can be chained, and nothing is read until create runs.
 */
package com.pririvel.omsapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;

public class SalesReturnDialog extends Dialog {

    public SalesReturnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the values the setters collect until create reads them; a null field means that part
     * is hidden or left as the layout has it.
     */
    public static class Builder {
        private Context context;
        private String title, content;
        private String positiveText, negativeText;
        private android.content.DialogInterface.OnClickListener positiveListener, negativeListener;
        private CharSequence tipText;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTip(CharSequence tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public SalesReturnDialog create() {
            // Each create call makes a new dialog and a new inflated layout, so one builder can
            // produce several dialogs.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            final SalesReturnDialog dialog = new SalesReturnDialog(context, R.style.BoxDialog);
            View layout = inflater.inflate(R.layout.dialog_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // set the title
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            // A null label hides the button with GONE; a label without a listener shows a button
            // whose clicks do nothing.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_ok)).setText(positiveText);
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_ok))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clicks only forward to the listener with this dialog and
                                    // BUTTON_POSITIVE; nothing here dismisses the dialog, so the
                                    // listener must call dismiss if the dialog should close.
                                    positiveListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }

            } else {
                layout.findViewById(R.id.tv_ok).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_cancel))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_cancel))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same as the positive button, but with BUTTON_NEGATIVE.
                                    negativeListener.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            }
            // set the content message
            if (content != null) {
                ((TextView) layout.findViewById(com.jalrator.media.R.id.content)).setText(content);
            }
            dialog.setContentView(layout);
            // The tip view is shown only when a tip was set; otherwise it is GONE and takes no
            // space.
            if (tipText != null) {
                ((TextView) (layout.findViewById(R.id.tv_deduction_tip))).setVisibility(View.VISIBLE);
                ((TextView) (layout.findViewById(R.id.tv_deduction_tip))).setText(tipText);
            } else {
                (layout.findViewById(R.id.tv_deduction_tip)).setVisibility(View.GONE);
            }
            return dialog;
        }
    }
}
