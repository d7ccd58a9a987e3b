/*
 * Describes one goods item in a store change: codes, name, spec, image, store, the ids of the
 * goods being changed and its replacement, and a selection flag. All accessors pass values
 * straight through, except the two price getters. Those never return null and always return a
 * value with scale 2.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChangeStoreGoodsModel implements BaseModel {

    private String businessSn;
    /**
     * Selection state; false until setCheck is called.
     */
    private boolean isCheck;
    private String goodsCode;
    private String goodsImage;
    private long changeGoodsId;
    private long replaceGoodsId;
    private String goodsName;
    private String goodsSpec;
    private String storeName;
    private long storeId;
    private BigDecimal goodsPrice;
    private BigDecimal goodsVipPrice;

    public String getBusinessSn() {
        return businessSn;
    }

    public long getChangeGoodsId() {
        return changeGoodsId;
    }

    public void setChangeGoodsId(long changeGoodsId) {
        this.changeGoodsId = changeGoodsId;
    }

    public void setBusinessSn(String businessSn) {
        this.businessSn = businessSn;
    }

    public long getReplaceGoodsId() {
        return replaceGoodsId;
    }

    public void setReplaceGoodsId(long replaceGoodsId) {
        this.replaceGoodsId = replaceGoodsId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * A null price reads as 0.00; otherwise the value is rounded away from zero to 2 places, e.g.
     * 12.341 gives 12.35 and -1.001 gives -1.01. The stored field keeps its full value.
     */
    public BigDecimal getGoodsPrice() {
        if(goodsPrice==null)
            return  new BigDecimal("0.00");
        return  goodsPrice.setScale(2, RoundingMode.UP);
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Same rule as getGoodsPrice: null reads as 0.00, and otherwise rounding is away from zero to
     * 2 places, e.g. 9.999 gives 10.00.
     */
    public BigDecimal getGoodsVipPrice() {
        if(goodsVipPrice==null)
            return  new BigDecimal("0.00");
        return goodsVipPrice.setScale(2, RoundingMode.UP);
    }

    public void setGoodsVipPrice(BigDecimal goodsVipPrice) {
        this.goodsVipPrice = goodsVipPrice;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }
}
