/*
 * Holds one page of stock checks grouped by day. Each day record has a check date, its own count
 * and the list of unique codes checked, each with its check time. The page total and the per-day
 * total are separate int counts.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One page of stock checks, one record per day.
 */
public class StockCheckListModel implements BaseModel {
    /**
     * The page total is an int, so it defaults to 0.
     */
    private int total;
    private ArrayList<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        private String checkDate;
        /**
         * The count for this day is stored as given; nothing here checks that it equals
         * codes.size().
         */
        private int total;
        /**
         * May be null for a day that has no codes.
         */
        private ArrayList<CodesBean> codes;

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<CodesBean> getCodes() {
            return codes;
        }

        public void setCodes(ArrayList<CodesBean> codes) {
            this.codes = codes;
        }

        /**
         * One checked unique code with the time of its check, both kept as text.
         */
        public static class CodesBean implements BaseModel {
            private String uniqueCode;
            private String checkTime;

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }
        }
    }
}
