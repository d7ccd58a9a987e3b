/*
 * Holds six counts as strings (to-be, today and yesterday, for handling and for returns) and can
 * be passed through an Android Parcel. writeToParcel writes the six strings in declaration order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class TotalModel implements Parcelable, BaseModel {
    /**
     * No initializers, so each count is null until set; null survives the parcel round trip
     * because writeString and readString keep it.
     */
    private String toBeHandeCount;
    private String todayHandeCount;
    private String yesterdayHandeCount;
    private String toBeReturnCount;
    private String todayReturnCount;
    private String yesterdayReturnCount;

    public TotalModel() {
    }

    public String getToBeHandeCount() {
        return toBeHandeCount;
    }

    public void setToBeHandeCount(String toBeHandeCount) {
        this.toBeHandeCount = toBeHandeCount;
    }

    public String getTodayHandeCount() {
        return todayHandeCount;
    }

    public void setTodayHandeCount(String todayHandeCount) {
        this.todayHandeCount = todayHandeCount;
    }

    public String getYesterdayHandeCount() {
        return yesterdayHandeCount;
    }

    public void setYesterdayHandeCount(String yesterdayHandeCount) {
        this.yesterdayHandeCount = yesterdayHandeCount;
    }

    public String getToBeReturnCount() {
        return toBeReturnCount;
    }

    public void setToBeReturnCount(String toBeReturnCount) {
        this.toBeReturnCount = toBeReturnCount;
    }

    public String getTodayReturnCount() {
        return todayReturnCount;
    }

    public void setTodayReturnCount(String todayReturnCount) {
        this.todayReturnCount = todayReturnCount;
    }

    public String getYesterdayReturnCount() {
        return yesterdayReturnCount;
    }

    public void setYesterdayReturnCount(String yesterdayReturnCount) {
        this.yesterdayReturnCount = yesterdayReturnCount;
    }

    /**
     * Returns the same CREATOR as the public field.
     */
    public static Creator<TotalModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads exactly. All six values are strings,
        // so swapping two lines on one side silently exchanges those counts.
        dest.writeString(this.toBeHandeCount);
        dest.writeString(this.todayHandeCount);
        dest.writeString(this.yesterdayHandeCount);
        dest.writeString(this.toBeReturnCount);
        dest.writeString(this.todayReturnCount);
        dest.writeString(this.yesterdayReturnCount);
    }

    protected TotalModel(Parcel in) {
        // Reads the six strings in the order writeToParcel wrote them.
        this.toBeHandeCount = in.readString();
        this.todayHandeCount = in.readString();
        this.yesterdayHandeCount = in.readString();
        this.toBeReturnCount = in.readString();
        this.todayReturnCount = in.readString();
        this.yesterdayReturnCount = in.readString();
    }

    public static final Creator<TotalModel> CREATOR = new Creator<TotalModel>() {
        @Override
        public TotalModel createFromParcel(Parcel source) {
            return new TotalModel(source);
        }

        @Override
        public TotalModel[] newArray(int size) {
            // Array of nulls of the requested size.
            return new TotalModel[size];
        }
    };
}
