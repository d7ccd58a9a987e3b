/*
 * Holds return and handling counts as strings, plus a user account, each set independently through
 * its own setter.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatisticalDetailModel implements BaseModel {
    /**
     * No initializers, so every field stays null until its setter runs; a reader of any count must
     * allow for null as well as text.
     */
    private String toReturnCount;
    private String todayReturnCount;
    private String toBeHandeCount;
    private String todayHandeCount;
    /**
     * Stored as given; nothing in this class ties it to the counts.
     */
    private String userAccount;

    public String getToReturnCount() {
        return toReturnCount;
    }

    public void setToReturnCount(String toReturnCount) {
        this.toReturnCount = toReturnCount;
    }

    public String getTodayReturnCount() {
        return todayReturnCount;
    }

    public void setTodayReturnCount(String todayReturnCount) {
        this.todayReturnCount = todayReturnCount;
    }

    public String getToBeHandeCount() {
        return toBeHandeCount;
    }

    public void setToBeHandeCount(String toBeHandeCount) {
        this.toBeHandeCount = toBeHandeCount;
    }

    public String getTodayHandeCount() {
        return todayHandeCount;
    }

    public void setTodayHandeCount(String todayHandeCount) {
        this.todayHandeCount = todayHandeCount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
