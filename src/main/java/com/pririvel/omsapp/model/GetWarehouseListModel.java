/*
 * A bean pairing a long warehouse id with its display name; with no checks, id stays 0 until it is
 * set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One warehouse the user can pick.
 */
public class GetWarehouseListModel implements BaseModel {
    private long id;
    private String warehouseName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
