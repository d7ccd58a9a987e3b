/*
 * Holds one goods row as plain fields. Nothing here recomputes the money fields, so code that
 * changes a price must set goodsTotalPrice, creditGoodsPrice, balanceGoodsPrice and diffPrice
 * itself. orderModels is stored and returned as the same list, so edits to the returned list are
 * edits to this model.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One goods of a store's pick list with its orders. open shows the orders, goodCheck selects
 * the goods; the three prices are recomputed from the orders after a price change.
 */
public class GoodsListModel implements BaseModel {
    /**
     * An int rather than a boolean, so callers compare it against a value instead of testing it
     * directly.
     */
    private int canChangeSupplier;
    private String goodsImage;
    private String goodsCode;
    private String goodsName;
    private String goodsSpec;
    /**
     * Held as a single String rather than a list, and any splitting is left to the reader;
     * omsUuidIds is stored the same way.
     */
    private String takeGoodsDetailsIds;
    /**
     * A plain count kept apart from orderModels; nothing here checks that it matches the number of
     * orders.
     */
    private int goodsNum;
    /**
     * All four money fields are BigDecimal so sums stay exact. Each starts null, so arithmetic on
     * an unset one throws NullPointerException.
     */
    private BigDecimal goodsTotalPrice;
    private BigDecimal creditGoodsPrice;
    private BigDecimal balanceGoodsPrice;
    private BigDecimal diffPrice;
    /**
     * open and goodCheck are view state stored on the model, so a row rebuilt from the same object
     * shows the same expansion and selection.
     */
    private boolean open;
    private boolean goodCheck;
    private ArrayList<OrderListModel> orderModels;
    private String skuId;
    private String omsUuidIds;

    public int getCanChangeSupplier() {
        return canChangeSupplier;
    }

    public void setCanChangeSupplier(int canChangeSupplier) {
        this.canChangeSupplier = canChangeSupplier;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public BigDecimal getCreditGoodsPrice() {
        return creditGoodsPrice;
    }

    public void setCreditGoodsPrice(BigDecimal creditGoodsPrice) {
        this.creditGoodsPrice = creditGoodsPrice;
    }

    public BigDecimal getBalanceGoodsPrice() {
        return balanceGoodsPrice;
    }

    public void setBalanceGoodsPrice(BigDecimal balanceGoodsPrice) {
        this.balanceGoodsPrice = balanceGoodsPrice;
    }

    public BigDecimal getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public ArrayList<OrderListModel> getOrderModels() {
        return orderModels;
    }

    public void setOrderModels(ArrayList<OrderListModel> orderModels) {
        this.orderModels = orderModels;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }
}
