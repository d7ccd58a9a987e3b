package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The WeChat app id and secret the server hands out at start; LaunchingActivity caches both.
 */
public class FindAppKeyModel implements BaseModel {
    private String appId;
    private String appSecret;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
