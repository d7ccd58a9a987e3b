/*
 * Home screen data: one indicator block plus a list of per-store models, exposed as public fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 首页主model
 */
public class ReturnHomeModel implements BaseModel {
    public ReturnFormModel formModel;
    public ArrayList<ReturnFormStoreModel> storeModels;
}
