/*
 * Holds refund data for one order line: order number, an int refund field, the refund amount as a
 * double and an int sku id. The amount is returned exactly as set, with no rounding or null
 * default. The unset numbers read as 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DetailsModel implements BaseModel {
    private String orderSn;
    private int refund;
    private double refundAmount;
    private int skuId;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
