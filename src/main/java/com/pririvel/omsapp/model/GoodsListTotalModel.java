/*
 * Holds four separate int counts for matched, taken, exp and purchase goods. No total is derived
 * from them, each reads 0 when unset, and nothing checks that they are non-negative.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsListTotalModel implements BaseModel {

    private int matchGoodsNums;
    private int takeGoodsNums;
    private int expGoodsNums;
    private int purchaseNums;

    public int getMatchGoodsNums() {
        return matchGoodsNums;
    }

    public void setMatchGoodsNums(int matchGoodsNums) {
        this.matchGoodsNums = matchGoodsNums;
    }

    public int getTakeGoodsNums() {
        return takeGoodsNums;
    }

    public void setTakeGoodsNums(int takeGoodsNums) {
        this.takeGoodsNums = takeGoodsNums;
    }

    public int getExpGoodsNums() {
        return expGoodsNums;
    }

    public void setExpGoodsNums(int expGoodsNums) {
        this.expGoodsNums = expGoodsNums;
    }

    public int getPurchaseNums() {
        return purchaseNums;
    }

    public void setPurchaseNums(int purchaseNums) {
        this.purchaseNums = purchaseNums;
    }
}
