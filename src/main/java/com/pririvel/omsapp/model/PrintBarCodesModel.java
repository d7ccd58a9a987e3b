/*
 * Carries the data for a goods label print: order and outside order numbers, unique code, goods
 * name, spec, code and count, pick label, wave, basket, platform details, store names and times.
 * Almost every getter returns its field as set, which is null when never set. getBasketName turns
 * null into an empty string, and getDiffDateStr turns the day count into a short text tag. Counts
 * and times are kept as strings; diffDate, platType and qmChannel are ints.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintBarCodesModel implements BaseModel {
    /**
     * 订单号*
     */
    private String orderSn;
    /**
     * 条码号*
     */
    private String goodsUniqueCode;
    /***
     *商品名
     */
    private String goodsName;

    /**
     * 分拣码
     */
    private String pickLabel;

    /**
     * 波次名称
     */
    private String waveName;

    /**
     * 波次类型
     */
    private String waveType;

    /**
     * The count is a string, so it is passed on as given and is never checked to be numeric.
     */
    private String goodsNum;

    /*** 	商品天数*/
    private int diffDate;

    /*** 	商品编码*/
    private String goodsCode;

    private String goodsSpce;

    // 	平台类型(1: 淘宝 2:京东 3:拼多多 4:云猴/HB)
    private int platType;

    private String outOrderSn;

    /*** 平台商品id*/
    private String ecSkuId;

    // 平台
    private String platform;

    // 下单时间
    private String payTime;

    // 商品ID
    private String ecSpuId;

    // 打印时间
    private String printTime;

    private int qmChannel;

    private String basketName;

    private String orderChannel;

    private String ecStoreName;

    /**
     * 门店名称
     */
    private String storeName;


    public String getBasketName() {
        // Only this getter maps null to an empty string; the other string getters here can return
        // null, so callers building label text must guard them.
        return basketName == null ? "" : basketName;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public int getQmChannel() {
        return qmChannel;
    }

    public void setQmChannel(int qmChannel) {
        this.qmChannel = qmChannel;
    }

    public String getPickLabel() {
        return pickLabel;
    }

    public void setPickLabel(String pickLabel) {
        this.pickLabel = pickLabel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public void setEcSpuId(String ecSpuId) {
        this.ecSpuId = ecSpuId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    /**
     * Returns the raw count, zero and negative values included; only getDiffDateStr filters them.
     */
    public int getDiffDate() {
        return diffDate;
    }

    public String getDiffDateStr() {
        // Only positive counts give a tag: 3 gives the character 延 followed by 3, while 0 or any
        // negative count gives an empty string.
        if (diffDate > 0) {
            return "延" + diffDate;
        } else {
            return "";
        }

    }

    public void setDiffDate(int diffDate) {
        this.diffDate = diffDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    /**
     * Returns the int as set; the platform list in the field comment is not enforced, so 0 or any
     * other number can come back.
     */
    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    public void setEcSkuId(String ecSkuId) {
        this.ecSkuId = ecSkuId;
    }

    /**
     * Kept separate from platType, and nothing here keeps the two consistent.
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Pay time is a string here, unlike the Date in OrderListModel, so this class does no parsing
     * or formatting.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getEcStoreName() {
        return ecStoreName;
    }

    public void setEcStoreName(String ecStoreName) {
        this.ecStoreName = ecStoreName;
    }
}
