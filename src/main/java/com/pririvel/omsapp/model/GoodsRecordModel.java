/*
 * Holds one page of records with its paging values and a searchCount flag, and lets the whole page
 * travel through an Android Parcel. The paging values (current, pages, size, total and hitCount)
 * are all kept as strings. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR wraps that constructor for the platform.
 * Each record is a nested DataBaseX, written as a typed list and rebuilt with DataBaseX.CREATOR,
 * and each record carries its own list of RecordPagingModel items.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsRecordModel implements Parcelable, BaseModel {
    private String current;
    private String hitCount;
    private String pages;
    private ArrayList<DataBaseX> records;
    private boolean searchCount;
    private String size;
    private String total;


    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public ArrayList<DataBaseX> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<DataBaseX> records) {
        this.records = records;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the static CREATOR field; unparceling looks up that public field directly, so this
     * getter is only a convenience for callers.
     */
    public static Creator<GoodsRecordModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * One record row. Its Parcel form holds createTime, goodsNum, goodsPrice, alipay, taskNo and
     * takeGoodsRecords, in that order.
     */
    public static class DataBaseX implements Parcelable, BaseModel {
        private String createTime;
        private String goodsNum;
        private double goodsPrice;
        private int alipay;
        private String taskNo;
        private ArrayList<RecordPagingModel> takeGoodsRecords;



        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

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

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public ArrayList<RecordPagingModel> getTakeGoodsRecords() {
            return takeGoodsRecords;
        }

        public void setTakeGoodsRecords(ArrayList<RecordPagingModel> takeGoodsRecords) {
            this.takeGoodsRecords = takeGoodsRecords;
        }

        public static Creator<DataBaseX> getCREATOR() {
            return CREATOR;
        }

        /**
         * Returning 0 reports no special contents, such as file descriptors, in the written data.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the DataBaseX(Parcel) constructor: string, string, double, int,
         * string, list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeString(this.goodsNum);
            dest.writeDouble(this.goodsPrice);
            dest.writeInt(this.alipay);
            dest.writeString(this.taskNo);
            // writeList stores each element together with its type information, so
            // RecordPagingModel items must be a type Parcel can write, and the reader needs that
            // class's loader.
            dest.writeList(this.takeGoodsRecords);
        }

        public DataBaseX() {
        }

        protected DataBaseX(Parcel in) {
            this.createTime = in.readString();
            this.goodsNum = in.readString();
            this.goodsPrice = in.readDouble();
            this.alipay = in.readInt();
            this.taskNo = in.readString();
            // readArrayList uses RecordPagingModel's class loader to rebuild the elements; if a
            // null list was written it returns null, so takeGoodsRecords can be null after
            // unparceling.
            this.takeGoodsRecords = in.readArrayList(RecordPagingModel.class.getClassLoader());
        }

        /**
         * Android requires this public static field to rebuild a DataBaseX from a Parcel;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Creator<DataBaseX> CREATOR = new Creator<DataBaseX>() {
            @Override
            public DataBaseX createFromParcel(Parcel source) {
                return new DataBaseX(source);
            }

            @Override
            public DataBaseX[] newArray(int size) {
                return new DataBaseX[size];
            }
        };
    }

    /**
     * Returning 0 reports no file descriptors or other special contents in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.current);
        dest.writeString(this.hitCount);
        dest.writeString(this.pages);
        // writeTypedList writes records without per-element type information, so the reader must
        // supply the element type; the constructor does this with DataBaseX.CREATOR.
        dest.writeTypedList(this.records);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.searchCount ? (byte) 1 : (byte) 0);
        dest.writeString(this.size);
        dest.writeString(this.total);
    }

    public GoodsRecordModel() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, the typed record list, the flag
     * byte, then two strings. A new field has to go in at the same spot in both methods, or every
     * later value shifts.
     */
    protected GoodsRecordModel(Parcel in) {
        this.current = in.readString();
        this.hitCount = in.readString();
        this.pages = in.readString();
        // If a null list was written, this yields null rather than an empty list.
        this.records = in.createTypedArrayList(DataBaseX.CREATOR);
        // Any nonzero byte reads as true, which covers the 1 written for true.
        this.searchCount = in.readByte() != 0;
        this.size = in.readString();
        this.total = in.readString();
    }

    /**
     * Android locates this field by name when it rebuilds a GoodsRecordModel from a Parcel.
     */
    public static final Creator<GoodsRecordModel> CREATOR = new Creator<GoodsRecordModel>() {
        @Override
        public GoodsRecordModel createFromParcel(Parcel source) {
            return new GoodsRecordModel(source);
        }

        @Override
        public GoodsRecordModel[] newArray(int size) {
            return new GoodsRecordModel[size];
        }
    };
}
