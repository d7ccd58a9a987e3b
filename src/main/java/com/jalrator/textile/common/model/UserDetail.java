/*
 * A Parcelable holder for one user record's string and int fields, so the record can be passed
 * between Android components inside a Parcel. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, and CREATOR uses that constructor to rebuild an instance on the
 * receiving side. The getters and setters only read and assign single fields, with no checks or
 * conversion, so any validation is left to the caller.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements both Parcelable and the app's BaseModel, so it can travel in an Intent or Bundle as
 * well as be used wherever a BaseModel is expected.
 */
public class UserDetail implements Parcelable, BaseModel {


    /**
     * String fields start as null and int fields start as 0 until a setter or the Parcel
     * constructor fills them, so an id or type of 0 cannot be told apart from one that was never
     * set.
     */
    private String birthday;
    private String note;
    private String smsCode;
    private String appCode;
    private int cityId;
    private int type;
    private int authId;
    private String lastLoginIp;
    private String password;
    /**
     * The balance is kept as a String rather than a number, so any arithmetic on it needs the
     * caller to parse it first; the same holds for frozenBalance.
     */
    private String balance;
    private int isDeleted;
    private String nickname;
    private int id;
    private String email;
    private String qq;
    private String ww;
    private String address;
    private String goodCreditImage;
    private String frozenBalance;
    private int sex;
    private String mobile;
    private int updateUser;
    private String updateTime;
    private String alipayAccount;
    private String picInfoImage;
    private int provinceId;
    private int parentId;
    private int userInfoId;
    private String lastLoginTime;
    private String realName;
    private int areaId;
    private int createDept;
    private String headImgUrl;
    private String createTime;
    private String name;
    private String tenantId;
    private int createUser;
    private String payPassword;
    private String account;
    private int status;

    /**
     * The no-argument constructor leaves every field at its default, which suits libraries that
     * build the object first and then fill it through the setters.
     */
    public UserDetail() {
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWw(String ww) {
        this.ww = ww;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoodCreditImage(String goodCreditImage) {
        this.goodCreditImage = goodCreditImage;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setPicInfoImage(String picInfoImage) {
        this.picInfoImage = picInfoImage;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUserInfoId(int userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCreateDept(int createDept) {
        this.createDept = createDept;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNote() {
        return note;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getCityId() {
        return cityId;
    }

    public int getType() {
        return type;
    }

    public int getAuthId() {
        return authId;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getPassword() {
        return password;
    }

    public String getBalance() {
        return balance;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getNickname() {
        return nickname;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWw() {
        return ww;
    }

    public String getAddress() {
        return address;
    }

    public String getGoodCreditImage() {
        return goodCreditImage;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getPicInfoImage() {
        return picInfoImage;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getRealName() {
        return realName;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getCreateDept() {
        return createDept;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getAccount() {
        return account;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Reads the values back in exactly the order writeToParcel wrote them, because a Parcel holds
     * values with no field names. If one read is moved, added or removed without the matching
     * change in writeToParcel, that field and every field after it get the wrong bytes, and the
     * record is silently corrupted. A null string written with writeString comes back as null from
     * readString.
     */
    protected UserDetail(Parcel in) {
        birthday = in.readString();
        note = in.readString();
        smsCode = in.readString();
        appCode = in.readString();
        cityId = in.readInt();
        type = in.readInt();
        authId = in.readInt();
        lastLoginIp = in.readString();
        password = in.readString();
        balance = in.readString();
        isDeleted = in.readInt();
        nickname = in.readString();
        id = in.readInt();
        email = in.readString();
        qq = in.readString();
        ww = in.readString();
        address = in.readString();
        goodCreditImage = in.readString();
        frozenBalance = in.readString();
        sex = in.readInt();
        mobile = in.readString();
        updateUser = in.readInt();
        updateTime = in.readString();
        alipayAccount = in.readString();
        picInfoImage = in.readString();
        provinceId = in.readInt();
        parentId = in.readInt();
        userInfoId = in.readInt();
        lastLoginTime = in.readString();
        realName = in.readString();
        areaId = in.readInt();
        createDept = in.readInt();
        headImgUrl = in.readString();
        createTime = in.readString();
        name = in.readString();
        tenantId = in.readString();
        createUser = in.readInt();
        payPassword = in.readString();
        account = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors, which is true because
        // only strings and ints are written.
        return 0;
    }




    /**
     * Writes the fields in the same order the Parcel constructor reads them. Any new field must be
     * added at the same position in both methods. The flags argument is ignored because no nested
     * Parcelable objects are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeString(note);
        dest.writeString(smsCode);
        dest.writeString(appCode);
        dest.writeInt(cityId);
        dest.writeInt(type);
        dest.writeInt(authId);
        dest.writeString(lastLoginIp);
        dest.writeString(password);
        dest.writeString(balance);
        dest.writeInt(isDeleted);
        dest.writeString(nickname);
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeString(qq);
        dest.writeString(ww);
        dest.writeString(address);
        dest.writeString(goodCreditImage);
        dest.writeString(frozenBalance);
        dest.writeInt(sex);
        dest.writeString(mobile);
        dest.writeInt(updateUser);
        dest.writeString(updateTime);
        dest.writeString(alipayAccount);
        dest.writeString(picInfoImage);
        dest.writeInt(provinceId);
        dest.writeInt(parentId);
        dest.writeInt(userInfoId);
        dest.writeString(lastLoginTime);
        dest.writeString(realName);
        dest.writeInt(areaId);
        dest.writeInt(createDept);
        dest.writeString(headImgUrl);
        dest.writeString(createTime);
        dest.writeString(name);
        dest.writeString(tenantId);
        dest.writeInt(createUser);
        dest.writeString(payPassword);
        dest.writeString(account);
        dest.writeInt(status);
    }
    /**
     * Android looks up this public static field by its exact name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks reading a UserDetail from a Parcel.
     */
    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel in) {
            return new UserDetail(in);
        }

        @Override
        public UserDetail[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it with createFromParcel.
            return new UserDetail[size];
        }
    };
}
