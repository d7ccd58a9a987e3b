/*
 * A bean with a long store id, a name and an int count, as plain fields with no checks; an unset
 * id or count reads as 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One store of the in-warehouse check with its count of goods.
 */
public class InWarehouseStoreBean implements BaseModel {
    private long storeId;
    private String storeName;
    /**
     * num is an int, so a store with no goods and a store whose count was never set both read as
     * 0.
     */
    private int num;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
