/*
 * An account balance model carrying a total, a frozen amount, a link and a list of nested Recharge
 * records. Amounts, times and states are all kept as raw strings, with no parsing or checks here.
 * Recharge is a static nested class, so its instances stand alone without an enclosing
 * RechargeModel.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RechargeModel implements BaseModel {
    private String total;
    private String freeze;
    /**
     * Null until setDetails is called; the getter hands back this same list object, so changes
     * made through it show up here.
     */
    private ArrayList<Recharge> details;
    private String href;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public ArrayList<Recharge> getDetails() {
        return details;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setDetails(ArrayList<Recharge> details) {
        this.details = details;
    }

    /**
     * One recharge entry; every field is a String and stays null until its setter runs.
     */
    public static class Recharge implements BaseModel {
        private String pdr_sn;
        /**
         * Kept as text, so any arithmetic on the amount needs the caller to parse it.
         */
        private String pdr_amount;
        private String pdr_payment_name;
        private String pdr_add_time;
        /**
         * Stored exactly as given; no mapping from state text to a code happens here.
         */
        private String pdr_payment_state;
        private String pdr_domain;
        private String pdr_card;

        public String getPdr_sn() {
            return pdr_sn;
        }

        public void setPdr_sn(String pdr_sn) {
            this.pdr_sn = pdr_sn;
        }

        public String getPdr_amount() {
            return pdr_amount;
        }

        public void setPdr_amount(String pdr_amount) {
            this.pdr_amount = pdr_amount;
        }

        public String getPdr_payment_name() {
            return pdr_payment_name;
        }

        public void setPdr_payment_name(String pdr_payment_name) {
            this.pdr_payment_name = pdr_payment_name;
        }

        public String getPdr_add_time() {
            return pdr_add_time;
        }

        public void setPdr_add_time(String pdr_add_time) {
            this.pdr_add_time = pdr_add_time;
        }

        public String getPdr_payment_state() {
            return pdr_payment_state;
        }

        public void setPdr_payment_state(String pdr_payment_state) {
            this.pdr_payment_state = pdr_payment_state;
        }

        public String getPdr_domain() {
            return pdr_domain;
        }

        public void setPdr_domain(String pdr_domain) {
            this.pdr_domain = pdr_domain;
        }

        public String getPdr_card() {
            return pdr_card;
        }

        public void setPdr_card(String pdr_card) {
            this.pdr_card = pdr_card;
        }
    }
}
