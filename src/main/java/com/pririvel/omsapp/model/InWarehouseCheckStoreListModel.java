/*
 * Serializable holder that pairs one PurchaseTakeAndStoreInfoVO with a list of
 * InWarehouseStoreBean entries; both start null and are only stored and read back, with no checks
 * or defaults.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class InWarehouseCheckStoreListModel implements BaseModel, Serializable{

    private PurchaseTakeAndStoreInfoVO purchaseTakeAndStoreInfoVO;
    private ArrayList<InWarehouseStoreBean> stores;

    /**
     * Returns the stored list itself, so changes made through it show up in this model; it is null
     * until setStores is called.
     */
    public ArrayList<InWarehouseStoreBean> getStores() {
        return stores;
    }

    public void setStores(ArrayList<InWarehouseStoreBean> stores) {
        this.stores = stores;
    }

    public PurchaseTakeAndStoreInfoVO getPurchaseTakeAndStoreInfoVO() {
        return purchaseTakeAndStoreInfoVO;
    }

    public void setPurchaseTakeAndStoreInfoVO(PurchaseTakeAndStoreInfoVO purchaseTakeAndStoreInfoVO) {
        this.purchaseTakeAndStoreInfoVO = purchaseTakeAndStoreInfoVO;
    }
}
