/*
 * Data holders for one goods line in the put-in view. The outer model carries goods, owner store
 * and id fields, and nests an OrderViewModel for order-level data. That in turn nests a
 * UniqueCodeViewModel holding one unique code and its print state. Nearly all members are plain
 * field accessors. The derived values are the zero default of getDiffPrice and the BigDecimal
 * price and amount of OrderViewModel.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class PutInViewItemModel implements BaseModel {
    private String id;
    //商品code
    private String goodsCode;
    //商品图片
    private String goodsImage;
    //商品名称
    private String goodsName;
    //商品价格
    private float goodsPrice;
    //商品规格
    private String goodsSpec;
    //货主id
    private String storeId;
    //货主名称
    private String storeName;
    /**
     * Stored and returned as one String as given; this class does not split or parse it.
     */
    private String omsUuidIds;
    private String skuId;
    private String takeId;
    //商品差价
    private BigDecimal diffPrice;
    private int payMeth;

    private OrderViewModel orderViewModel;
    private String takeGoodsDetailsIds;
    private String groupCode;

    /**
     * The outer model and OrderViewModel each keep their own vphFlag, payMeth and goodsPrice, and
     * no setter copies one into the other, so callers must set both where both are read.
     */
    private int vphFlag;

    public BigDecimal getDiffPrice() {
        // A missing difference reads as a new 0.00 with scale 2 on every call; the field itself
        // stays null, and rounding UP leaves zero unchanged.
        if (diffPrice == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // A stored value is returned with its own scale, for example 1.5 stays at scale 1 rather
        // than being widened to 1.50.
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    public int getVphFlag() {
        return vphFlag;
    }

    public void setVphFlag(int vphFlag) {
        this.vphFlag = vphFlag;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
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

    /**
     * This float is separate from OrderViewModel's goodsPrice, which is the one getGoodsAmount
     * multiplies.
     */
    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public OrderViewModel getOrderViewModel() {
        return orderViewModel;
    }

    public void setOrderViewModel(OrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public static PutInViewItemModel copy() {
        return null;
    }

    /**
     * Order-level data for the goods line; its fields are declared in two groups, before and after
     * the nested UniqueCodeViewModel.
     */
    public static class OrderViewModel implements BaseModel {
        private String uuid;
        private String omsUuid;

        private String id;
        private String orderId;
        /**
         * A count set by callers on its own; only one UniqueCodeViewModel is held alongside it,
         * and nothing here keeps the two in step.
         */
        private int uniqueCodeTotalNum;
        private UniqueCodeViewModel uniqueCodeViewModel;

        public UniqueCodeViewModel getUniqueCodeViewModel() {
            return uniqueCodeViewModel;
        }

        public static class UniqueCodeViewModel implements BaseModel {
            private String uniqueCode;
            //打印
            private int printState;

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public int getPrintState() {
                return printState;
            }

            public void setPrintState(int printState) {
                this.printState = printState;
            }

        }

        public void setUniqueCodeViewModel(UniqueCodeViewModel uniqueCodeViewModel) {
            this.uniqueCodeViewModel = uniqueCodeViewModel;
        }

        private String mobile;
        private String account;
        private Date payTime;
        //买手留言
        private String buyerMessage;
        //商家备注
        private String sellerRemark;

        private int goodsCount;
        //商品单价
        private float goodsPrice;
        //是否vip价格
        private boolean isVipPrice;
        //订单code
        private String orderSn;
        private int vphFlag;

        private int payMeth;

        //店铺 简称
        private String shortName;

        //采购单备注信息
        private String orderRemark;

        /**
         * Starts at -1 rather than int's default 0, so a status that was never set reads -1 and is
         * distinguishable from an explicit 0.
         */
        private int mAlterPriceStatus = -1;

        public int getVphFlag() {
            return vphFlag;
        }

        public void setVphFlag(int vphFlag) {
            this.vphFlag = vphFlag;
        }

        public int getAlterPriceStatus() {
            return mAlterPriceStatus;
        }

        public void setAlterPriceStatus(int alterPriceStatus) {
            this.mAlterPriceStatus = alterPriceStatus;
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

        /**
         * The price is converted through its String form first, then multiplied in BigDecimal, so
         * price 12.5 and count 3 give 37.5.
         */
        public BigDecimal getGoodsAmount() {
            // BigDecimal.valueOf of a long has scale 0, so the result keeps the price's scale; a
            // count of 0 with price 12.5 gives 0.0, and a negative count gives a negative amount.
            return getGoodsPrice_BigDecimal().multiply(BigDecimal.valueOf(goodsCount));
        }

        public float getGoodsPrice() {
            return goodsPrice;
        }

        public BigDecimal getGoodsPrice_BigDecimal() {
            // String.valueOf gives the shortest decimal text that maps back to the float, so 0.1f
            // becomes exactly 0.1, while new BigDecimal(0.1f) would give
            // 0.100000001490116119384765625. A NaN or infinite price makes the BigDecimal
            // constructor throw NumberFormatException.
            return new BigDecimal(String.valueOf(goodsPrice));
        }

        public void setGoodsPrice(float goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * getGoodsAmount does not consult this flag; the amount is always price times count.
         */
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

        public int getPayMeth() {
            return payMeth;
        }

        public void setPayMeth(int payMeth) {
            this.payMeth = payMeth;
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

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public int getUniqueCodeTotalNum() {
            return uniqueCodeTotalNum;
        }

        public void setUniqueCodeTotalNum(int uniqueCodeTotalNum) {
            this.uniqueCodeTotalNum = uniqueCodeTotalNum;
        }
    }
}
