/*
 * Holds one bill as plain getters and setters with no logic or checks, so every reference field is
 * null and aliPay is false until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * The bill of a stock-up; aliPay true means it was paid through Alipay and the bill dialog shows.
 */
public class AliPayBillModel implements BaseModel {
    private boolean aliPay;
    private String storeName;
    /**
     * BigDecimal keeps the amount's exact decimal digits, which a double would not.
     */
    private BigDecimal amount;
    /**
     * The pay time is kept as a string, and nothing here parses or formats it.
     */
    private String payTime;
    /**
     * payMeth is a String in this bean, while ForSingleModel's goods entries hold payMeth as an
     * int, so the two cannot be compared directly.
     */
    private String payMeth;
    private String goodsDesc;
    private String getMoneyPerson;
    /**
     * taskNo and billType are free strings with no format enforced here.
     */
    private String taskNo;
    private String billType;

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGetMoneyPerson() {
        return getMoneyPerson;
    }

    public void setGetMoneyPerson(String getMoneyPerson) {
        this.getMoneyPerson = getMoneyPerson;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
