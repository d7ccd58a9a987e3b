/*
 * Holds seller order and performance counters as text, each defaulting to "0" so an unfilled
 * instance shows zeros rather than null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class Seller implements BaseModel {

    /**
     * Fields are public as well as having getters and setters, so they can be changed directly;
     * the values are strings, so any arithmetic needs parsing first.
     */
    public String monthAssign = "0";//月分配订单
    public String monthFinish = "0";//月完成订单
    public String dayAssign = "0";//日分配订单
    public String dayFinish = "0";//日完成订单
    public String performance = "0";//绩效
    /**
     * These also default to "0"; a setter can still put null or non-numeric text into any of these
     * fields.
     */
    public String takeGoods = "0";
    public String waitTakeGoods = "0";

    public String getDayAssign() {
        return dayAssign;
    }

    public void setDayAssign(String dayAssign) {
        this.dayAssign = dayAssign;
    }

    public String getDayFinish() {
        return dayFinish;
    }

    public void setDayFinish(String dayFinish) {
        this.dayFinish = dayFinish;
    }

    public String getMonthAssign() {
        return monthAssign;
    }

    public void setMonthAssign(String monthAssign) {
        this.monthAssign = monthAssign;
    }

    public String getMonthFinish() {
        return monthFinish;
    }

    public void setMonthFinish(String monthFinish) {
        this.monthFinish = monthFinish;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getTakeGoods() {
        return takeGoods;
    }

    public void setTakeGoods(String takeGoods) {
        this.takeGoods = takeGoods;
    }

    public String getWaitTakeGoods() {
        return waitTakeGoods;
    }

    public void setWaitTakeGoods(String waitTakeGoods) {
        this.waitTakeGoods = waitTakeGoods;
    }
}
