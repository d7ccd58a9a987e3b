package com.jalrator.textile.common.model;

/**
 * One sorted goods unit, saved through SortingRecordModelDao when a scan is sorted and listed on
 * the sorting record screen. time is the scan time in epoch milliseconds.
 */
public class SortingRecordModel implements BaseModel {

    private Long id;

    private String goodsUniqueCode;

    /**
     * "0" or "1", the wave the code was sorted into.
     */
    private String waveType;

    private long time;

    private String stockNum;

    public SortingRecordModel() {
    }

    public SortingRecordModel(Long id, String goodsUniqueCode, String waveType, long time, String stockNum) {
        this.id = id;
        this.goodsUniqueCode = goodsUniqueCode;
        this.waveType = waveType;
        this.time = time;
        this.stockNum = stockNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getWaveType() {
        return waveType;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }
}
