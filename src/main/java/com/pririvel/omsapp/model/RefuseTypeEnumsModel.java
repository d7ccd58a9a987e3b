package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One reason for refusing a return: code is sent, desc is shown.
 */
public class RefuseTypeEnumsModel implements BaseModel {
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
