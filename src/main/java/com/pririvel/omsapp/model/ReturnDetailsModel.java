/*
 * Holds one page of sales-return records. Each record gives the store, time, refund count and
 * refund amount, and keeps its lines as a list of DetailsModel items from the same package. It is
 * a plain bean with no logic of its own.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of sales-return records; open shows a record's goods.
 */
public class ReturnDetailsModel implements BaseModel {
    /**
     * The total is text.
     */
    private String total;
    private ArrayList<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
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
        /**
         * An int count that defaults to 0; refundAmount beside it is a double, so sums of it
         * follow floating-point rounding.
         */
        private int refund;
        private double refundAmount;
        /**
         * A plain boolean that defaults to false, so a record starts closed.
         */
        private boolean open;
        /**
         * May be null; holds DetailsModel items.
         */
        private ArrayList<DetailsModel> list;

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

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public ArrayList<DetailsModel> getList() {
            return list;
        }

        public void setList(ArrayList<DetailsModel> list) {
            this.list = list;
        }
    }
}
