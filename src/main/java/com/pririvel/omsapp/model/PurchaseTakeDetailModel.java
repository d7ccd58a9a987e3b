/*
 * Holds one goods line awaiting receipt on a purchase pickup detail, with its normal and VIP
 * prices, the count still to receive, and order identifiers. Apart from the accessors,
 * getHandlePrice picks which of the two prices applies.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PurchaseTakeDetailModel implements BaseModel {

    private long id;
    private String goodsName;
    private String goodsSpce;
    private String goodsImage;
    private double goodsPrice;
    /**
     * Zero, the default, means no VIP price, and getHandlePrice then falls back to goodsPrice.
     */
    private double goodsVipPrice;
    /**
     * 未收 -- 需要收货的数量(自定义字段)
     */
    private int unReceiveNum;
    private String sysGoodsCode;
    private String orderSn;
    private int position;
    private int payMeth;

    public double getGoodsVipPrice() {
        return goodsVipPrice;
    }

    public void setGoodsVipPrice(double goodsVipPrice) {
        this.goodsVipPrice = goodsVipPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }



    public double getGoodsPrice() {
        return goodsPrice;
    }


    /**
     * Uses the VIP price only when it is above zero, otherwise the normal price. With goodsPrice
     * 20.0, a VIP price of 18.0 gives 18.0, while 0.0 or -1.0 gives 20.0. Prices are doubles, so
     * sums of them can carry binary rounding, such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    public double getHandlePrice(){
        if(goodsVipPrice>0){
            return goodsVipPrice;
        }else{
            return goodsPrice;
        }
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getUnReceiveNum() {
        return unReceiveNum;
    }

    public void setUnReceiveNum(int unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }

    public String getSysGoodsCode() {
        return sysGoodsCode;
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }
}
