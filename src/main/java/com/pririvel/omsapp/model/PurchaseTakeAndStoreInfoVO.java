/*
 * Carries one store's purchase-take summary: the store identity, warehouse and phone, counts of
 * purchases and of those not yet received, and the unreceived amount. The purchase orders
 * themselves are held as one untyped fastjson array. The class does not read or change that array.
 */
package com.pririvel.omsapp.model;

import com.alibaba.fastjson.JSONArray;
import com.jalrator.textile.common.model.BaseModel;

/**
 * A store's purchase-take summary with its purchase orders, as getStorePurchaseTake answers it.
 * The purchases stay raw JSON; PurchaseOrderListView parses them into Purchase items.
 */
public class PurchaseTakeAndStoreInfoVO implements BaseModel {

    /**
     * The store id is a long here, while other models in this package keep store ids as strings.
     */
    private long storeId;
    private String storeName;
    private String warehouseName;
    private String phone;
    private int num;
    private int unReceiveNum;
    /**
     * The unreceived amount is text, so it is shown as received and is not summed here.
     */
    private String unReceiveAmount;
    /**
     * A fastjson JSONArray left unparsed; it is null when the answer carried no purchases.
     */
    private JSONArray purchases;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUnReceiveNum() {
        return unReceiveNum;
    }

    public void setUnReceiveNum(int unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }

    public String getUnReceiveAmount() {
        return unReceiveAmount;
    }

    public void setUnReceiveAmount(String unReceiveAmount) {
        this.unReceiveAmount = unReceiveAmount;
    }

    public JSONArray getPurchases() {
        return purchases;
    }

    public void setPurchases(JSONArray purchases) {
        this.purchases = purchases;
    }
}
