/*
 * Holds a purchase count and a double amount. Either constructor may be used, and setters change
 * the values afterwards.
 */
package com.pririvel.omsapp.model;

/**
 * 待审核列表统计返回数
 */

public class WaitCheckStatisticsBean {
    private int curPurchaseNum;
    private double curPurchaseAmount;

    /**
     * Leaves the count at 0 and the amount at 0.0.
     */
    public WaitCheckStatisticsBean() {
    }

    /**
     * Stores both values as given, with no range checks, so negative numbers are kept.
     */
    public WaitCheckStatisticsBean(int curPurchaseNum, double curPurchaseAmount) {
        this.curPurchaseNum = curPurchaseNum;
        this.curPurchaseAmount = curPurchaseAmount;
    }

    public int getCurPurchaseNum() {
        return curPurchaseNum;
    }

    public void setCurPurchaseNum(int curPurchaseNum) {
        this.curPurchaseNum = curPurchaseNum;
    }

    public double getCurPurchaseAmount() {
        return curPurchaseAmount;
    }

    public void setCurPurchaseAmount(double curPurchaseAmount) {
        this.curPurchaseAmount = curPurchaseAmount;
    }
}
