/*
 * Pairs a search-code result for the put-in step with the order list it leads to. The fields are
 * public and have no accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PutInAndOrderModel implements BaseModel{
    /**
     * 入库complete参数
     */
    public SearchCodeModel searchCodeModel;
    /**
     * 对应searchCodeModel跳转下单页面的参数
     */
    public ArrayList<OrderListModel> orderListModel;

}
