/*
 * A parameter holder with an order number, an edit flag, an op string, two payment strings and a
 * link. It offers plain getters and setters with no checks.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class FunctionParam implements BaseModel {
    private String order_sn;
    /**
     * An int flag that defaults to 0; no values are checked or restricted here.
     */
    private int allow_edit;
    private String op;
    private String pay_sn;
    private String pay_key;
    /**
     * Null until set, unlike the string fields in Function, which default to empty text.
     */
    private String href;

    public int getAllow_edit() {
        return allow_edit;
    }

    public void setAllow_edit(int allow_edit) {
        this.allow_edit = allow_edit;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
