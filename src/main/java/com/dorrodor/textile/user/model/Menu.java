/*
 * A parcelable model with no fields. writeToParcel writes nothing and createFromParcel reads
 * nothing and returns a fresh Menu, so a parcelled list keeps only how many entries it had.
 */
package com.dorrodor.textile.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of a MenuModel block; MenuModel parcels its two lists of them.
 */
public class Menu implements Parcelable, BaseModel {

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {

        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu();
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
