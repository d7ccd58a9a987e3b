/*
 * Holds a count of goods waiting for update and three money amounts. Each amount getter returns
 * 0.00 when the field is null. Otherwise it returns the value set to two decimals with
 * RoundingMode.UP, so callers never see null or more than two places.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChangeStoreGoodsPreModel implements BaseModel {
    private int waitUpdateGoodsNum;
    private BigDecimal balanceAmount;
    private BigDecimal creditAmount;
    private BigDecimal companyAlipayAmount;

    public BigDecimal getBalanceAmount() {
        // E.g. a balance of 3.141 reads as 3.15 and a balance of 5 reads as 5.00; the stored field
        // is not altered.
        if(this.balanceAmount==null)
            return new BigDecimal("0.00");
        return balanceAmount.setScale(2, RoundingMode.UP);

    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getCreditAmount() {
        if(this.creditAmount==null)
            return new BigDecimal("0.00");
        return creditAmount.setScale(2, RoundingMode.UP);
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public int getWaitUpdateGoodsNum() {
        return waitUpdateGoodsNum;
    }

    public void setWaitUpdateGoodsNum(int waitUpdateGoodsNum) {
        this.waitUpdateGoodsNum = waitUpdateGoodsNum;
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
