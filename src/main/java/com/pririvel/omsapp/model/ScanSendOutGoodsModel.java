/*
 * Holds the outcome of scanning goods out for shipping: a state code, outbound and order numbers,
 * an error message, carrier name and tracking number, measured weight and two fee amounts.
 * isSendSuccess reads the state.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

@SuppressWarnings("all")
public class ScanSendOutGoodsModel implements BaseModel {

    /**
     * Starts at -1, so a fresh or unfilled model never reports success.
     */
    private int state = -1;
    private String outNum;
    private String orderSn;
    private String errorMsg;
    private String logisticsName;
    private String logisticsNo;
    /**
     * The weight and both amounts are floats, which hold about seven significant digits, so a
     * value like 0.1 is stored approximately.
     */
    private float realWeight;
    private float billFreeAmount;
    private float payFreeAmount;

    public float getBillFreeAmount() {
        return billFreeAmount;
    }

    public void setBillFreeAmount(float billFreeAmount) {
        this.billFreeAmount = billFreeAmount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOutNum() {
        return outNum;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public float getPayFreeAmount() {
        return payFreeAmount;
    }

    public void setPayFreeAmount(float payFreeAmount) {
        this.payFreeAmount = payFreeAmount;
    }

    public float getRealWeight() {
        return realWeight;
    }

    public void setRealWeight(float realWeight) {
        this.realWeight = realWeight;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Success means state is exactly 0. The default -1 and any other code, such as 1, give false.
     */
    public boolean isSendSuccess(){
        return state == 0;
    }
}
