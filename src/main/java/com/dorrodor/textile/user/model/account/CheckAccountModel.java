package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Answer of the account-exists check; exist false makes the forgot-password screen warn.
 */
public class CheckAccountModel implements BaseModel {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
