/*
 * A page bean: a string total and a list of order rows. Each row holds its id, number, goods
 * count, finish time and stock count as strings, plus a selection flag. There is no logic, and the
 * list is returned as the stored object.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of picked orders waiting to be taken off the shelf.
 */
public class PickFinisListModel implements BaseModel {
    /**
     * The total is a string, so compare or add it only after parsing.
     */
    private String total;
    private ArrayList<DataBaseX> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<DataBaseX> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<DataBaseX> records) {
        this.records = records;
    }

    /**
     * One picked order; ischeck selects it for taking off the shelf.
     */
    public static class DataBaseX implements BaseModel {
        private String orderId;
        private String orderSn;
        /**
         * Both counts are strings, so arithmetic needs parsing, and a null or empty value does not
         * parse as a number.
         */
        private String orderGoodsNum;
        /**
         * The finish time is kept as a string and is never parsed here.
         */
        private String finishTime;
        private String stockNum;
        /**
         * ischeck starts false for each row, so nothing is selected until a caller sets it.
         */
        private boolean ischeck;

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

        public String getOrderGoodsNum() {
            return orderGoodsNum;
        }

        public void setOrderGoodsNum(String orderGoodsNum) {
            this.orderGoodsNum = orderGoodsNum;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getStockNum() {
            return stockNum;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
