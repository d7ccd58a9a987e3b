/*
 * Holds three strings (a dimensional code, a pay order number and a task number), each starting
 * null and stored and read through plain accessors with no checks; unlike most models here, it
 * does not implement BaseModel.
 */
package com.pririvel.omsapp.model;

public class PreRefundModel {

    private String dimensionalCode;
    private String payOrderSn;
    private String taskNo;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
