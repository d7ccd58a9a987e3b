/*
 * Public-field holder pairing one Seller with a list of StoreListModel entries.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class HomeListModel implements BaseModel{

   public  Seller seller;
    public ArrayList<StoreListModel> storeListModel;
}
