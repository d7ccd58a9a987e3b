/*
 * Builds on DialogView with setters that return the dialog, so a caller can chain create, the
 * setters and showDialog. The constructor wires the confirm button once. Its listener is read at
 * click time, so it may be set before or after showing. setAmount also makes the amount view
 * visible. The status and button texts can be changed while the dialog is open.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Shows the refund QR code for the buyer to scan, with the amount and a payment status line. The
 * button runs the confirm listener and closes the dialog; back or a touch outside cancel it.
 */
public class QrCodeReturnDialog extends DialogView {
    private View.OnClickListener confirmListener;

    /**
     * Package-private; code outside the package creates the dialog through create.
     */
    QrCodeReturnDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme, R.layout.common_ui_qr_code_return_dialog);
        getContentView().findViewById(R.id.common_ui_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                // Runs after the listener, so the listener still sees the dialog showing. dismiss
                // is not a cancel, so the cancel listener does not run on confirm.
                dismiss();
            }
        });
    }

    public static QrCodeReturnDialog create(Context context) {
        return new QrCodeReturnDialog(context);
    }

    public QrCodeReturnDialog setAmount(String amount) {
        TextView amountView = getContentView().findViewById(R.id.common_ui_amount);
        // The amount is passed as the format argument of the string resource, not shown on its
        // own.
        amountView.setText(context.getString(R.string.common_ui_qr_amount, amount));
        amountView.setVisibility(View.VISIBLE);
        return this;
    }

    public QrCodeReturnDialog setQrCode(Bitmap bitmap) {
        ((ImageView) getContentView().findViewById(R.id.common_ui_qr_code)).setImageBitmap(bitmap);
        return this;
    }

    public QrCodeReturnDialog setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public QrCodeReturnDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        // Goes straight onto the Dialog; it runs on back, a touch outside or Dialog.cancel(), as
        // far as setCancelable allows.
        getDialog().setOnCancelListener(listener);
        return this;
    }

    public void setStatusText(String text) {
        ((TextView) getContentView().findViewById(R.id.common_ui_status)).setText(text);
    }

    public void setButtonText(String text) {
        ((TextView) getContentView().findViewById(R.id.common_ui_confirm)).setText(text);
    }

    @Override
    public QrCodeReturnDialog showDialog() {
        // Returns the subtype, so a chain such as create(ctx).setQrCode(bmp).showDialog() keeps
        // the QrCodeReturnDialog type.
        super.showDialog();
        return this;
    }
}
