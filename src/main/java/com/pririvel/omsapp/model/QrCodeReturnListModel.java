/*
 * Models the QR write-off page, with one entry per returned product holding its image, name,
 * summed refund, SKU and the list of return orders under it. It also carries UI flags for
 * expand/collapse and for selection. Each return order is an ApprefundListGoodsVOSBean with its
 * own flag, unique codes, refund details, and selection and completion states. Getters return the
 * stored fields as they are, so amounts may be null and lists are shared, not copied.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：二维码核销页面
 */
public class QrCodeReturnListModel implements BaseModel{

    /**
     * 当前商品的退货订单,记为flags,存在订单的主标识
     * 传入请求退货列表接口的入参
     */
    private ArrayList<Integer> goodsFlags;
    /**
     *   商品图片：第一个退货单对应商品的图片
     */
    private String goodsImage;
    /**
     *   二维码核销页面 goodsName --展示第一个退货单对应的商品名称
     */
    private String goodsName;
    /**
     *   订单的退款金额--退款金额 -- 显示退货单操作人退款金额综合
     */
    private BigDecimal refundAmount;
    /**
     * 退货sku
     */
    private int skuId;

    /**
     *  当前商品退货订单条目数
     */
    private int total;
    /**
     *  退货订单条目列表
     */
    private List<ApprefundListGoodsVOSBean> apprefundListGoodsVOS;


    /**
     * 控制是否展开收起
     */
    private boolean isOpen = false;

    /**
     * 控制是否选中
     */
    private boolean goodCheck = false;

    /**
     * The list itself is returned, so adding or removing items through it changes this model. It
     * is null until set.
     */
    public ArrayList<Integer> getGoodsFlags() {
        return goodsFlags;
    }

    public void setGoodsFlags(ArrayList<Integer> goodsFlags) {
        this.goodsFlags = goodsFlags;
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
     * Has no null guard and no rounding: the value comes back exactly as set, possibly null.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    /**
     * Set independently of apprefundListGoodsVOS; nothing here keeps total equal to that list's
     * size.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ApprefundListGoodsVOSBean> getApprefundListGoodsVOS() {
        return apprefundListGoodsVOS;
    }

    public void setApprefundListGoodsVOS(List<ApprefundListGoodsVOSBean> apprefundListGoodsVOS) {
        this.apprefundListGoodsVOS = apprefundListGoodsVOS;
    }


    /**
     * Starts collapsed (false) for every new instance.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Product-level selection, starting as false. It is stored apart from each entry's orderCheck,
     * and this class does not carry one over to the other, so selecting a product selects none of
     * its entries unless callers do so.
     */
    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    /**
     * 类描述：退货单列表model
     */
    public static class ApprefundListGoodsVOSBean{
        /**
         *  订单的退款码 ：为订单的主标识,出库时系统传回的uniqueCodes数组予以保存
         *  传入退货列表接口的入参
         */
        private int goodsFlag;
        /**
         * 退货单条目提交的唯一码
         */
        private ArrayList<String> uniqueCodes;
        /**
         *   退货订单流水号
         */
        private String orderSn;
        /**
         * 退款账号/收款账号--显示每个退货单按操作人的退款账号归并后的账号信息
         */
        private String refundAccount;
        /**
         *  订单的退款金额--显示每个退货单条目的退款金额
         */
        private BigDecimal refundAmount;
        /**
         *  条目退货数量--显示每个退货单条目的退货数量
         */
        private int refundCount;
        /**
         * 退货单操作-退款确认的绑定手机号
         */
        private String refundMobile;
        /**
         * 退货单操作-操作人的记录标识
         */
        private int refundUuid;

        /**
         * Per-entry selection, false for a new entry and independent of the outer goodCheck.
         */
        private boolean orderCheck = false;


        /**
         * 退货状态，退货完成显示灰色，代表一个已同意退货的退货订单
         */
        private boolean returnStatus;

        public int getGoodsFlag() {
            return goodsFlag;
        }

        public void setGoodsFlag(int goodsFlag) {
            this.goodsFlag = goodsFlag;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this entry. It is null
         * until set.
         */
        public ArrayList<String> getUniqueCodes() {
            return uniqueCodes;
        }

        public void setUniqueCodes(ArrayList<String> uniqueCodes) {
            this.uniqueCodes = uniqueCodes;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        /**
         * Returned as set, with no null guard and no rounding.
         */
        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public String getRefundMobile() {
            return refundMobile;
        }

        public void setRefundMobile(String refundMobile) {
            this.refundMobile = refundMobile;
        }

        /**
         * An int identifier, so the default 0 cannot be told apart from an explicit 0.
         */
        public int getRefundUuid() {
            return refundUuid;
        }

        public void setRefundUuid(int refundUuid) {
            this.refundUuid = refundUuid;
        }

        public boolean isOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(boolean orderCheck) {
            this.orderCheck = orderCheck;
        }

        /**
         * False by default, so an entry counts as not completed until setReturnStatus(true) is
         * called.
         */
        public boolean isReturnStatus() {
            return returnStatus;
        }

        public void setReturnStatus(boolean returnStatus) {
            this.returnStatus = returnStatus;
        }
    }

}
