/*
 * A plain bean for one return row: an int id, the head code string, the refund as a BigDecimal and
 * a selection flag, with no logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * One return without an order (a headless parcel).
 */
public class NoOrderReturnListModel implements BaseModel {
    private int id;
    private String headCode;
    /**
     * BigDecimal keeps the refund exact; it is null until set.
     */
    private BigDecimal refundAmount;
    /**
     * check starts false, so no row is selected until a caller sets it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadCode() {
        return headCode;
    }

    public void setHeadCode(String headCode) {
        this.headCode = headCode;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
