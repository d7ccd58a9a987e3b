/*
 * Declares two no-purchase inbound endpoints: scanNoPurchaseCode sends a uniqueCode with a long
 * warehouseId and is typed as one NoPurchaseIntoStorageGoodsModel, and submitNoPurchaseInStock
 * posts a params map as JSON to the inStock path. The ArrayMap here is androidx.collection's, not
 * the android.util one that AfterSaleMiners takes, so a map built for one does not fit the other.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;

public interface NoPurchaseIntoStorageMiners extends MinerFactory {
    /**
     * 扫码查询
     *
     * @return
     */
    @GET(path = "/zjf-wms/nopurchasereceipt/scannCode", entityClazz = NoPurchaseScanCodeEntity.class)
    @JavaApi
    DataMiner scanNoPurchaseCode(@Param(key = "uniqueCode") String uniqueCode,
                                 @Param(key = "warehouseId") long warehouseId,
                                 DataMiner.DataMinerObserver callback);

    /**
     * 扫码入库
     *
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/nopurchasereceipt/inStock", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitNoPurchaseInStock(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * Nested in the interface, so it is implicitly public and static; scan results are typed as
     * one goods model, not a list.
     */
    class NoPurchaseScanCodeEntity extends BaseDataEntity<NoPurchaseIntoStorageGoodsModel> {}
}
