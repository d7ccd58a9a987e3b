/*
 * Holds the result of a price change for one detail id: the new price as a float, an int status
 * and the id string. It can be built empty and filled by setters, or filled at once with the
 * three-argument constructor.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class AlterPriceResultModel implements BaseModel {

    /**
     * Status codes 0, 1 and 2 for fail, success and audit; nothing here checks that status holds
     * one of them.
     */
    public static final int UPDATE_PRICE_FAIL = 0;
    public static final int UPDATE_PRICE_SUCCESS = 1;
    public static final int UPDATE_PRICE_AUDIT = 2;

    private float newPrice;
    private int status;
    private String takeGoodsDetailsId;

    public AlterPriceResultModel() {
    }

    public AlterPriceResultModel(float newPrice, int status, String takeGoodsDetailsId) {
        this.newPrice = newPrice;
        this.status = status;
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTakeGoodsDetailsId() {
        return takeGoodsDetailsId;
    }

    public void setTakeGoodsDetailsId(String takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }
}
