/*
 * Serializable summary of one purchase order: its id and number, the total quantity ordered, and
 * the quantity and amount not yet received. Values are stored and returned as set; nothing ties
 * the unreceived quantity to the total or rejects negative values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class Purchase implements BaseModel, Serializable {

    private long id;
    /**
     * 采购订单号
     */
    private String orderSn;
    /**
     * 采购商品总数量
     */
    private int purchaseTotalNum;
    /**
     * 采购未到货总数量
     */
    private int unReceiveNum;
    /**
     * 采购未到货总金额
     */
    private double unReceiveAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getPurchaseTotalNum() {
        return purchaseTotalNum;
    }

    public void setPurchaseTotalNum(int purchaseTotalNum) {
        this.purchaseTotalNum = purchaseTotalNum;
    }

    public int getUnReceiveNum() {
        return unReceiveNum;
    }

    public void setUnReceiveNum(int unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }

    /**
     * A double with no rounding here; callers who need two places must round it themselves, as
     * LocalGoodsPriceBean does for its double amount.
     */
    public double getUnReceiveAmount() {
        return unReceiveAmount;
    }

    public void setUnReceiveAmount(double unReceiveAmount) {
        this.unReceiveAmount = unReceiveAmount;
    }
}
