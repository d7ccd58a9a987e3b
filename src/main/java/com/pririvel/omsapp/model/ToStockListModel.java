/*
 * Holds a store's goods to stock up as two counts plus a list of DetailsBean. Each DetailsBean is
 * one goods with its ids, text fields, expected count, user-chosen count, price, two status codes
 * and a check flag. Both types only store values: productNum and goodsNum are set as given and not
 * derived from details, and no setter checks a range. Lists are kept by reference and stay null
 * until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A store's goods to stock up, with the counts of products and goods.
 */
public class ToStockListModel implements BaseModel {
    private int productNum;
    private int goodsNum;
    private ArrayList<DetailsBean> details;

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One goods to stock up. curNum is how many the user stocks, at most goodsNum.
     * updatePriceStatus 1 means a price change is under review; isCanReplaceGoods 1 allows a change
     * of goods.
     */
    public static class DetailsBean implements BaseModel {
        private long goodsId;
        private String ids;
        private String image;
        private String goodsName;
        private String goodsSpec;
        private String styleCode;
        private String goodsCode;
        private int goodsNum;
        /**
         * setCurNum stores any int, because the bound in the class comment is not enforced here;
         * with goodsNum 5, a call to setCurNum(7) still leaves curNum at 7.
         */
        private int curNum;
        /**
         * BigDecimal keeps the price exact; compare prices with compareTo, since equals also
         * weighs scale.
         */
        private BigDecimal goodsPrice;
        /**
         * An Integer, so it is null when never set. Unboxing it, as in getUpdatePriceStatus() ==
         * 1, then throws NullPointerException, while
         * Integer.valueOf(1).equals(getUpdatePriceStatus()) simply gives false.
         */
        private Integer updatePriceStatus;
        /**
         * A plain int that defaults to 0, so a goods whose value was never set does not allow a
         * change of goods.
         */
        private int isCanReplaceGoods;
        /**
         * Defaults to false and no other setter touches it, so a new list starts with nothing
         * checked.
         */
        private boolean check;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getStyleCode() {
            return styleCode;
        }

        public void setStyleCode(String styleCode) {
            this.styleCode = styleCode;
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

        public int getCurNum() {
            return curNum;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public Integer getUpdatePriceStatus() {
            return updatePriceStatus;
        }

        public void setUpdatePriceStatus(Integer updatePriceStatus) {
            this.updatePriceStatus = updatePriceStatus;
        }

        public int getIsCanReplaceGoods() {
            return isCanReplaceGoods;
        }

        public void setIsCanReplaceGoods(int isCanReplaceGoods) {
            this.isCanReplaceGoods = isCanReplaceGoods;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
