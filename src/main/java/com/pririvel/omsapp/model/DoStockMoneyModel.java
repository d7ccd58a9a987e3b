/*
 * Holds four money amounts and an int checkPayTime. Each amount getter returns 0.00 when the field
 * is null. Otherwise it returns the value with scale 2, rounded by RoundingMode.UP, so 0.001 reads
 * as 0.01. checkPayTime is returned as set and reads 0 when unset.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoStockMoneyModel implements BaseModel {
    private BigDecimal balanceAmount;
    private BigDecimal creditAmonut;
    private BigDecimal deductionAmount;
    private int checkPayTime;
    private BigDecimal companyAlipayAmount;

    public BigDecimal getDeductionAmount() {
        if(deductionAmount==null)
            return new BigDecimal("0.00");
        return deductionAmount.setScale(2, RoundingMode.UP);
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public BigDecimal getBalanceAmount() {
        if(balanceAmount==null)
            return new BigDecimal("0.00");
        return balanceAmount.setScale(2, RoundingMode.UP);
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    /**
     * Same null and rounding rule as the other amounts, e.g. 100.5 reads as 100.50 and 2.345 reads
     * as 2.35.
     */
    public BigDecimal getCreditAmonut() {
        if(creditAmonut==null)
            return new BigDecimal("0.00");
        return creditAmonut.setScale(2, RoundingMode.UP);
    }

    public void setCreditAmonut(BigDecimal creditAmonut) {
        this.creditAmonut = creditAmonut;
    }

    public BigDecimal getCompanyAlipayAmount() {
        if(companyAlipayAmount==null)
            return  new BigDecimal("0.00");
        return  companyAlipayAmount.setScale(2, RoundingMode.UP);
    }

    public void setCompanyAlipayAmount(BigDecimal companyAlipayAmount) {
        this.companyAlipayAmount = companyAlipayAmount;
    }
}
