/*
 * Holds one stock line: a name in goosName, an ids string, an int takeNum and a long goodsId. It
 * can be made empty for setters or filled in one call with the four-argument constructor. That
 * constructor takes its parameters in the order name, ids, takeNum, goodsId, matching the field
 * order.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DoStockDetail implements BaseModel {
    private String goosName;
    private String ids;
    private int takeNum;
    private long goodsId;

    public DoStockDetail() {
    }

    public DoStockDetail(String goosName, String ids, int takeNum, long goodsId) {
        this.goosName = goosName;
        this.ids = ids;
        this.takeNum = takeNum;
        this.goodsId = goodsId;
    }

    public String getGoosName() {
        return goosName;
    }

    public void setGoosName(String goosName) {
        this.goosName = goosName;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }
}
