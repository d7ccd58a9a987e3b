/*
 * Keeps an amount as a double and a count as an int, and offers the amount as a BigDecimal rounded
 * to two decimal places.
 */
package com.pririvel.omsapp.model;

import java.math.BigDecimal;

/**
 * Description: 本地商品 价格对象
 */
public class LocalGoodsPriceBean {

    private double aloneTotalAmount;
    private int aloneTotalNum;

    public double getAloneTotalAmount() {
        return aloneTotalAmount;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, then HALF_UP rounds to
     * two places: 12.345 gives 12.35, and 7 gives 7.00.
     */
    public BigDecimal getAloneTotalAmountBig() {
        return BigDecimal.valueOf(aloneTotalAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public int getAloneTotalNum() {
        return aloneTotalNum;
    }

    public void setAloneTotalAmount(double aloneTotalAmount) {
        this.aloneTotalAmount = aloneTotalAmount;
    }

    public void setAloneTotalNum(int aloneTotalNum) {
        this.aloneTotalNum = aloneTotalNum;
    }
}
