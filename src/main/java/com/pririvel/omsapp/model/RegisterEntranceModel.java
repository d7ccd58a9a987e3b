/*
 * Registration-for-storage record holding a logistics company name and a total count. The total
 * reads 0 until set, and the name reads null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 登记入库 Model
 */

public class RegisterEntranceModel implements BaseModel {

    private String logisticsCompany;
    private int total;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
