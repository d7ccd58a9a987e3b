/*
 * Holds one goods still to be purchased, with its image, name, spec and count, and a list of
 * DetailsBean purchase order lines. Both types only store values; no price choice, payment rule or
 * sum is applied here, so goodsNum on the goods is not derived from the goodsNum of its lines.
 * Lists are kept by reference and stay null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One goods still to be purchased, with its purchase order lines.
 */
public class ToPurchaseModel implements BaseModel {
    private int goodsId;
    private String goodsImage;
    private String goodsName;
    private String goodsSpce;
    private int goodsNum;
    private ArrayList<DetailsBean> details;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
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

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One purchase order line. goodsVipPrice above 0 replaces goodsPrice; payMeth 6 is on credit.
     */
    public static class DetailsBean implements BaseModel {
        /**
         * A String id, unlike the int goodsId of the outer goods.
         */
        private String id;
        private String orderSn;
        private String sysGoodsCode;
        private int goodsNum;
        /**
         * Held as double; arithmetic on it follows binary floating point, so 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double goodsPrice;
        /**
         * Defaults to 0.0 when never set, which under the rule in the class comment leaves
         * goodsPrice as the price that applies.
         */
        private double goodsVipPrice;
        /**
         * Defaults to 0 when never set, so an unset line reads as a method other than 6.
         */
        private int payMeth;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getSysGoodsCode() {
            return sysGoodsCode;
        }

        public void setSysGoodsCode(String sysGoodsCode) {
            this.sysGoodsCode = sysGoodsCode;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getGoodsVipPrice() {
            return goodsVipPrice;
        }

        public void setGoodsVipPrice(double goodsVipPrice) {
            this.goodsVipPrice = goodsVipPrice;
        }

        public int getPayMeth() {
            return payMeth;
        }

        public void setPayMeth(int payMeth) {
            this.payMeth = payMeth;
        }
    }
}
