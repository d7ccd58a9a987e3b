/*
 * Pairs a bill number with a list of ChangeStoreGoodsModel items; the getter returns the stored
 * list itself, so changes made through it affect this object.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GetCanReplaceGoodsListModel implements BaseModel {
    private String billSn;
    private ArrayList<ChangeStoreGoodsModel> list;

    public String getBillSn() {
        return billSn;
    }

    public void setBillSn(String billSn) {
        this.billSn = billSn;
    }

    public ArrayList<ChangeStoreGoodsModel> getList() {
        return list;
    }

    public void setList(ArrayList<ChangeStoreGoodsModel> list) {
        this.list = list;
    }
}
