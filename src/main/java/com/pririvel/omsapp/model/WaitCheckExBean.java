/*
 * Holds the purchase id, order number, store id and name, warehouse name and phone for a
 * wait-check screen, with getters and setters only and no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The store and purchase order a wait-check screen opens on.
 */
public class WaitCheckExBean implements BaseModel {
    private long purchaseId;
    private String orderSn;
    /**
     * A long here, while WaitCheckStoreModel.DetailBean keeps storeId as a String, so moving an id
     * between the two needs a parse such as Long.parseLong, which throws NumberFormatException on
     * text that is not a number.
     */
    private long storeId;
    private String storeName;
    private String warehouseName;
    private String phone;

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
