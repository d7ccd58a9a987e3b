/*
 * Title and value text pair; the no-argument constructor leaves both as empty strings, not null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SellerModel implements BaseModel {
    public String title = "";
    public String value = "";

    public SellerModel() {
    }

    public SellerModel(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
