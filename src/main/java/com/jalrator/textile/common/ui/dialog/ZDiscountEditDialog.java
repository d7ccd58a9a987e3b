/*
 * Collects a short piece of text in a dialog built on DialogView's layout. The constructor finds
 * the input, caps its length and wires both buttons once. The chained setters write straight into
 * the views, so they can be called before or after showing. The text is read only at the moment
 * the positive button is tapped, and the listener runs before the dialog closes.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A titled text input of at most maxLength characters. The positive button hands the text to the
 * OnSureClickListener and closes the dialog; the negative button only closes it.
 */
public class ZDiscountEditDialog extends DialogView {
    private final EditText editText;
    private OnSureClickListener sureClickListener;

    ZDiscountEditDialog(Context context, int maxLength) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_edit_dialog);
        View view = getContentView();
        editText = view.findViewById(R.id.common_ui_edit);
        // LengthFilter cuts typed, pasted and setContentText text at maxLength characters, so 0
        // blocks all input; setting a new filter array replaces any filters the layout gave the
        // input.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        view.findViewById(R.id.common_ui_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.common_ui_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureClickListener != null) {
                    // The listener gets the text exactly as typed, possibly empty, and runs before
                    // dismiss(), so it can still read the dialog's views.
                    sureClickListener.onSureClick(v, editText.getText().toString());
                }
                dismiss();
            }
        });
    }

    public static ZDiscountEditDialog create(Context context, int maxLength) {
        return new ZDiscountEditDialog(context, maxLength);
    }

    public ZDiscountEditDialog title(String title) {
        ((TextView) getContentView().findViewById(R.id.common_ui_title)).setText(title);
        return this;
    }

    /**
     * The text the input starts with.
     */
    public ZDiscountEditDialog setContentText(String text) {
        editText.setText(text);
        // Puts the cursor after the start text so typing appends to it; the length is read back
        // from the input because the length filter may have shortened the text.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public ZDiscountEditDialog setHintText(String hint) {
        editText.setHint(hint);
        return this;
    }

    public ZDiscountEditDialog negativeText(String text) {
        ((TextView) getContentView().findViewById(R.id.common_ui_cancel)).setText(text);
        return this;
    }

    public ZDiscountEditDialog positiveText(String text) {
        ((TextView) getContentView().findViewById(R.id.common_ui_confirm)).setText(text);
        return this;
    }

    public ZDiscountEditDialog setOnSureClickListener(OnSureClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    public interface OnSureClickListener {
        /**
         * @param view the positive button
         * @param text what the input holds
         */
        void onSureClick(View view, String text);
    }
}
