/*
 * Describes one goods line awaiting a store's confirmation of a purchase return. It carries the
 * image, name, spec and code of the goods, the unit refund price, the quantity and a total. It has
 * no logic and does not tie the total to the other fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * One goods waiting for the store to confirm its purchase return.
 */
public class PurchasecheckGoodsListModel implements BaseModel {
    /**
     * A single string of the same type that the PurchaseGoodsRequest constructor takes, so it can
     * be passed straight into a request line.
     */
    private String refundGoodsIds;
    private String goodsImage;
    private String goodsName;
    private String goodsSpec;
    private String goodsCode;
    /**
     * The unit refund price is an exact BigDecimal and is null when unset.
     */
    private BigDecimal refundPrice;
    private int refundNum;
    /**
     * The total is stored, not computed. For a consistent line, refundPrice × refundNum gives it,
     * for example 8.00 × 3 = 24.00.
     */
    private BigDecimal totalRefundAmount;

    public String getRefundGoodsIds() {
        return refundGoodsIds;
    }

    public void setRefundGoodsIds(String refundGoodsIds) {
        this.refundGoodsIds = refundGoodsIds;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public BigDecimal getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }
}
