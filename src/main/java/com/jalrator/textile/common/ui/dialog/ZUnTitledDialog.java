/*
 * Reuses ZWarnDialog with the cancel button and divider hidden and the confirm label replaced;
 * setContentText only forwards to setMessage, which also makes the message visible.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A note without a title, closed by its single button.
 */
public class ZUnTitledDialog extends ZWarnDialog {

    ZUnTitledDialog(Context context) {
        super(context);
        setSingleButton(true);
        ((TextView) getContentView().findViewById(R.id.common_ui_confirm)).setText(R.string.common_ui_know);
    }

    public static ZUnTitledDialog create(Context context) {
        return new ZUnTitledDialog(context);
    }

    public ZUnTitledDialog setContentText(CharSequence text) {
        setMessage(text);
        return this;
    }
}
