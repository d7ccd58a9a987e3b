/*
 * Result of scanning a pickup code: the search-code data plus the orders it matches that can be
 * placed, held in public fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ScanPickModel implements BaseModel{

    /**
     *  扫描提货码返回的数据
     */
    public SearchCodeModel searchCodeModel;
    /**
     *  提货码所对应的满足下单要求的order数组
     */
    public ArrayList<OrderListModel> orderListModel;

}
