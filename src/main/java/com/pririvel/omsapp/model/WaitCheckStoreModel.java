/*
 * Holds one shop area and the list of stores in it that wait for a check, each DetailBean giving
 * the store id, name and skuCount as strings.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One area of stores waiting for a check; skuCount is shown as is.
 */
public class WaitCheckStoreModel implements BaseModel {
    private String shopArea;
    /**
     * Null until setDetail is called; the getter returns the held list, not a copy.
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
     * All three fields are Strings, so skuCount needs parsing before any arithmetic and can hold
     * text that is not a number.
     */
    public static class DetailBean implements BaseModel {
        private String storeId;
        private String storeName;
        private String skuCount;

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

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }
    }
}
