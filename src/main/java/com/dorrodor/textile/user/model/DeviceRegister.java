/*
 * Holds four result strings, one each for deviceRes, deviceinfoRes, jpushUserRes and tagsRes,
 * behind plain accessors. No field has an initial value, so each getter returns null until its
 * setter runs.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class DeviceRegister implements BaseModel {
    private String deviceRes;
    private String deviceinfoRes;
    private String jpushUserRes;
    private String tagsRes;

    /**
     * An explicit no-arg constructor lets an instance be built before any field is known.
     */
    public DeviceRegister() {
    }

    public String getDeviceRes() {
        return deviceRes;
    }

    public void setDeviceRes(String deviceRes) {
        this.deviceRes = deviceRes;
    }

    public String getDeviceinfoRes() {
        return deviceinfoRes;
    }

    public void setDeviceinfoRes(String deviceinfoRes) {
        this.deviceinfoRes = deviceinfoRes;
    }

    public String getJpushUserRes() {
        return jpushUserRes;
    }

    public void setJpushUserRes(String jpushUserRes) {
        this.jpushUserRes = jpushUserRes;
    }

    public String getTagsRes() {
        return tagsRes;
    }

    public void setTagsRes(String tagsRes) {
        this.tagsRes = tagsRes;
    }
}
