package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Title, message, a cancel and a confirm button: the two-button ZWarnDialog under the builder
 * names its callers use. Either button closes it; the confirm listener runs first.
 */
public class ZConfirmDialog extends ZWarnDialog {

    ZConfirmDialog(Context context) {
        super(context);
    }

    public static ZConfirmDialog create(Context context) {
        return new ZConfirmDialog(context);
    }

    public ZConfirmDialog setTitle(String title) {
        title(title);
        return this;
    }

    @Override
    public ZConfirmDialog setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    public ZConfirmDialog setConfirmListener(View.OnClickListener listener) {
        setOnConfirmListener(listener);
        return this;
    }
}
