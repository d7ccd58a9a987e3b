/*
 * A Parcelable result model that pairs a codeKey string with a list of user entries, each a nested
 * UserListBean that is itself Parcelable. Writing puts the outer fields first, then each bean
 * through its own writeToParcel. Reading reverses this, with the outer constructor handing the
 * list entries to UserListBean.CREATOR. Both classes depend on their write order and read order
 * matching field by field.
 */
package com.dorrodor.textile.user.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class UserListByMobileModel implements Parcelable, BaseModel {

    private String codeKey;
    private List<UserListBean> userList;

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeKey);
        // Each element is written by its own writeToParcel, so any change to the bean's layout
        // also changes this stream.
        dest.writeTypedList(userList);
    }

    public UserListByMobileModel() {
    }

    protected UserListByMobileModel(Parcel in) {
        codeKey = in.readString();
        // Comes back as an ArrayList even if some other List type was written, and a list written
        // as null reads back as null.
        userList = in.createTypedArrayList(UserListBean.CREATOR);
    }

    /**
     * Connects Parcel reading to the protected constructor; placing this field below the
     * constructor has no effect on how it works.
     */
    public static final Creator<UserListByMobileModel> CREATOR = new Creator<UserListByMobileModel>() {

        @Override
        public UserListByMobileModel createFromParcel(Parcel in) {
            return new UserListByMobileModel(in);
        }

        @Override
        public UserListByMobileModel[] newArray(int size) {
            return new UserListByMobileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class UserListBean implements Parcelable, BaseModel {

        /**
         * A primitive int, so an unset id is 0 rather than null, unlike the String fields.
         */
        private int id;
        private String account;
        private String headImgUrl;
        private String authentication;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, account, headImgUrl, authentication, and the Parcel constructor
            // reads them in that same order.
            dest.writeInt(id);
            dest.writeString(account);
            dest.writeString(headImgUrl);
            dest.writeString(authentication);
        }

        public UserListBean() {
        }

        protected UserListBean(Parcel in) {
            id = in.readInt();
            account = in.readString();
            headImgUrl = in.readString();
            authentication = in.readString();
        }

        /**
         * Used by the outer class when it reads its list, as well as for rebuilding a single bean
         * on its own.
         */
        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {

            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
