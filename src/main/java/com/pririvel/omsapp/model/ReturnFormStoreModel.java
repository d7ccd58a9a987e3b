/*
 * Groups stores that have returns by area. Each store carries its id, name, address, phone, a SKU
 * count and two int switches. The class only stores the values and does not interpret the switches
 * or the count.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One area of stores with returns; skuCount is text and read as a number by the view.
 */
public class ReturnFormStoreModel implements BaseModel {
    private String shopArea;
    /**
     * May be null or empty for an area with no stores.
     */
    private ArrayList<DetailBean> detail;

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One store. deductionSwitch and aliPaySwitch are 1 when the store takes deduction or Alipay.
     */
    public static class DetailBean implements BaseModel {
        private String storeId;
        private String storeName;
        private String storeAddress;
        private String storePhone;
        /**
         * Kept as the received text; this class neither parses nor checks it, so it may be null or
         * not a number.
         */
        private String skuCount;
        /**
         * An int that is 0 when never set, which is not the value 1 the class comment gives for a
         * store that takes deduction.
         */
        private int deductionSwitch;
        /**
         * Follows the same rule as deductionSwitch: 1 means Alipay is taken, and an unset value is
         * 0.
         */
        private int aliPaySwitch;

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

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public int getAliPaySwitch() {
            return aliPaySwitch;
        }

        public void setAliPaySwitch(int aliPaySwitch) {
            this.aliPaySwitch = aliPaySwitch;
        }
    }
}
