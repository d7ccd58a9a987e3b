/*
 * Holds four strings for a purchase label: goods code, orderSn, goods name and goodsSpce. The
 * constructors and setters store values as given, with no trimming or captions, and each getter
 * returns its field unchanged.
 */
package com.jalrator.textile.common.model;

public class BarPrinterBeanForPurchase {

    /**货号*/
    private String sysGoodsCode;
    /**缸号*/
    private String orderSn;
    /**商品名称*/
    private String goodsName;
    /**商品规格*/
    private String goodsSpce;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public BarPrinterBeanForPurchase(){

    }

    /**
     * Argument order matches field order, so positional Strings land in the fields they name.
     */
    public BarPrinterBeanForPurchase(String sysGoodsCode, String orderSn, String goodsName, String goodsSpce) {
        this.sysGoodsCode = sysGoodsCode;
        this.orderSn = orderSn;
        this.goodsName = goodsName;
        this.goodsSpce = goodsSpce;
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
}
