/*
 * Holds the data shown for one put-in or out-of-storage scan: store, image, unique code, order
 * number, owner short name, a code count and the text to broadcast. The fields are plain, with
 * accessors and no logic, so unset strings read as null and the count reads as 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PutInOutOfStorageModel implements BaseModel {
    private String storeId;
    private String goodsImage;
    private String uniqueCode;
    private String orderSn;
    private String ownerShortName;
    /**
     * A count kept apart from uniqueCode. Nothing here ties the two fields together, so whoever
     * fills the model sets them independently.
     */
    private int uniqueCodeNum;
    /**
     * 出库广播内容
     */
    private String broadcastContent;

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

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOwnerShortName() {
        return ownerShortName;
    }

    public void setOwnerShortName(String ownerShortName) {
        this.ownerShortName = ownerShortName;
    }

    public int getUniqueCodeNum() {
        return uniqueCodeNum;
    }

    public void setUniqueCodeNum(int uniqueCodeNum) {
        this.uniqueCodeNum = uniqueCodeNum;
    }

    public String getBroadcastContent() {
        return broadcastContent;
    }

    public void setBroadcastContent(String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }
}
