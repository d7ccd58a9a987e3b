package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One choice of a filter popup: type is the value sent to the server, typeStr its label, check
 * whether it is selected.
 */
public class FiltrateTypeModel implements BaseModel {
    private String typeStr;
    private int type;
    private boolean check;

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
