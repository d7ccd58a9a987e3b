package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * What has been counted on this device for one purchase line, with the prices used to total it.
 */
public class LocalPurchaseBean implements BaseModel {
    private int count;
    private double price;
    private double goodsVipPrice;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getGoodsVipPrice() {
        return goodsVipPrice;
    }

    public void setGoodsVipPrice(double goodsVipPrice) {
        this.goodsVipPrice = goodsVipPrice;
    }
}
