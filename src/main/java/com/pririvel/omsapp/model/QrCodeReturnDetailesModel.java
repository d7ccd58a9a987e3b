/*
 * Holds one page of QR-code return records. Each record gives a task number, store, time, goods
 * count and amount, and has a list of detail lines with order number, code, count and amount.
 * Amounts at both levels are doubles, unlike the BigDecimal amounts of the purchase-return model.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of QR-code return records; open shows a record's goods.
 */
public class QrCodeReturnDetailesModel implements BaseModel {
    /**
     * The total is text.
     */
    private String total;
    /**
     * Declared as List rather than ArrayList, so any List implementation can be set here.
     */
    private List<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        private String taskNo;
        private String createTime;
        private String storeName;
        private int goodsNum;
        /**
         * A double amount: adding such values follows floating-point arithmetic, for example 0.1 +
         * 0.2 gives 0.30000000000000004, so amounts are best formatted before they are shown.
         */
        private double goodsAmount;
        /**
         * A plain boolean that defaults to false, so each record starts closed.
         */
        private boolean open;
        /**
         * May be null when a record came without detail lines.
         */
        private ArrayList<DetailRcdsBean> detailRcds;

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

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

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public ArrayList<DetailRcdsBean> getDetailRcds() {
            return detailRcds;
        }

        public void setDetailRcds(ArrayList<DetailRcdsBean> detailRcds) {
            this.detailRcds = detailRcds;
        }

        /**
         * One goods line of a QR-code return record; its amount is a double, like the record's.
         */
        public static class DetailRcdsBean implements BaseModel {
            private String orderSn;
            private String goodsCode;
            private int goodsNum;
            private double goodsAmount;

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

            public double getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(double goodsAmount) {
                this.goodsAmount = goodsAmount;
            }
        }
    }
}
