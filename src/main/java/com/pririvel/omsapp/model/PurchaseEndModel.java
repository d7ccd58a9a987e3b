/*
 * Holds one page of finished purchase takes in three levels: the page with its total, one record
 * per store and purchase order with the take time, and under each record the goods lines with
 * quantity and price. It is a plain bean with no logic; every list and object field stays null
 * until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One page of finished purchase takes.
 */
public class PurchaseEndModel implements BaseModel {
    /**
     * The page total is text here, so it is not checked as a number.
     */
    private String total;
    private ArrayList<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One store's take for one purchase order. The details list may be null or empty, and nothing
     * requires it to hold any lines.
     */
    public static class RecordsBean implements BaseModel {
        private String storeId;
        private String storeName;
        private String purchaseOrderSn;
        /**
         * The take time is kept as received text; nothing here parses or orders it.
         */
        private String takeTime;
        private ArrayList<DetailsBean> details;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPurchaseOrderSn() {
            return purchaseOrderSn;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn) {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }

        public ArrayList<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One goods line within a take.
         */
        public static class DetailsBean implements BaseModel {
            private String orderSn;
            private String sysGoodsCode;
            private String goodsImg;
            private String goodsName;
            /**
             * An int, so it is 0 when the value was never set.
             */
            private int goodsNum;
            /**
             * BigDecimal keeps the decimal price exact and is null when unset. No line amount is
             * stored; one can be derived as goodsPrice.multiply(BigDecimal.valueOf(goodsNum)), for
             * example 12.50 × 3 = 37.50.
             */
            private BigDecimal goodsPrice;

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

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public BigDecimal getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
