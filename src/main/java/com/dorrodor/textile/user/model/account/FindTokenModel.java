/*
 * Plain bean for a token answer: each field has one getter and one setter and no other code runs,
 * so values are stored exactly as set, with no validation. Unset fields keep Java defaults: null
 * for the strings, 0 for uuid and expiresIn, and false for isZjf.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The login token of one chosen account. SelectLoginAccountListActivity copies every field
 * into a User; uuid is numeric and is turned into text there.
 */
public class FindTokenModel implements BaseModel {
    private String tenantId;
    private String userName;
    private String realName;
    private String avatar;
    private String tokenType;
    /**
     * Held as a long, not as text like the other ids such as userId and roleId, so a missing value
     * reads as 0, not null.
     */
    private long uuid;
    private String clientId;
    /**
     * Kept beside tokenType and refreshToken as separate strings; nothing here joins them into a
     * header value or checks that they are present.
     */
    private String accessToken;
    private String roleName;
    private String refreshToken;
    /**
     * Stored like the other strings; nothing here reads or checks it.
     */
    private String license;
    private String userId;
    private String roleId;
    private String scope;
    private String nickName;
    private String deptId;
    /**
     * A bare long. No unit or issue time is stored with it, and no method here compares it with
     * the clock.
     */
    private long expiresIn;
    private String appId;
    private String jti;
    /**
     * A boolean flag whose accessors keep the field name after the prefix, giving isIsZjf and
     * setIsZjf.
     */
    private boolean isZjf;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Returns the primitive, so callers cannot tell an unset uuid from a real 0.
     */
    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * As with uuid, 0 here may mean the value was never set.
     */
    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getJti() {
        return jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public boolean isIsZjf() {
        return isZjf;
    }

    public void setIsZjf(boolean isZjf) {
        this.isZjf = isZjf;
    }
}
