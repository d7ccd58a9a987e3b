/*
 * Shows a store's returnable goods through QrCodeReturnListView and keeps the checked orders, the
 * select-all state and the running total in step through the view's IsAllCheck callback. The
 * collection button gathers the unique codes of every checked goods item and sends them with
 * storeId in a pre-refund request. On success it shows a dialog with a QR image built from the
 * returned code, then polls the pay state once per refreshDelay through handler and refreshTask. A
 * pay state of 3, confirming or cancelling the dialog, or onDestroy stops the polling. onDestroy
 * also nulls handler, and the UI-thread callbacks check handler for null so they do no work after
 * the activity is gone.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.view.QrCodeReturnListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

public class QrCodeReturnListActivity extends TitleBarActivity {

    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_qr_code_collection)
    Button btnQrCodeCollection;
    @BindView(R.id.qr_code_return_list)
    QrCodeReturnListView qrCodeReturnList;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Last list reported by onCheckedListChanged; it stays null until the view first reports, and
     * both the select-all click and generateQrCode treat null as nothing chosen.
     */
    private ArrayList<QrCodeReturnListModel> checkedModels;
    /**
     * Last total from onTotalChanged, shown as the amount in the QR dialog.
     */
    private BigDecimal totalPrice;
    /**
     * Task number from the pre-refund response; checkPayState sends it on every poll.
     */
    private String taskNo;
    /**
     * Dialog for the current QR code; checkPayState updates its text once payment succeeds.
     */
    private QrCodeReturnDialog qrCodeDialog;
    private String storeId;
    private String storeName;
    private String storePhone;
    private String storeAddress;
    /**
     * Milliseconds between pay-state polls, and also the delay before the first poll after the
     * dialog opens.
     */
    private int refreshDelay = 1000; //1s

    /**
     * Created while the activity is built, so it posts to the main thread; onDestroy sets it to
     * null, which is what the async callbacks test to skip their work.
     */
    Handler handler = new Handler();
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The task is posted again before polling, so an exception in checkPayState does
                // not end the loop; only removeCallbacks stops it. With 1000 ms a request goes out
                // about once a second until it is removed.
                handler.postDelayed(this, refreshDelay);
                checkPayState();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Puts the four store fields into extras under the same keys that handleIntent reads back.
     */
    public static Intent createIntent(Context context, QrcodeReturnStoreModel.DetailBean detailBean) {
        Intent intent = new Intent(context, QrCodeReturnListActivity.class);
        intent.putExtra("storeId",detailBean.getStoreId());
        intent.putExtra("storeName",detailBean.getStoreName());
        intent.putExtra("storePhone",detailBean.getStorePhone());
        intent.putExtra("storeAddress",detailBean.getStoreAddress());
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        storeAddress = intent.getStringExtra("storeAddress");
        storePhone =  intent.getStringExtra("storePhone");
        Log.d("getStoreId",String.valueOf(storeId));
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void saveState(Bundle outState) {
    }

    /**
     * Mirror of the select-all state, written by the view's callback and flipped by the select-all
     * icon.
     */
    private boolean allChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return_list);
        setTitle("二维码退货");
        ButterKnife.bind(this);

        qrCodeReturnList.setStoreId(storeId);

        qrCodeReturnList.loadData();
        // Wires the view's selection callbacks to the footer views and to the fields that
        // generateQrCode and the dialog read later.
        qrCodeReturnList.setIsAllCheck(new QrCodeReturnListView.IsAllCheck() {
            @Override
            public void onAllCheckChanged(boolean isAllCheck, QrCodeReturnListModel checkOrder) {
                // Keeping the flag in step with the view means the next icon tap inverts the real
                // state, not a stale one.
                allChecked = isAllCheck;
                checkboxSelectAllGoods.setImageResource(isAllCheck ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
            }

            @Override
            public void onCheckedListChanged(ArrayList<QrCodeReturnListModel> checkedOrders) {
                // generateQrCode reads the goods and their check flags from this list only when
                // the button is pressed.
                checkedModels = checkedOrders;
            }

            @Override
            public void onTotalChanged(BigDecimal totalPriceValue, int totalInvoiceCount) {
                // The total is shown through doubleValue, so a BigDecimal of 12.50 displays as
                // ￥12.5.
                tvTotalPrice.setText("￥" + totalPriceValue.doubleValue());
                totalPrice = totalPriceValue;
                // The label appends the count of checked items reported by the view.
                tvIsallCheck.setText("全选(" + totalInvoiceCount + ")");

            }
        });
        tvStoreAddress.setText(StringUtil.nullToEmpty(storeAddress));
        tvShopName.setText(StringUtil.nullToEmpty(storeName));
    }

    /**
     * Handles the four click targets that the binding class routes here.
     */
    @OnClick({R.id.checkbox_select_all_goods, R.id.btn_qr_code_collection,R.id.iv_phone,R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles a local flag that onAllCheckChanged keeps in step with the view. It acts only
            // after the view has reported a checked list at least once.
            case R.id.checkbox_select_all_goods:
                if (checkedModels != null) {
                    allChecked = !allChecked;
                    checkboxSelectAllGoods.setImageResource(allChecked ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                    qrCodeReturnList.setAll(allChecked);
                    qrCodeReturnList.refreshCheckState();
                } else {
                    ToastUtil.show(this, "请选择商品！");
                }
                break;
            case R.id.btn_qr_code_collection:
                generateQrCode();
                break;
            case R.id.iv_phone:
                // A null phone and an empty phone get the same toast; only a non-empty number is
                // dialled.
                if(storePhone != null && !storePhone.equals("")){
                    Utils.dial(this,storePhone);
                }else{
                    ToastUtil.show(this, "该商家尚未添加手机号");
                }
                break;
            case R.id.copy:
                // Same guard as the dial action; the number is copied and confirmed only when it
                // is non-empty.
                if(storePhone == null || storePhone.equals("")){
                    ToastUtil.show(this, "该商家尚未添加手机号");
                }else {
                    Utils.copyToClipboard(storePhone, this);
                    ToastUtil.show(this, "复制成功");
                }
                break;
            default:
                break;
        }
    }

    // 生成二维码退货
    private void generateQrCode() {
        // Flattens the unique codes of each checked goods item across all checked orders, skipping
        // null orders, null goods lists, unchecked goods and null code lists. Duplicates are kept.
        // For example, two orders whose checked goods hold 2 and 3 codes give a list of 5 codes.
        ArrayList<String> uniqueCodes = new ArrayList<>();
        if (checkedModels != null) {
            for (int i = 0; i < checkedModels.size(); i++) {
                QrCodeReturnListModel orderModel = checkedModels.get(i);
                if (orderModel != null && orderModel.getApprefundListGoodsVOS() != null) {
                    for (int j = 0; j < orderModel.getApprefundListGoodsVOS().size(); j++) {
                        QrCodeReturnListModel.ApprefundListGoodsVOSBean model = orderModel.getApprefundListGoodsVOS().get(j);
                        if (model != null && model.isOrderCheck()) {
                            ArrayList<String> tempUniqueCodes = model.getUniqueCodes();
                            if(tempUniqueCodes!=null) {
                                uniqueCodes.addAll(tempUniqueCodes);
                            }
                        }
                    }
                }
            }
        }
        // An empty list stops here, so no request is sent when nothing with codes is selected.
        if (uniqueCodes.size() == 0){
            ToastUtil.show(this, "请选择商品！");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("uniqueCodes", uniqueCodes);

        // The request runs with a loading indicator; success is handled on the UI thread below.
        ZData.create(AfterSaleMiners.class).preRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null handler means onDestroy has already run, so no dialog is built
                        // and no polling starts.
                        if (handler == null) return;
                        PreRefundModel preRefundModel = ((AfterSaleMiners.PreRefundEntity) dataMiner.getResponse()).getData();
                        // When the response has no data, no dialog opens and polling never starts.
                        if (preRefundModel != null) {
                            taskNo = preRefundModel.getTaskNo();
                            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_recharge_bankcard);
                            // The code string is rendered as a 200 by 200 bitmap, with a resource
                            // bitmap passed along to the encoder.
                            Bitmap bitmap = EncodingUtils.createQRCode(preRefundModel.getDimensionalCode(), 200, 200, mBitmap);
                            // A new dialog is created for each successful request and replaces the
                            // earlier reference.
                            qrCodeDialog = QrCodeReturnDialog.create(QrCodeReturnListActivity.this);
                            qrCodeDialog.setAmount(String.valueOf(totalPrice))
                                    .setQrCode(bitmap)
                                    .setOnConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //释放掉Runnable对象
                                            handler.removeCallbacks(refreshTask);
                                            // Polling stops before the list reloads, so no further
                                            // pay-state requests go out for this task number.
                                            qrCodeReturnList.refresh();
                                        }}).showDialog().setCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    handler.removeCallbacks(refreshTask);
                                    qrCodeReturnList.refresh();
                                }
                            });

                            // Starts the poll loop; the first check comes one refreshDelay after
                            // the dialog opens.
                            handler.postDelayed(refreshTask, refreshDelay);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(this,"正在生成...").execute();
    }

    /**
     * Sends one pay-state query for taskNo. Only a data value of 3 is acted on; any other value
     * leaves the loop running.
     */
    public void checkPayState(){
        ZData.create(AfterSaleMiners.class)
                .fetchPayState(taskNo,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (handler == null) return;
                                        AfterSaleMiners.GetPayStateEntity businessEntity = (AfterSaleMiners.GetPayStateEntity) dataMiner.getResponse();
                                        // State 3 stops the loop and changes the dialog's status
                                        // and button text; the dialog stays open until the user
                                        // confirms it.
                                        if (businessEntity.getData() == 3){
                                            handler.removeCallbacks(refreshTask);
                                            qrCodeDialog.setStatusText("支付成功");
                                            qrCodeDialog.setButtonText("确定");
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a second call safe; nulling the handler tells pending callbacks
        // that the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
    }
}
