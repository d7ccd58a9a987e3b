/*
 * Carries the data for one distributed goods item: goods identity and display fields, order and
 * store ids, stock, wave and warehouse values, and shelf details. Every member is a plain getter
 * or setter with no checks or conversions, so each value comes back exactly as it was set. All ids
 * and the stock count are held as strings, and only orderGoodsCount is a number.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DistributeModel implements BaseModel {
    private String voice;
    /**
     * Stock count held as text, so any arithmetic needs parsing by the caller, which must also
     * handle null or non-numeric input.
     */
    private String stockNum;
    private String goodsUniqueCode;
    private String goodsImage;
    private String goodsName;
    /**
     * Primitive int, so an unset count reads 0 rather than null, unlike the string-held stockNum.
     */
    private int orderGoodsCount;
    private String orderSn;
    private String goodsSpce;
    private String goodsCode;
    private String stockState;
    /**
     * Both flags are primitive booleans and read false until set.
     */
    private boolean shelveNeedFlag;
    private boolean shelfIsOpen;
    private String warehouseId;
    private String waveType;
    private String waveName;
    private String orderId;
    /**
     * No member links this message to shelveNeedFlag; each is set and read on its own.
     */
    private String shelveUnNeedMsg;
    private String shelfName;
    private String storeId;


    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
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

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getStockState() {
        return stockState;
    }

    public void setStockState(String stockState) {
        this.stockState = stockState;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWaveName() {
        return waveName;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public String getWaveType() {
        return waveType;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public int getOrderGoodsCount() {
        return orderGoodsCount;
    }

    public void setOrderGoodsCount(int orderGoodsCount) {
        this.orderGoodsCount = orderGoodsCount;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public boolean isShelfIsOpen() {
        return shelfIsOpen;
    }

    public void setShelfIsOpen(boolean shelfIsOpen) {
        this.shelfIsOpen = shelfIsOpen;
    }

    public boolean isShelveNeedFlag() {
        return shelveNeedFlag;
    }

    public void setShelveNeedFlag(boolean shelveNeedFlag) {
        this.shelveNeedFlag = shelveNeedFlag;
    }

    public String getShelveUnNeedMsg() {
        return shelveUnNeedMsg;
    }

    public void setShelveUnNeedMsg(String shelveUnNeedMsg) {
        this.shelveUnNeedMsg = shelveUnNeedMsg;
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
}
