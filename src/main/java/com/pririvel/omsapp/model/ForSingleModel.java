/*
 * Nests three levels of plain beans. A page holds its total and its records, each record is one
 * store with its goods list, and each goods entry is one unique code. There are only getters and
 * setters. The lists are stored and returned as the same ArrayList object, so a caller that
 * changes a returned list changes the model. The check flags on a record and on a goods entry are
 * separate fields, and nothing here keeps them in step.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One page of stocked-up stores, each with its goods.
 */
public class ForSingleModel implements BaseModel {
    /**
     * The total is a string, not a number, so parse it before any arithmetic.
     */
    private String total;
    /**
     * Stays null until set, and setRecords stores whatever it is given, including null.
     */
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

    /**
     * One store and its stocked-up goods; check is the row's selection.
     */
    public static class RecordsBean implements BaseModel {
        private boolean check;
        private String storeName;
        private String storeTime;
        /**
         * The store's goodsPrice is separate from the per-code prices, and nothing here sums the
         * codes into it.
         */
        private BigDecimal goodsPrice;
        /**
         * storeId is a String here, while InWarehouseStoreBean holds storeId as a long, so the two
         * must be converted before comparing.
         */
        private String storeId;
        /**
         * With one entry per unique code, a goods with three codes appears as three entries.
         */
        private ArrayList<TakeGoodssBean> takeGoodss;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreTime() {
            return storeTime;
        }

        public void setStoreTime(String storeTime) {
            this.storeTime = storeTime;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public ArrayList<TakeGoodssBean> getTakeGoodss() {
            return takeGoodss;
        }

        public void setTakeGoodss(ArrayList<TakeGoodssBean> takeGoodss) {
            this.takeGoodss = takeGoodss;
        }

        /**
         * One unique code of a stocked-up goods. uniqueCodeState 0 can still be cancelled;
         * instockState 2 is in storage; goodsUniqueCodeState 1 is sorted; payMeth 6 is on credit.
         */
        public static class TakeGoodssBean implements BaseModel {
            private boolean check;
            private String goodsImg;
            private String uniqueCode;
            private boolean noPayTakeGoods;
            /**
             * An int with no checks; any value is stored as given.
             */
            private int vphFlag;
            /**
             * instockState, goodsUniqueCodeState and uniqueCodeState are independent ints, and
             * nothing here stops a code from being in storage with any sorting or cancel state.
             */
            private int instockState;
            private int goodsUniqueCodeState;
            private String goodsName;
            private String goodsSpce;
            private String goodsCode;
            /**
             * BigDecimal keeps each code's price exact; it is null until set, so adding it
             * unchecked throws NullPointerException.
             */
            private BigDecimal goodsPrice;
            private int uniqueCodeState;
            /**
             * payMeth is an int code here, while AliPayBillModel holds payMeth as a String.
             */
            private int payMeth;
            /**
             * Both ids are strings, so compare them with equals rather than ==.
             */
            private String takeGoodsUniqueCodeId;
            private String wavesTakeDetailId;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public boolean isNoPayTakeGoods() {
                return noPayTakeGoods;
            }

            public void setNoPayTakeGoods(boolean noPayTakeGoods) {
                this.noPayTakeGoods = noPayTakeGoods;
            }

            public int getVphFlag() {
                return vphFlag;
            }

            public void setVphFlag(int vphFlag) {
                this.vphFlag = vphFlag;
            }

            public int getInstockState() {
                return instockState;
            }

            public void setInstockState(int instockState) {
                this.instockState = instockState;
            }

            public int getGoodsUniqueCodeState() {
                return goodsUniqueCodeState;
            }

            public void setGoodsUniqueCodeState(int goodsUniqueCodeState) {
                this.goodsUniqueCodeState = goodsUniqueCodeState;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSpce() {
                return goodsSpce;
            }

            public void setGoodsSpce(String goodsSpce) {
                this.goodsSpce = goodsSpce;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public BigDecimal getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(BigDecimal goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getUniqueCodeState() {
                return uniqueCodeState;
            }

            public void setUniqueCodeState(int uniqueCodeState) {
                this.uniqueCodeState = uniqueCodeState;
            }

            public int getPayMeth() {
                return payMeth;
            }

            public void setPayMeth(int payMeth) {
                this.payMeth = payMeth;
            }

            public String getTakeGoodsUniqueCodeId() {
                return takeGoodsUniqueCodeId;
            }

            public void setTakeGoodsUniqueCodeId(String takeGoodsUniqueCodeId) {
                this.takeGoodsUniqueCodeId = takeGoodsUniqueCodeId;
            }

            public String getWavesTakeDetailId() {
                return wavesTakeDetailId;
            }

            public void setWavesTakeDetailId(String wavesTakeDetailId) {
                this.wavesTakeDetailId = wavesTakeDetailId;
            }
        }
    }
}
