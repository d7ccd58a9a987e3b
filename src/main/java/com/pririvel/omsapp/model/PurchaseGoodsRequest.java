package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One goods line of a purchase-return request (the "goodsDetails" list the refund, reject,
 * discount and offline-refund calls send): the goods name, the quantity returned and the ids of
 * the refund records it covers. The getters are what the JSON body is written from.
 */
public class PurchaseGoodsRequest implements BaseModel {
    private String goodsName;
    private int num;
    private String refundGoodsIds;

    public PurchaseGoodsRequest(String goodsName, int num, String refundGoodsIds) {
        this.goodsName = goodsName;
        this.num = num;
        this.refundGoodsIds = refundGoodsIds;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getNum() {
        return num;
    }

    public String getRefundGoodsIds() {
        return refundGoodsIds;
    }
}
