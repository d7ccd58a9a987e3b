/*
 * Holds one page of pick-up handovers as a total and a list of DataBaseX records, filled and read
 * only through its setters and getters. Each DataBaseX can be passed between Android components
 * because it flattens its six string fields into a Parcel in a fixed order and rebuilds itself
 * from that same order. Nothing here validates values, so any field may be null when it was not
 * set.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of handovers to pick up.
 */
public class PickUpOuterModel implements BaseModel {
    /**
     * The total is kept as text, not a number, so nothing here checks that it parses.
     */
    private String total;
    /**
     * The getter hands back this same list instance, so a caller that adds or removes records
     * changes this page; it is null until set.
     */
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
     * One handover. It travels to PickUpActivity and ReturnCountActivity as a Parcelable.
     */
    public static class DataBaseX implements Parcelable, BaseModel {
        /**
         * All six fields are strings, including the counts num and numReturn, so the Parcel code
         * below needs only writeString and readString.
         */
        private String uuid;
        private String userAccount;
        private String handoverAccount;
        private String handoverId;
        private String num;
        private String numReturn;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getHandoverAccount() {
            return handoverAccount;
        }

        public void setHandoverAccount(String handoverAccount) {
            this.handoverAccount = handoverAccount;
        }

        public String getHandoverId() {
            return handoverId;
        }

        public void setHandoverId(String handoverId) {
            this.handoverId = handoverId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNumReturn() {
            return numReturn;
        }

        public void setNumReturn(String numReturn) {
            this.numReturn = numReturn;
        }

        public DataBaseX() {
        }

        /**
         * Reads the strings back in the order writeToParcel wrote them.
         */
        protected DataBaseX(Parcel in) {
            // Every field is a string, so reading in the wrong order would not fail but would
            // silently swap values; a new field must sit at the same position here and in
            // writeToParcel.
            this.uuid = in.readString();
            this.userAccount = in.readString();
            this.handoverAccount = in.readString();
            this.handoverId = in.readString();
            this.num = in.readString();
            this.numReturn = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero says the parcelled contents carry no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null and readString returns it as null, so fields that
            // were never set survive the round trip unchanged.
            dest.writeString(this.uuid);
            dest.writeString(this.userAccount);
            dest.writeString(this.handoverAccount);
            dest.writeString(this.handoverId);
            dest.writeString(this.num);
            dest.writeString(this.numReturn);
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild the
         * object. newArray only allocates an array of nulls of the given size.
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
}
