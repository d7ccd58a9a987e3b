/*
 * Holds one page of storage records. Each record ties a unique code to an owner short name and to
 * an inbound and an outbound time. It is a plain bean with no logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of put-in or out-of-storage records.
 */
public class PutInOutOfStorageRecordModel implements BaseModel {
    /**
     * The total is kept as text.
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

    public static class RecordsBean implements BaseModel {
        private String uniqueCode;
        private String ownerShortName;
        /**
         * Both times are kept as received text; nothing here parses or compares them, and either
         * may be null.
         */
        private String inboundTime;
        private String outboundTime;

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public String getInboundTime() {
            return inboundTime;
        }

        public void setInboundTime(String inboundTime) {
            this.inboundTime = inboundTime;
        }

        public String getOutboundTime() {
            return outboundTime;
        }

        public void setOutboundTime(String outboundTime) {
            this.outboundTime = outboundTime;
        }
    }
}
