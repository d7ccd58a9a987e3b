/*
 * Holds the signed-in account: token fields and profile fields, each with one getter and setter.
 * Every field is a String except expires_in, which is a long, and is_zjf, which is a boolean. A
 * User built with the implicit constructor has null strings, expires_in 0 and is_zjf false until a
 * setter or the JSON parser fills them. Because it is a BaseModel, and therefore Serializable, a
 * User can travel in an intent extra as a whole.
 */
package com.jalrator.textile.common.model;

/**
 * The signed-in account as the token endpoint returns it (the JSON keys are the field names) or as
 * the account picker builds it. LoginManager keeps it; access_token is what the data layer sends.
 */
public class User implements BaseModel {

    /**
     * The value requests send. It is null until login fills it.
     */
    private String access_token;
    /**
     * From the same token response as access_token, stored as it arrives. This class never checks
     * it.
     */
    private String token_type;
    /**
     * Kept next to access_token. Nothing in this class uses it to renew the token.
     */
    private String refresh_token;
    /**
     * Copied from the response unchanged. In OAuth 2.0 token responses this is a lifetime in
     * seconds counted from issue, not an absolute time, so an expiry moment has to be worked out
     * from when the token was received.
     */
    private long expires_in;
    private String scope;
    /**
     * Identifier strings from the token response. They are stored as text and never parsed here.
     */
    private String tenant_id;
    private String user_id;
    private String user_name;
    private String real_name;
    private String nick_name;
    private String account;
    private String avatar;
    private String client_id;
    private String role_id;
    private String role_name;
    private String dept_id;
    private String license;
    private String jti;
    private String uuid;
    private String app_id;
    /**
     * Whether the account is a self-managed one; such accounts get no QR-code return entry.
     */
    private boolean is_zjf;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Replaces the token without any check; null or empty is accepted.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getJti() {
        return jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * The getter is named with a get prefix even though the field is a boolean. It returns false
     * for any User on which nothing has set the flag.
     */
    public boolean getIs_zjf() {
        return is_zjf;
    }

    public void setIs_zjf(boolean is_zjf) {
        this.is_zjf = is_zjf;
    }
}
