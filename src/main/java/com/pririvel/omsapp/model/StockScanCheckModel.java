/*
 * Holds one stock-check scan result: goods, order and store fields plus an open flag. Equality and
 * hashing rest on uniqueCode alone, so collections treat two results with the same code as one
 * item whatever their other fields hold.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One goods found by a stock-check scan. Two results are the same scan when their unique codes
 * are equal, which is how the view spots a repeated scan.
 */
public class StockScanCheckModel implements BaseModel {
    private String uniqueCode;
    private String storeId;
    private String goodsImage;
    private String goodsName;
    private String goodsSpce;
    private String goodsCode;
    private String orderSn;
    private String omsOrderSn;
    private String completeGoodsTime;
    /**
     * Not part of equals or hashCode, so flipping it never changes how a result matches or where
     * it sits in a hash set.
     */
    private boolean open;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOmsOrderSn() {
        return omsOrderSn;
    }

    public void setOmsOrderSn(String omsOrderSn) {
        this.omsOrderSn = omsOrderSn;
    }

    public String getCompleteGoodsTime() {
        return completeGoodsTime;
    }

    public void setCompleteGoodsTime(String completeGoodsTime) {
        this.completeGoodsTime = completeGoodsTime;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Two results with a null uniqueCode count as equal, and a result with a null code never
     * equals one that has a code; the instanceof test also rejects null and accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockScanCheckModel)) {
            return false;
        }
        String other = ((StockScanCheckModel) o).uniqueCode;
        return uniqueCode == null ? other == null : uniqueCode.equals(other);
    }

    /**
     * Consistent with equals: equal codes give equal hashes, and a null code hashes to 0. Calling
     * setUniqueCode while the object is in a HashSet, or while it is a HashMap key, leaves it in
     * the wrong bucket, so set the code before inserting.
     */
    @Override
    public int hashCode() {
        return uniqueCode == null ? 0 : uniqueCode.hashCode();
    }
}
