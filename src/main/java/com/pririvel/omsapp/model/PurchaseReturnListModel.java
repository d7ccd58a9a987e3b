/*
 * Carries one goods line of a purchase return list: product details, the quantity bought, the
 * quantity and unit price being returned, the total refund, and an on-screen selection flag. The
 * fields are plain, with accessors. Only the three money getters add logic, and each turns a null
 * field into a fresh 0.00 so callers never get null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PurchaseReturnListModel implements BaseModel{

    /**
     * 控制是否选中
     */
    private boolean isCheck;
    /**
     * 当前商品购买数量
     */
    private int curNum;
    //商品code
    private String goodsCode;
    //商品id
    private long goodsId;
    //商品图片
    private String goodsImage;
    //商品名称
    private String goodsName;
    //商品单价
    private BigDecimal goodsPrice;
    //商品规格
    private String goodsSpec;
    //退货退款单商品id
    private String refundGoodsIds;
    //退货数量
    private int refundNum;
    //退货单价
    private BigDecimal refundPrice;
    //退款总金额
    private BigDecimal totalRefundAmount;

    /**
     * Selection starts false for a new instance and changes only through setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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

    public BigDecimal getGoodsPrice() {
        // Returns the stored price unchanged, scale included; only a null field becomes a new
        // 0.00. BigDecimal.equals compares scale, so compare prices with compareTo: 0.00 and 0 are
        // not equal by equals.
        return goodsPrice == null ? new BigDecimal("0.00") : goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getRefundGoodsIds() {
        return refundGoodsIds;
    }

    public void setRefundGoodsIds(String refundGoodsIds) {
        this.refundGoodsIds = refundGoodsIds;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice == null ? new BigDecimal("0.00") : refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    /**
     * Null gives 0.00. Otherwise the value is rounded to two places away from zero, so 12.341
     * becomes 12.35, 12.3 becomes 12.30 and -1.231 becomes -1.24. The stored field itself stays
     * unrounded.
     */
    public BigDecimal getTotalRefundAmount() {
        if(totalRefundAmount == null){
            return new BigDecimal("0.00");
        }

        return totalRefundAmount.setScale(2,RoundingMode.UP);
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }
}
