/*
 * Holds the amounts from a store order check (refundable, balance, Alipay, credit, offline, goods
 * total and deduction) plus a list of goods name and count pairs. Each amount getter follows one
 * pattern: a null field gives 0.00, any other value is rounded HALF_UP to two places, and the
 * stored field is left unchanged. The goods list gets no such default and can be null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Description:提交门店 补货验证 回调参数
 */
public class PostStoreValidateModel implements BaseModel {

    /**
     * 可退金额
     */
    private BigDecimal canRefundAmount;
    /**
     * 可用资金
     */
    private BigDecimal balanceAmount;
    /**
     * 支付宝支付金额
     */
    private BigDecimal alipayAmount;
    /**
     * 信用额
     */
    private BigDecimal creditAmount;
    /**
     * 线下支付金额
     */
    private BigDecimal offlineAmount;
    /**
     * 商品总额
     */
    private BigDecimal totalAmount;
    /**
     * 扣减金额
     */
    private BigDecimal deductionAmount;

    /**
     * 商品列表
     */
    private ArrayList<GoodssBean> goodss;

    public BigDecimal getCanRefundAmount() {
        if (canRefundAmount == null) {
            // new BigDecimal("0.00") already has scale 2, so setScale leaves it as 0.00; a fresh
            // object is made on each call, so callers never share it.
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        // HALF_UP turns 10.005 into 10.01 and 10.004 into 10.00; a value with fewer places is
        // padded, so 5 becomes 5.00.
        return canRefundAmount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Stores the value as given; rounding happens only on each read, so the field may hold more
     * than two places while the getter never returns more.
     */
    public void setCanRefundAmount(BigDecimal canRefundAmount) {
        this.canRefundAmount = canRefundAmount;
    }

    /**
     * Returns the stored list itself or null; unlike the amounts, it gets no empty default.
     */
    public ArrayList<GoodssBean> getGoodss() {
        return goodss;
    }

    public void setGoodss(ArrayList<GoodssBean> goodss) {
        this.goodss = goodss;
    }

    public BigDecimal getBalanceAmount() {
        if (balanceAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return balanceAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getAlipayAmount() {
        if (alipayAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return alipayAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setAlipayAmount(BigDecimal alipayAmount) {
        this.alipayAmount = alipayAmount;
    }

    public BigDecimal getCreditAmount() {
        if (creditAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return creditAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * Same null-to-zero and HALF_UP pattern as the other amounts; each field is handled on its
     * own, and nothing here checks that they add up to totalAmount.
     */
    public BigDecimal getOfflineAmount() {
        if (offlineAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return offlineAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setOfflineAmount(BigDecimal offlineAmount) {
        this.offlineAmount = offlineAmount;
    }

    public BigDecimal getTotalAmount() {
        if (totalAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return totalAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * This rounds HALF_UP, while PostPurchaseStoreModel rounds its deduction with UP, so a stored
     * 1.234 reads 1.23 here and 1.24 there.
     */
    public BigDecimal getDeductionAmount() {
        if (deductionAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
        }
        return deductionAmount.setScale(2, RoundingMode.HALF_UP);
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }


    /**
     * One goods entry: a name that starts null and a count that starts at 0; neither is checked or
     * defaulted.
     */
    public static class GoodssBean implements BaseModel {

        private String goodsName;
        private int goodsNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
