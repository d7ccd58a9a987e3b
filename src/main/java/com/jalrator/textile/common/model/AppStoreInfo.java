/*
 * Holds store and app settings read from JSON, where fastjson @JSONField annotations map each
 * field to a key that differs from its Java name, and passes them between Android components as a
 * Parcelable. writeToParcel flattens the nine strings and then the int flag. The Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor to rebuild an
 * instance. Getters and setters store and return each field with no conversion.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStoreInfo implements Parcelable, BaseModel {

    /**
     * package is a Java keyword, so the field cannot take that name; the annotation keeps the JSON
     * key as package while the field is appPackage.
     */
    @JSONField(name = "package")
    private String appPackage;
    @JSONField(name = "appUrlScheme")
    private String appSecheme;
    @JSONField(name = "appSTOREID")
    private String storeId;
    @JSONField(name = "appSTORENAME")
    private String storeName;
    @JSONField(name = "appSTORECODE")
    private String storeCode;
    @JSONField(name = "tencentWXAppID")
    private String wxAppId;
    @JSONField(name = "tencentWXAppSecret")
    private String wxAppSecret;
    @JSONField(name = "wxpayopenid")
    private String wxOpenId;
    @JSONField(name = "wxpaypartnerid")
    private String wxPrepayId;

    @JSONField(name = "industrialBeltFlag")
    private int industrialBeltFlag;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one is
     * what allows an empty instance to be built and filled through setters.
     */
    public AppStoreInfo() {
    }


    /**
     * A Parcel carries no field names, so each read must line up with the matching write in
     * writeToParcel; moving one line on only one side shifts every later value into the wrong
     * field.
     */
    protected AppStoreInfo(Parcel in) {
        appPackage = in.readString();
        appSecheme = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        storeCode = in.readString();
        wxAppId = in.readString();
        wxAppSecret = in.readString();
        wxOpenId = in.readString();
        wxPrepayId = in.readString();
        industrialBeltFlag = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; newArray only
     * allocates an array whose slots are null.
     */
    public static final Creator<AppStoreInfo> CREATOR = new Creator<AppStoreInfo>() {
        @Override
        public AppStoreInfo createFromParcel(Parcel in) {
            return new AppStoreInfo(in);
        }

        @Override
        public AppStoreInfo[] newArray(int size) {
            return new AppStoreInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A new field must be written at the same position the
     * constructor reads it, for instance after industrialBeltFlag on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appPackage);
        parcel.writeString(appSecheme);
        parcel.writeString(storeId);
        parcel.writeString(storeName);
        parcel.writeString(storeCode);
        parcel.writeString(wxAppId);
        parcel.writeString(wxAppSecret);
        parcel.writeString(wxOpenId);
        parcel.writeString(wxPrepayId);
        parcel.writeInt(industrialBeltFlag);
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppSecheme() {
        return appSecheme;
    }

    public void setAppSecheme(String appSecheme) {
        this.appSecheme = appSecheme;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getWxPrepayId() {
        return wxPrepayId;
    }

    public void setWxPrepayId(String wxPrepayId) {
        this.wxPrepayId = wxPrepayId;
    }

    public int getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public void setIndustrialBeltFlag(int industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }
}
