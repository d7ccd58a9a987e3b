package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

/**
 * Label data. goodsName is shortened by the constructor but stored as given by setGoodsName.
 */
public class BarPrinterBean {

    /**商品编码*/
    private String goodsUniqueCode;
    /**数量*/
    private String goodsNum;
    /**波次批次*/
    private String waveName;
    /**波次类型0：单单种1：单多种2：周期商品*/
    private String waveType;
    /**商品名称*/
    private String goodsName;
    /**订单编号*/
    private String orderSn;
    /**库位*/
    private String diffDate;
    /**商品货号*/
    private String goodsNo;
    /**订单渠道*/
    private String orderChannel;
    /**订单平台和店铺*/
    private String ecStoreName;
    private String basketName;



    public BarPrinterBean(){

    }

    /**
     * Argument order differs from field order: orderSn comes second and basketName third.
     * goodsCode is stored as goodsUniqueCode and waveBatch as waveName.
     */
    public BarPrinterBean(String goodsCode, String orderSn, String basketName, String goodsNum, String waveBatch, String waveType,
                          String goodsName, String diffDate, String goodsNo, String orderChannel, String ecStoreName) {
        this.goodsUniqueCode = goodsCode;
        this.orderSn = orderSn;
        this.basketName = basketName;
        this.goodsNum = goodsNum;
        this.waveName = waveBatch;
        this.waveType = waveType;
        this.diffDate = diffDate;
        this.goodsNo = goodsNo;
        // Long names keep their tail, not their head. A 70-character name gives star = 4, so the
        // stored value is "..." plus the last 66 characters, 69 in all. Names of 66 characters or
        // fewer pass through unchanged, as does any value for which StringUtil.isEmpty returns true.
        int star=0;
        if(!StringUtil.isEmpty(goodsName)){
            if(goodsName.length()>66){
                star=goodsName.length()-66;
            }
        }
        if(star!=0){
            this.goodsName="..."+goodsName.substring(star);
        }else{
            this.goodsName=goodsName;
        }
        this.orderChannel = orderChannel;
        this.ecStoreName = ecStoreName;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getWaveName() {
        return waveName;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public String getWaveType() {
        // Any value other than "0" takes the "多" prefix, including "1" and "2". The result is the
        // prefix followed by channel and store name through StringUtil.nullToEmpty, never the raw waveType.
        if(StringUtil.isEmpty(waveType)){
            return "";
        }
        if(waveType.equals("0")){
            return "单"+StringUtil.nullToEmpty(orderChannel)+StringUtil.nullToEmpty(ecStoreName);
        }
        return "多"+StringUtil.nullToEmpty(orderChannel)+StringUtil.nullToEmpty(ecStoreName);
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getDiffDate() {
        return diffDate;
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public String getBasketName() {
        return basketName;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }
}
