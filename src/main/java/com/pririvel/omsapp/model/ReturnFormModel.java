/*
 * Holds a return group's dashboard indicators: daily and monthly assigned and completed counts,
 * pending returns, a performance coefficient and a total. Every value is a String kept exactly as
 * set, with no parsing or checks. Callers that compare or add these values must convert them first
 * and handle null or non-numeric text.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 退货指标表model
 */
public class ReturnFormModel implements BaseModel {

    /**
     * 当日分配-分配当日到退货组的待退货退货订单条目总数
     */
    private String assignedOnTheDay;

    /**
     * 累计分配-分配当月到退货组的待退货退货订单条目总数
     */
    private String assignedThisMonth;

    /**
     * 当天完成-当日完成的退货订单条目总数
     */
    private String completedOnTheSameDay;

    /**
     * 本月完成-当月完成的退货订单条目总数
     */
    private String completedThisMonth;

    /**
     * 待退货-退货组当下的待退货退货订单条目总数
     */
    private String pendingReturn;

    /**
     * 当日绩效-退货组当日完成工作量的行为绩效指标--系数值
     */
    private String performance;

    /**
     *  退货总数 - 当日到点的该组别所有待退货退货订单
     */
    private String totalReturns;


    /**
     * Null until set; no default such as "0" is substituted.
     */
    public String getAssignedOnTheDay() {
        return assignedOnTheDay;
    }

    public void setAssignedOnTheDay(String assignedOnTheDay) {
        this.assignedOnTheDay = assignedOnTheDay;
    }

    public String getAssignedThisMonth() {
        return assignedThisMonth;
    }

    public void setAssignedThisMonth(String assignedThisMonth) {
        this.assignedThisMonth = assignedThisMonth;
    }

    public String getCompletedOnTheSameDay() {
        return completedOnTheSameDay;
    }

    public void setCompletedOnTheSameDay(String completedOnTheSameDay) {
        this.completedOnTheSameDay = completedOnTheSameDay;
    }

    public String getCompletedThisMonth() {
        return completedThisMonth;
    }

    public void setCompletedThisMonth(String completedThisMonth) {
        this.completedThisMonth = completedThisMonth;
    }

    public String getPendingReturn() {
        return pendingReturn;
    }

    public void setPendingReturn(String pendingReturn) {
        this.pendingReturn = pendingReturn;
    }

    /**
     * The coefficient is text too, so a value such as "1.25" needs parsing before any calculation.
     */
    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getTotalReturns() {
        return totalReturns;
    }

    public void setTotalReturns(String totalReturns) {
        this.totalReturns = totalReturns;
    }
}
