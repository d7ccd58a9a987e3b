package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Answer of a return submit; code 1 means a storage fee is owed.
 */
public class ReturnOfGoodsModel implements BaseModel {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
