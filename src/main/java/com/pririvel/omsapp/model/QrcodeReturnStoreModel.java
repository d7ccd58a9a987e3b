/*
 * Groups stores by area for QR-code returns: one area name with a list of stores, each with its
 * id, name, phone and address. It is a plain bean with no logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One area of stores for QR-code returns.
 */
public class QrcodeReturnStoreModel implements BaseModel {
    private String shopArea;
    /**
     * May be null or empty for an area that lists no stores.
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
     * One store in the area; the store id is kept as text.
     */
    public static class DetailBean implements BaseModel {
        private String storeId;
        private String storeName;
        private String storePhone;
        private String storeAddress;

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

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }
    }
}
