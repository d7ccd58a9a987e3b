/*
 * Holds one page of put-away records. Each record ties one unique code to the location code it was
 * put at and the time the record was created. All values are text.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of put-away records.
 */
public class PutawayRecordModel implements BaseModel {
    /**
     * The page total is a string, not a number.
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
     * Each record stands for one unique code at one location; nothing here prevents the same code
     * from appearing twice.
     */
    public static class RecordsBean implements BaseModel {
        private String uniqueCode;
        private String locationCode;
        private String createTime;

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
