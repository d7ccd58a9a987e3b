/*
 * Holds a deduction amount and an int status, with a null-safe, rounded getter for the amount.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InWarehouseCheckModel implements BaseModel {

    private BigDecimal realDeductionAmount;
    private int status;

    /**
     * Null reads as new BigDecimal(0), which has scale 0 and prints as 0, not 0.00. A set value is
     * given scale 2 and rounded away from zero, e.g. 4.201 becomes 4.21.
     */
    public BigDecimal getRealDeductionAmount() {
        if(realDeductionAmount==null)
            return  new BigDecimal(0);
        return  realDeductionAmount.setScale(2, RoundingMode.UP);
    }

    public void setRealDeductionAmount(BigDecimal realDeductionAmount) {
        this.realDeductionAmount = realDeductionAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
