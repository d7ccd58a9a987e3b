/*
 * Holds a store count and a double total amount, and formats the amount as two-decimal text.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StockListTotalModel implements BaseModel {
    private int storeNum;
    private double totalAmount;

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, and RoundingMode.UP then rounds
     * away from zero: 12.341 gives "12.35", -1.231 gives "-1.24", 5.0 gives "5.00".
     */
    public String getTotalAmountStr() {
        //这里修改金额显示
        BigDecimal bigDecimal = BigDecimal.valueOf(totalAmount);
        return bigDecimal.setScale(2, RoundingMode.UP).toString();
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
