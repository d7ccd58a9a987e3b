/*
 * A plain bean of seven strings, each with a getter and setter and no checks, so any field can be
 * null until it is set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A user's contact and address, shown in the pick-up list's address dialog.
 */
public class CheckAddressModel implements BaseModel {
    /**
     * account and userName are separate fields, and nothing here ties one to the other.
     */
    private String account;
    private String userName;
    private String mobile;
    /**
     * The address is split into province, city and area names plus a street line, so a display
     * must join them itself; for example, with a comma and no space between parts.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
