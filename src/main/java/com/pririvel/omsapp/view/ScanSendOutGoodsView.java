/*
 * Ships one scanned parcel. sendOutGoods sends the tracking number and weight, and the answer
 * drives a voice prompt and two text views. There are three outcomes. A success fills in the
 * shipment details in green. A refusal from the server (isSendSuccess false) and a request error
 * both go through showFailure, which shows the scanned number and the reason in red. Only the
 * two-argument constructor used by layout inflation exists.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.media.video.ScanBeepManager;
import com.pririvel.omsapp.event.ScanSendOutGoodsFinishEvent;
import com.pririvel.omsapp.model.ScanSendOutGoodsModel;
import com.pririvel.omsapp.service.OMSMiners;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描发货的结果：把快递单号和重量交给服务端发货，显示这一件的结果。发货成功时播报成功并
 * 发出 ScanSendOutGoodsFinishEvent，页面据此清空单号等下一件；失败时播报失败，表单保留。
 */
public class ScanSendOutGoodsView extends LinearLayout {

    private final TextView tvState;
    private final TextView tvDetail;

    public ScanSendOutGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates the result layout into this LinearLayout itself, so the two text views found
        // next are its children.
        inflate(context, R.layout.scan_send_out_goods_result, this);
        tvState = findViewById(R.id.tv_send_state);
        tvDetail = findViewById(R.id.tv_send_detail);
    }

    /**
     * courierNumber is final so that both callbacks can show it on failure.
     */
    public void sendOutGoods(final String courierNumber, float weight) {
        ZData.create(OMSMiners.class).scanDelivery(courierNumber, weight, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ScanSendOutGoodsModel model = ((OMSMiners.ScanDeliveryEntity) dataMiner.getResponse()).getData();
                // The server's flag picks the branch. When it is false, the server's errorMsg is
                // shown as the reason.
                if (model.isSendSuccess()) {
                    ScanBeepManager.play(ScanBeepManager.sendOutGoodsSuccessVoiceId);
                    tvState.setTextColor(Color.parseColor("#2E7D32"));
                    tvState.setText("发货成功");
                    // The freight line shows the billed amount, with the paid amount in brackets.
                    tvDetail.setText("快递单号：" + model.getLogisticsNo()
                            + "\n物流公司：" + model.getLogisticsName()
                            + "\n订单号：" + model.getOrderSn()
                            + "\n出库单号：" + model.getOutNum()
                            + "\n重量：" + model.getRealWeight() + "kg"
                            + "\n运费：" + model.getBillFreeAmount() + "元（已付 " + model.getPayFreeAmount() + "元）");
                    EventBus.getDefault().post(new ScanSendOutGoodsFinishEvent());
                } else {
                    showFailure(courierNumber, model.getErrorMsg());
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                showFailure(courierNumber, error.getMessage());
                return true;
            }
        }).execute();
    }

    /**
     * Shared by both failure paths. It shows the number that was scanned rather than one from the
     * answer, because a request error carries no model.
     */
    private void showFailure(String courierNumber, String message) {
        ScanBeepManager.play(ScanBeepManager.sendOutGoodsFailureVoiceId);
        tvState.setTextColor(Color.parseColor("#C62828"));
        tvState.setText("发货失败");
        tvDetail.setText("快递单号：" + courierNumber + "\n" + message);
    }
}
