package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One line of a confirm-inventory request: a purchase detail id and the count taken into the
 * warehouse.
 */
public class ConfirmInventoryRequest implements BaseModel {
    private long id;
    private int num;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
