/*
 * Holds refund entries grouped two levels deep. Each AppRefundVOBean is one goods item with its
 * own total, amount and list of ApprefundListGoodsVOSBean, and each of those carries one order's
 * refund data. Each level has boolean flags (open, isGoodCheck, isOrderCheck) that default to
 * false. Setting a flag, total or amount at one level changes nothing at another level, and
 * nothing is recomputed from the nested lists.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 待审核
 */

public class WaitCheckListModel implements BaseModel {

    /**
     * Set independently; nothing here compares it with the size of appRefundVO.
     */
    private int total;
    private ArrayList<AppRefundVOBean> appRefundVO;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<AppRefundVOBean> getAppRefundVO() {
        return appRefundVO;
    }

    public void setAppRefundVO(ArrayList<AppRefundVOBean> appRefundVO) {
        this.appRefundVO = appRefundVO;
    }

    /**
     * Unlike the outer class, the nested beans do not implement BaseModel.
     */
    public static class AppRefundVOBean {
        /**
         * open and isGoodCheck start false and change only through their setters.
         */
        private boolean open;
        private boolean isGoodCheck;
        private String goodsName;
        /**
         * skuId is an int here, so it defaults to 0 when never set.
         */
        private int skuId;
        /**
         * The refund amount is kept as text and is not summed from the per-order refundAmount
         * values.
         */
        private String refundAmount;
        /**
         * This total is separate from the outer total and from the nested list's size.
         */
        private int total;
        private String goodsImage;
        private ArrayList<ApprefundListGoodsVOSBean> apprefundListGoodsVOS;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isGoodCheck() {
            return isGoodCheck;
        }

        /**
         * The accessor names drop the field's "is" prefix: isGoodCheck() and setGoodCheck(boolean)
         * read and write the field isGoodCheck.
         */
        public void setGoodCheck(boolean goodCheck) {
            isGoodCheck = goodCheck;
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

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<ApprefundListGoodsVOSBean> getApprefundListGoodsVOS() {
            return apprefundListGoodsVOS;
        }

        public void setApprefundListGoodsVOS(ArrayList<ApprefundListGoodsVOSBean> apprefundListGoodsVOS) {
            this.apprefundListGoodsVOS = apprefundListGoodsVOS;
        }

        /**
         * Per-order record nested in a goods item's list; it holds no link back to its parent.
         */
        public static class ApprefundListGoodsVOSBean {

            /**
             * isOrderCheck defaults to false and is independent of the parent's isGoodCheck.
             */
            private boolean isOrderCheck;
            private String refundAccount;
            private String orderSn;
            /**
             * refundAmount is text while refundCount and refundUuid are ints defaulting to 0; no
             * code here derives one from another.
             */
            private String refundAmount;
            private int refundCount;
            private int refundUuid;
            private String refundMobile;

            public boolean isOrderCheck() {
                return isOrderCheck;
            }

            public void setOrderCheck(boolean orderCheck) {
                isOrderCheck = orderCheck;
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

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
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

            public int getRefundUuid() {
                return refundUuid;
            }

            public void setRefundUuid(int refundUuid) {
                this.refundUuid = refundUuid;
            }
        }
    }


}
