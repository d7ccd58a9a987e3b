package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One tile of the sales-return home grid: a title, the value shown under it and its icon
 * resource. Read through its public fields.
 */
public class ReturnModel implements BaseModel {
    public String title;
    public String value;
    public int icon;

    public ReturnModel(String title, String value, int icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }
}
