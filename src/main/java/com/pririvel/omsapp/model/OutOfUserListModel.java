/*
 * A two-level bean: a page with a string total and a list of owner records. Each record holds an
 * owner's short name, account, total count and an int omsUuid. There is no logic, and the list is
 * stored and returned as the same object.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of owners with goods to take out of storage.
 */
public class OutOfUserListModel implements BaseModel {
    /**
     * The total is a string; parse it before comparing it with records.size().
     */
    private String total;
    private ArrayList<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One owner row of the page, with a plain getter and setter per field.
     */
    public static class RecordsBean implements BaseModel {
        private String ownerShortName;
        private String ownerAccount;
        private int totalNumber;
        /**
         * omsUuid is an int here, while GoodsListModel keeps omsUuidIds as a String.
         */
        private int omsUuid;

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public String getOwnerAccount() {
            return ownerAccount;
        }

        public void setOwnerAccount(String ownerAccount) {
            this.ownerAccount = ownerAccount;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getOmsUuid() {
            return omsUuid;
        }

        public void setOmsUuid(int omsUuid) {
            this.omsUuid = omsUuid;
        }
    }
}
