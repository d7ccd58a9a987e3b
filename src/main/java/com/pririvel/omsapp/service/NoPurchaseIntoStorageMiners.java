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

/**
 * Endpoints for scanning and stocking goods received without a purchase. The params map here is
 * androidx.collection.ArrayMap, while AfterSaleMiners takes android.util.ArrayMap, so one map
 * instance cannot be passed to both. warehouseId is sent as a long.
 */
public interface NoPurchaseIntoStorageMiners extends MinerFactory {
    /**
     * 扫码查询
     *
     * @return
     */
    @GET(a = "/zjf-wms/nopurchasereceipt/scannCode", b = NoPurchaseScanCodeEntity.class)
    @JavaApi
    DataMiner scanNoPurchaseCode(@Param(a = "uniqueCode") String uniqueCode,
                                 @Param(a = "warehouseId") long warehouseId,
                                 DataMiner.DataMinerObserver callback);

    /**
     * 扫码入库
     *
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/nopurchasereceipt/inStock", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner submitNoPurchaseInStock(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * The scan reply is read into one NoPurchaseIntoStorageGoodsModel per unique code, not a list.
     */
    class NoPurchaseScanCodeEntity extends BaseDataEntity<NoPurchaseIntoStorageGoodsModel> {}
}
