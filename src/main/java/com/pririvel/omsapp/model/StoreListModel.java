/*
 * Groups stores under a shop area and lets the group travel through an Android Parcel. The outer
 * model writes its shopArea and then the stores list. Each store (DataBaseX) writes its own
 * fields, and each class's protected Parcel constructor, reached through its CREATOR, reads them
 * back in the same order. The outer constructor relies on DataBaseX.CREATOR to rebuild the list,
 * so the two classes' parcel code must stay in step. Apart from parceling, both classes are plain
 * fields with getters and setters.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreListModel implements Parcelable, BaseModel {

    /**
     * The outer shopArea is separate from each store's own shopArea; no code here keeps them
     * equal.
     */
    private String shopArea;
    /**
     * May be null; that survives parceling, since createTypedArrayList returns null for a list
     * written as null.
     */
    private ArrayList<DataBaseX> stores;

    public StoreListModel() {
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public ArrayList<DataBaseX> getStores() {
        return stores;
    }

    public void setStores(ArrayList<DataBaseX> stores) {
        this.stores = stores;
    }

    public static class DataBaseX implements Parcelable, BaseModel {
        private String delayFlag;//标识
        private String shopAddress;
        private String shopArea;
        private String shopName;
        private String shopPhone;
        private String storeId;
        private String totalGoodsNums;

        /**
         * These flags are strings, not booleans, and they pass through the parcel as text without
         * being checked.
         */
        private String isWph;
        private String isJit;

        private String isFx;

        /**
         * The int fields default to 0 when never set.
         */
        private int deductionSwitch;
        private int openAccountType;
        private String printFlag;
        /**
         * Written with writeList, so each tag goes through Parcel.writeValue and must be a type it
         * accepts; otherwise writing throws.
         */
        private ArrayList<GoodsTag> goodsTags;

        public String getIsFx() {
            return isFx;
        }

        public void setIsFx(String isFx) {
            this.isFx = isFx;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public int getOpenAccountType() {
            return openAccountType;
        }

        public void setOpenAccountType(int openAccountType) {
            this.openAccountType = openAccountType;
        }

        public String getPrintFlag() {
            return printFlag;
        }

        public void setPrintFlag(String printFlag) {
            this.printFlag = printFlag;
        }

        public ArrayList<GoodsTag> getGoodsTags() {
            return goodsTags;
        }

        public void setGoodsTags(ArrayList<GoodsTag> goodsTags) {
            this.goodsTags = goodsTags;
        }

        public DataBaseX() {
        }

        public String getDelayFlag() {
            return delayFlag;
        }

        public void setDelayFlag(String delayFlag) {
            this.delayFlag = delayFlag;
        }

        public String getIsWph() {
            return isWph;
        }

        public void setIsWph(String isWph) {
            this.isWph = isWph;
        }

        public String getIsJit() {
            return isJit;
        }

        public void setIsJit(String isJit) {
            this.isJit = isJit;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopArea() {
            return shopArea;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTotalGoodsNums() {
            return totalGoodsNums;
        }

        public void setTotalGoodsNums(String totalGoodsNums) {
            this.totalGoodsNums = totalGoodsNums;
        }

        /**
         * Returns the same CREATOR instance as the public field.
         */
        public static Creator<DataBaseX> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written in this order, and the Parcel constructor reads them
            // back in the same order. Adding, dropping or moving a field on one side only shifts
            // every later value into the wrong field without any error.
            dest.writeString(this.delayFlag);
            dest.writeString(this.shopAddress);
            dest.writeString(this.shopArea);
            dest.writeString(this.shopName);
            dest.writeString(this.shopPhone);
            dest.writeString(this.storeId);
            dest.writeString(this.totalGoodsNums);
            dest.writeString(this.isWph);
            dest.writeString(this.isJit);
            dest.writeString(this.isFx);
            dest.writeInt(this.deductionSwitch);
            dest.writeInt(this.openAccountType);
            dest.writeString(this.printFlag);
            // A null list is written as a marker, and readArrayList reads it back as null.
            dest.writeList(this.goodsTags);
        }

        /**
         * Called by CREATOR; it must read exactly the sequence writeToParcel wrote: ten strings,
         * two ints, one string, then the list.
         */
        protected DataBaseX(Parcel in) {
            this.delayFlag = in.readString();
            this.shopAddress = in.readString();
            this.shopArea = in.readString();
            this.shopName = in.readString();
            this.shopPhone = in.readString();
            this.storeId = in.readString();
            this.totalGoodsNums = in.readString();
            this.isWph = in.readString();
            this.isJit = in.readString();
            this.isFx = in.readString();
            this.deductionSwitch = in.readInt();
            this.openAccountType = in.readInt();
            this.printFlag = in.readString();
            // GoodsTag's class loader lets readArrayList rebuild the tag objects; the result is a
            // new ArrayList, not the one that was written.
            this.goodsTags = in.readArrayList(GoodsTag.class.getClassLoader());
        }

        /**
         * Rebuilds a store from a parcel; this is the creator the outer model passes to
         * createTypedArrayList.
         */
        public static final Creator<DataBaseX> CREATOR = new Creator<DataBaseX>() {
            @Override
            public DataBaseX createFromParcel(Parcel source) {
                return new DataBaseX(source);
            }

            @Override
            public DataBaseX[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Creator contract
                // requires.
                return new DataBaseX[size];
            }
        };
    }

    public static Creator<StoreListModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer model follows the same ordering rule as DataBaseX: shopArea first, then the
        // stores list, which is the order the Parcel constructor reads them in.
        dest.writeString(this.shopArea);
        // writeTypedList writes a count and then each store's fields through
        // DataBaseX.writeToParcel, without class names, so the reader must know the element type.
        dest.writeTypedList(this.stores);
    }

    protected StoreListModel(Parcel in) {
        this.shopArea = in.readString();
        // DataBaseX.CREATOR supplies that element type; a different creator would misread the
        // store fields.
        this.stores = in.createTypedArrayList(DataBaseX.CREATOR);
    }

    public static final Creator<StoreListModel> CREATOR = new Creator<StoreListModel>() {
        @Override
        public StoreListModel createFromParcel(Parcel source) {
            return new StoreListModel(source);
        }

        @Override
        public StoreListModel[] newArray(int size) {
            return new StoreListModel[size];
        }
    };
}
