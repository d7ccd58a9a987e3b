/*
 * Carries a fixed screen position (x, y) through a Parcel, for example in an Intent or fragment
 * arguments. The parcel constructor and writeToParcel must handle the two ints in the same order.
 */
package com.jalrator.textile.common.takephoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照页展开的起点（屏幕坐标）
 */
public class Point implements Parcelable {

    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Reads x before y, matching the write order in writeToParcel; if either order changes alone,
     * the coordinates come back swapped.
     */
    protected Point(Parcel in) {
        x = in.readInt();
        y = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
