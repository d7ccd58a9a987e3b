/*
 * Holds one page of purchase-return records: each record gives the store, creation time, goods
 * count and total amount, and carries its own list of goods lines with their order number, code,
 * count and amount. Amounts use BigDecimal at both levels. The open flag is the one piece of
 * mutable view state; it is never set from inside the class.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One page of purchase-return records; open shows a record's goods.
 */
public class PurchaseSalesReturnDetailModel implements BaseModel {
    /**
     * Unlike most page models in this package, the total here is an int, so it defaults to 0.
     */
    private int total;
    private ArrayList<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        private String createTime;
        private String storeName;
        private int goodsNum;
        /**
         * The record's total is stored as given; nothing here checks it against the sum of its
         * goods amounts.
         */
        private BigDecimal totalAmount;
        /**
         * A plain boolean that defaults to false, so a record starts closed until setOpen(true) is
         * called.
         */
        private boolean open;
        /**
         * May be null; views that open a record need to cope with a record that has no goods.
         */
        private ArrayList<GoodsDetailsBean> goodsDetails;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public ArrayList<GoodsDetailsBean> getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(ArrayList<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        /**
         * One goods line inside a return record; goodsAmount is an exact BigDecimal and is null
         * when unset.
         */
        public static class GoodsDetailsBean implements BaseModel {
            private String orderSn;
            private String goodsCode;
            private int goodsNum;
            private BigDecimal goodsAmount;

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public BigDecimal getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(BigDecimal goodsAmount) {
                this.goodsAmount = goodsAmount;
            }
        }
    }
}
