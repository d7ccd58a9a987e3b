/*
 * Holds the data for one order entry: buyer and payment details, goods count and unit price,
 * remarks, and unique-code data for scanning. Most fields start at Java defaults, except the
 * price-edit state, which starts at -1, and the expand flag, which starts true. The float price
 * feeds getGoodsPrice_BigDecimal, and getGoodsAmount multiplies that by the count. Codes sit in
 * two separate lists: plain strings in uniqueCodes and UniqueCodeListModel entries in
 * uniqueCodeList. Only the second is flattened into strings, by getOrderCodeList.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class OrderListModel implements BaseModel{

    /**
     * 唯一码扫描状态
     * 控制唯一码扫描按钮显示状态，订单唯一码功能需要的审核人员
     * 0不展示
     * 1展示，可点击
     * 2展示，不可点击
     */
    private int vphFlag;

    /**
     * Returns the raw int; nothing here limits it to 0, 1 or 2, so a caller switching on it needs
     * its own branch for any other value.
     */
    public int getVphFlag() {
        return vphFlag;
    }

    public void setVphFlag(int vphFlag) {
        this.vphFlag = vphFlag;
    }

    /**
     * 订单价格修改状态
     * 0：可编辑
     * 1：不可编辑
     */
    private int mAlterPriceStatus = -1;

    /**
     * Returns -1 until setAlterPriceStatus runs, which matches neither documented state, so checks
     * written as == 0 or == 1 both come out false for an unset order.
     */
    public int getAlterPriceStatus() {
        return mAlterPriceStatus;
    }

    public void setAlterPriceStatus(int mAlterPriceStatus) {
        this.mAlterPriceStatus = mAlterPriceStatus;
    }

    /**
     * false  收起 true 展开
     */
    private boolean codeOpen = true;

    /**
     * Starts true, so a newly built model counts as expanded until setCodeOpen(false) is called.
     */
    public boolean isCodeOpen() {
        return codeOpen;
    }

    public void setCodeOpen(boolean codeOpen) {
        this.codeOpen = codeOpen;
    }

    /**
     * 支付账户*
     */
    private String account;
    /**
     * 买家备注*
     */
    private String buyerMessage;
    /**
     * 商品数量*
     */
    private int goodsCount;
    /**
     * 商品价格*
     */
    private float goodsPrice;

    /**
     * 是否是Vip价格
     */
    private boolean isVipPrice;
    private String id;
    /**
     * 手机号*
     */
    private String mobile;
    /**
     * 订单的商品id
     */
    private String orderGoodsId;
    /**
     * 订单的*
     */
    private String orderId;
    /**
     * 订单编号*
     */
    private String orderSn;
    /**
     * 支付时间*
     */
    private Date payTime;
    /**
     * 淘宝备注*
     */
    private String sellerRemark;

    /**
     * 流水号*
     */
    private String uuid;

    /**
     * Returns 0 when never set, which is the value documented for online payment, so an unset
     * model reads as online payment.
     */
    public int getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    /**
     * 支付方式 0在线支付 1货到付款*
     */
    private int payMeth;

    /**
     * 仓库 商品唯一码 集合  用于保存防止重复扫描
     * 已经审核
     */
    private ArrayList<String> uniqueCodes;

    /**
     * 是否需要订单唯一码
     * true:需要
     * false:不需要
     */
    private boolean orderCheck = false;

    /**
     * 是否需要选择订单内容物
     * true:需要
     */
    private boolean contentOrder = false;

    /**
     * omsUUID
     */
    private String omsUuid;


    /**
     * 订单的 路线简称
     */
    private String shortName;


    /**
     * 商品唯一码 集合
     * preAuthorize 前台用于审核
     */

    private ArrayList<UniqueCodeListModel> uniqueCodeList;

    /***
     * 订单备注，卖家备注
     */
    private String orderRemark;
    private String jstSellerRemark;


    /**
     * 优惠后每件商品的实际均价
     */
    public BigDecimal getGoodsPrice_BigDecimal() {
        // Going through the float's text keeps the short form: 0.1f gives 0.1, where new
        // BigDecimal(0.1f) would give 0.100000001490116119384765625. Large floats print with an
        // exponent, such as 1.0E7, and the BigDecimal constructor accepts that form.
        return new BigDecimal(String.valueOf(goodsPrice));
    }


    /**
     * 获取总金额，优化价格带来的差距
     */
    public BigDecimal getGoodsAmount() {
        // The price is converted through its String form first, then multiplied in BigDecimal, so a
        // price of 12.5 and a count of 3 give 37.5.
        return getGoodsPrice_BigDecimal().multiply(BigDecimal.valueOf(goodsCount));
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public boolean isVipPrice() {
        return isVipPrice;
    }

    public void setVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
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

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set; getOrderCodeList
     * does not read this list.
     */
    public ArrayList<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public void setUniqueCodes(ArrayList<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }

    public boolean isOrderCheck() {
        return orderCheck;
    }

    /**
     * Defaults to false, so an order counts as not needing unique codes until this is set.
     */
    public void setOrderCheck(boolean orderCheck) {
        this.orderCheck = orderCheck;
    }

    /**
     * 获取商品编码
     */
    public ArrayList<String> getOrderCodeList() {
        // A new list is built on every call, so callers can change it without touching
        // uniqueCodeList; it is empty, never null, when uniqueCodeList is null or has no entries.
        ArrayList<String> list = new ArrayList<>();
        if (uniqueCodeList != null && uniqueCodeList.size() > 0) {
            for (UniqueCodeListModel model : uniqueCodeList) {
                // Skips null entries and any entry whose code fails StringUtil.isNotBlank; the kept codes
                // stay in list order.
                if (model != null && StringUtil.isNotBlank(model.getUniqueCode())) {
                    // Duplicates are not merged: a code that appears twice in uniqueCodeList
                    // appears twice in the result.
                    list.add(model.getUniqueCode());
                }
            }
        }
        return list;

    }


    public boolean isContentOrder() {
        return contentOrder;
    }

    public void setContentOrder(boolean contentOrder) {
        this.contentOrder = contentOrder;
    }

    public String getOmsUuid() {
        return omsUuid;
    }

    public void setOmsUuid(String omsUuid) {
        this.omsUuid = omsUuid;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Returns the stored list itself, so edits made through it change what a later
     * getOrderCodeList returns.
     */
    public ArrayList<UniqueCodeListModel> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setUniqueCodeList(ArrayList<UniqueCodeListModel> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getJstSellerRemark() {
        return jstSellerRemark;
    }

    public void setJstSellerRemark(String jstSellerRemark) {
        this.jstSellerRemark = jstSellerRemark;
    }

    /**
     * 具体 唯一码的 类型
     */
    public static class UniqueCodeListModel implements BaseModel {

        /**
         * getOrderCodeList reads only this field from each entry; printState and selectCode are
         * not read anywhere in this class.
         */
        private String uniqueCode;
        private int printState;
        /**
         * true 选中状态 false 未选中
         */
        private boolean selectCode = false;

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        /**
         * Starts false, so every entry begins unselected until setSelectCode(true) is called.
         */
        public boolean isSelectCode() {
            return selectCode;
        }

        public void setSelectCode(boolean selectCode) {
            this.selectCode = selectCode;
        }

        public int getPrintState() {
            return printState;
        }

        public void setPrintState(int printState) {
            this.printState = printState;
        }
    }


}
