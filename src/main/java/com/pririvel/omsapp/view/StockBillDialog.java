/*
 * Shows a payment bill in a full-screen dialog that cannot be cancelled, built from an
 * AliPayBillModel. The static create method builds the dialog, and the constructor inflates the
 * layout and binds every view. create then writes the model's fields into the text views and
 * renders the task number as a barcode image. Tapping the back icon dismisses the dialog.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.qs.wiget.BarcodeCreater;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class StockBillDialog extends DialogView {
    private TextView storeName;
    private TextView amount;
    private TextView time;
    private TextView payWay;
    private TextView goodsExplain;
    private TextView payee;
    private TextView orderSn;
    private TextView taskNo;
    private ImageView barcodeImage;
    private TextView billClass;

    /**
     * Package-private, so other code goes through create. bindViews has to run here because create
     * writes to the view fields straight after construction, and they would be null otherwise.
     */
    StockBillDialog(Context context) {
        super(context, R.style.DialogThemeFullScreen, R.layout.dialog_stock_bill);

        bindViews(context, getContentView());
    }

    private void bindViews(Context context, View view) {
        // With cancelling turned off, the back icon's listener below is the only way this class
        // itself closes the dialog.
        setCancelable(false);
        storeName = (TextView) view.findViewById(R.id.tv_store_name);
        amount = (TextView) view.findViewById(R.id.tv_amount);
        time = (TextView) view.findViewById(R.id.tv_time);
        payWay = (TextView) view.findViewById(R.id.tv_pay_way);
        goodsExplain = (TextView) view.findViewById(R.id.tv_goods_explain);
        payee = (TextView) view.findViewById(R.id.tv_payee);
        orderSn = (TextView) view.findViewById(R.id.tv_order_sn);
        taskNo = (TextView) view.findViewById(R.id.tv_task_no);
        barcodeImage = (ImageView) view.findViewById(R.id.iv_task_no);
        billClass = (TextView) view.findViewById(R.id.tv_bill_class);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public static StockBillDialog create(Context context, AliPayBillModel model) {
        StockBillDialog dlg = new StockBillDialog(context);
        dlg.storeName.setText(model.getStoreName());
        // The string concatenation turns the amount into text, so setText receives a CharSequence
        // rather than a numeric argument.
        dlg.amount.setText(model.getAmount() + "");
        dlg.time.setText(model.getPayTime());
        dlg.payWay.setText(model.getPayMeth());
        dlg.goodsExplain.setText(model.getGoodsDesc());
        dlg.payee.setText(model.getGetMoneyPerson());
        // The order number view and the task number view below are both filled from getTaskNo.
        dlg.orderSn.setText(model.getTaskNo());
        dlg.taskNo.setText(model.getTaskNo());
        dlg.billClass.setText(model.getBillType());

        // The barcode encodes the same task number that is shown as text, and the bitmap is set
        // straight onto the image view.
        Bitmap bitmap =  BarcodeCreater.createBarcode(context,model.getTaskNo(),325,80,false,1,25);
        dlg.barcodeImage.setImageBitmap(bitmap);

        return dlg;
    }
}
