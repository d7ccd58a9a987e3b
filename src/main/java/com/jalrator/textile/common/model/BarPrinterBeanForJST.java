/*
 * Carries the values for one picking label and reshapes some of them for print. The constructor
 * stores its arguments, then trims long goodsSpce and ecSpuId values to a fixed head followed by
 * "...". getPayTime and getPrintTime prepend fixed captions, and getWaveType reduces the wave code
 * to a one-character label. platType is not a constructor argument and is set only through its
 * setter. Setters store values as given, so the trimming happens only for values that pass through
 * the constructor.
 */
package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

public class BarPrinterBeanForJST  implements BaseModel{

    /**商品编码*/
    private String goodsUniqueCode;
    /**数量*/
    private String goodsNum;
    /**波次批次*/
    private String waveName;
    /**拣货标签*/
    private String pickLabel;
    /**波次类型0：单单种1：单多种2：周期商品*/
    private String waveType;
    /**商品名称*/
    private String goodsSpce;
    /**订单编号*/
    private String outOrderSn;
    /**库位*/
    private String diffDate;
    /**订单渠道*/
    private String platform;
    /** 平台类型*/
    private int platType;
    /**付款时间*/
    private String payTime;
    /**平台款号*/
    private String ecSpuId;
    /**平台sku ID*/
    private String ecSkuId;
    /**打印日期*/
    private String printTime;

    /**
     * Arguments are positional Strings whose order differs from the field order, for example
     * ecSpuId is sixth, ecSkuId eighth and goodsSpce ninth; swapping two of them still compiles.
     * platType stays 0 until setPlatType runs.
     */
    public BarPrinterBeanForJST(String goodsUniqueCode, String outOrderSn, String goodsNum, String waveName,
                                String waveType, String ecSpuId, String diffDate, String ecSkuId,String goodsSpce, String platform,String payTime,
                                String printTime,String pickLabel) {
        this.goodsUniqueCode = goodsUniqueCode;
        this.outOrderSn = outOrderSn;
        this.goodsNum = goodsNum;
        this.waveName = waveName;
        this.waveType = waveType;
        this.diffDate = diffDate;
        this.ecSkuId = ecSkuId;
        this.goodsSpce = goodsSpce;
        this.platform = platform;
        this.payTime = payTime;
        this.printTime = printTime;
        this.pickLabel = pickLabel;
        // goodsSpce keeps its head: a 40-character value is stored as the first 33 characters plus
        // "...", 36 in all. When StringUtil.isEmpty returns true, the value assigned just above stays.
        if(!StringUtil.isEmpty(goodsSpce)){
            if(goodsSpce.length()>33){
                this.goodsSpce= goodsSpce.substring(0, 33)+"...";
            }else{
                this.goodsSpce = goodsSpce;
            }
        }
        // ecSpuId is assigned only inside this branch; when StringUtil.isEmpty returns true the field
        // stays null. A 35-character value becomes 27 characters plus "...", 30 in all.
        if(!StringUtil.isEmpty(ecSpuId)){
            if(ecSpuId.length()>27){
                this.ecSpuId= ecSpuId.substring(0, 27)+"...";
            }else{
                this.ecSpuId = ecSpuId;
            }
        }
    }

    public String getPickLabel() {
        return pickLabel;
    }

    public void setPickLabel(String pickLabel) {
        this.pickLabel = pickLabel;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    public void setEcSkuId(String ecSkuId) {
        this.ecSkuId = ecSkuId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPayTime() {
        // The caption is added on every read and never stored, so setPayTime takes the bare value;
        // by Java string concatenation a null payTime reads as the caption followed by "null".
        return "付款时间："+payTime;
    }


    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPrintTime() {
        // Builds its result the same way as getPayTime, with the print-date caption; a null
        // printTime gives the caption plus "null".
        return "打印日期："+printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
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

    /**
     * Returns a label rather than the stored code: "0" gives "单", any other value, including "1"
     * and "2", gives "多", and a value StringUtil.isEmpty accepts gives an empty string.
     */
    public String getWaveType() {
        if(StringUtil.isEmpty(waveType)){
            return "";
        }
        if(waveType.equals("0")){
            return "单";
        }
        return "多";
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public String getDiffDate() {
        return diffDate;
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    /**
     * Stores the value untrimmed; the 33-character cut happens only in the constructor, so a
     * longer value set here is returned in full.
     */
    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public void setEcSpuId(String ecSpuId) {
        // Likewise untrimmed; the 27-character cut for ecSpuId applies only in the constructor.
        this.ecSpuId = ecSpuId;
    }

}
