/*
 * Holds one row of a paged record list: goods count, price, account, order number, unique code,
 * SKU, state and two integer flags. The count, SKU and state are strings as received, and only
 * isNoPayTakeGoods interprets a field.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RecordPagingModel implements BaseModel {

    private String goodsNum;
    private double goodsPrice;
    private String orderAccount;
    private String orderSn;
    private String uniqueCode;
    private String skuId;
    private String state;
    private int offlinePay;
    private int vphFlag;

    public int getVphFlag() {
        return vphFlag;
    }

    public void setVphFlag(int vphFlag) {
        this.vphFlag = vphFlag;
    }

    /**
     * True only when offlinePay is exactly 1. The default 0 and every other value, such as 2 or
     * -1, give false.
     */
    public boolean isNoPayTakeGoods() {
        return offlinePay == 1;
    }

    public int getOfflinePay() {
        return offlinePay;
    }

    public void setOfflinePay(int offlinePay) {
        this.offlinePay = offlinePay;
    }

    /**
     * A String rather than a number, so callers must parse it before any arithmetic. It may be
     * null.
     */
    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getOrderAccount() {
        return orderAccount;
    }

    public void setOrderAccount(String orderAccount) {
        this.orderAccount = orderAccount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
