/*
 * Carries the values for one picking label along with an int channel code, and reshapes some of
 * them for print. The constructor stores its arguments as given, then trims non-empty goodsSpce
 * and ecSpuId values that are too long to a fixed head followed by "...". getPrintTime prepends a
 * fixed caption and getWaveType reduces the wave code to a one-character label. Setters store
 * values without trimming.
 */
package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

public class BarPrinterBeanForJstWph implements BaseModel{
    /**唯品会渠道*/
    public static final int JITX =16;
    /**JIT */
    public static final int JIT=5;

    /**平台渠道类型*/
    private int qmChannel;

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
    /**打印日期*/
    private String printTime;
    /**平台款号*/
    private String ecSpuId;
    /**平台sku ID*/
    private String ecSkuId;

    private String platform;

    /**
     * qmChannel comes first and platform last; the rest are positional Strings, with ecSpuId
     * seventh, ecSkuId ninth and goodsSpce tenth, so a swap between two of them still compiles.
     */
    public BarPrinterBeanForJstWph(int qmChannel,String goodsUniqueCode, String outOrderSn, String goodsNum, String waveName,
                                   String waveType, String ecSpuId, String diffDate, String ecSkuId,
                                   String goodsSpce, String printTime, String pickLabel,String platform) {
        this.qmChannel = qmChannel;
        this.goodsUniqueCode = goodsUniqueCode;
        this.outOrderSn = outOrderSn;
        this.goodsNum = goodsNum;
        this.waveName = waveName;
        this.waveType = waveType;
        this.diffDate = diffDate;
        this.ecSkuId = ecSkuId;
        // goodsSpce is stored raw first, so a value StringUtil.isEmpty accepts stays as passed;
        // the branch below replaces only non-empty values.
        this.goodsSpce = goodsSpce;
        this.printTime = printTime;
        this.pickLabel = pickLabel;
        this.platform = platform;
        if(!StringUtil.isEmpty(goodsSpce)){
            // A 30-character goodsSpce becomes its first 22 characters plus "...", 25 in all; 22
            // characters or fewer are kept as is.
            if(goodsSpce.length()>22){
                this.goodsSpce= goodsSpce.substring(0, 22)+"...";
            }else{
                this.goodsSpce = goodsSpce;
            }
        }
        // ecSpuId has no raw assignment above, so when StringUtil.isEmpty returns true the field
        // stays null. A 40-character value becomes its first 33 characters plus "...", 36 in all.
        if(!StringUtil.isEmpty(ecSpuId)){
            if(ecSpuId.length()>33){
                this.ecSpuId= ecSpuId.substring(0, 33)+"...";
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

    public int getQmChannel() {
        return qmChannel;
    }

    public void setQmChannel(int qmChannel) {
        this.qmChannel = qmChannel;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    public void setEcSkuId(String ecSkuId) {
        this.ecSkuId = ecSkuId;
    }

    public String getPrintTime() {
        // The caption is added on each read, so setPrintTime takes the bare value; a null
        // printTime reads as the caption followed by "null".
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
     * Returns "单" for "0", "多" for any other value such as "1" or "2", and an empty string for a
     * value StringUtil.isEmpty accepts.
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
     * Stores the value untrimmed; the 22-character cut happens only in the constructor.
     */
    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public void setEcSpuId(String ecSpuId) {
        this.ecSpuId = ecSpuId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
