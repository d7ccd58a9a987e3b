package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Explains why permissions are asked for. It is shown before the system request and closed by
 * its caller once the request is answered, or by its button.
 */
public class ZPermissionMemoDialog extends ZWarnDialog {

    ZPermissionMemoDialog(Context context) {
        super(context);
        title(context.getString(R.string.common_ui_permission_title));
        setMessage(context.getString(R.string.common_ui_permission_message));
        setSingleButton(true);
        ((TextView) getContentView().findViewById(R.id.common_ui_confirm)).setText(R.string.common_ui_know);
    }

    public static ZPermissionMemoDialog create(Context context) {
        return new ZPermissionMemoDialog(context);
    }
}
