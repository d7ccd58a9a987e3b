package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Counts of goods in stock and of goods already checked.
 */
public class StockCheckStaticsModel implements BaseModel {
    private int stock;
    private int check;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
