/*
 * Holds one page of stock-up records as a total plus a list of RecordsBean. Each record carries
 * store, area, goods and money fields and a list of UniqueCodesBean entries, and each entry pairs
 * a unique code with its own print status text. All three types only store values through getters
 * and setters; none computes, checks or copies anything. Lists are kept by reference, so a list
 * passed to a setter or taken from a getter is the very list the model holds. Fields never set
 * keep Java defaults: null for objects and lists, 0 for numbers.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One page of stock-up records. RecordsBean is also the answer of the record detail call.
 */
public class StockRecordsModel implements BaseModel {
    /**
     * Kept apart from records and never derived from its size here, so total can be larger than
     * records.size() when the list is one page of more records.
     */
    private int total;
    /**
     * Null until setRecords is called, so a loop over getRecords needs a null check first.
     */
    private ArrayList<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Has no equals or hashCode of its own, so two records with the same takeRecordId are still
     * different objects to List.contains or a HashSet.
     */
    public static class RecordsBean implements BaseModel {
        private long takeRecordId;
        private String groupCode;
        private String storeId;
        private String storeName;
        private String shopAreaName;
        private String createTime;
        private String goodsImage;
        private String goodsName;
        private String goodsSpec;
        private String styleCode;
        private String goodsCode;
        private int goodsNum;
        /**
         * The three amounts are BigDecimal, so decimal values stay exact. Compare them with
         * compareTo, because BigDecimal.equals also weighs scale: 2.0 and 2.00 are not equal, but
         * compareTo returns 0.
         */
        private BigDecimal goodsPrice;
        private BigDecimal totalAmount;
        private BigDecimal realPayAmount;
        /**
         * Record-level print status text, separate from the printStatusStr carried by each
         * UniqueCodesBean; the two are set independently and nothing here keeps them in step.
         */
        private String printStatuStr;
        private ArrayList<UniqueCodesBean> uniqueCodes;

        public long getTakeRecordId() {
            return takeRecordId;
        }

        public void setTakeRecordId(long takeRecordId) {
            this.takeRecordId = takeRecordId;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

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

        public String getShopAreaName() {
            return shopAreaName;
        }

        public void setShopAreaName(String shopAreaName) {
            this.shopAreaName = shopAreaName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getStyleCode() {
            return styleCode;
        }

        public void setStyleCode(String styleCode) {
            this.styleCode = styleCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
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

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getRealPayAmount() {
            return realPayAmount;
        }

        public void setRealPayAmount(BigDecimal realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public String getPrintStatuStr() {
            return printStatuStr;
        }

        public void setPrintStatuStr(String printStatuStr) {
            this.printStatuStr = printStatuStr;
        }

        public ArrayList<UniqueCodesBean> getUniqueCodes() {
            return uniqueCodes;
        }

        public void setUniqueCodes(ArrayList<UniqueCodesBean> uniqueCodes) {
            this.uniqueCodes = uniqueCodes;
        }

        /**
         * Like the outer types, it has no equality of its own, so finding a code in uniqueCodes
         * means comparing getUniqueCode values rather than the objects.
         */
        public static class UniqueCodesBean implements BaseModel {
            private String uniqueCode;
            private String printStatusStr;

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public String getPrintStatusStr() {
                return printStatusStr;
            }

            public void setPrintStatusStr(String printStatusStr) {
                this.printStatusStr = printStatusStr;
            }
        }
    }
}
