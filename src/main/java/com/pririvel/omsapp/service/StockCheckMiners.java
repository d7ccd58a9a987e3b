/*
 * Declares three GET calls for stock checks by unique code: one checks a single scanned code, one
 * pages through past checks and one fetches a total. All three end with a
 * DataMiner.DataMinerObserver and return a DataMiner, and each is bound to its own nested entity.
 */
package com.pririvel.omsapp.service;

import com.pririvel.omsapp.model.StockCheckListModel;
import com.pririvel.omsapp.model.StockCheckStaticsModel;
import com.pririvel.omsapp.model.StockScanCheckModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface StockCheckMiners extends MinerFactory {

    @JavaApi
    @GET(path = "/zjf-wms/checkgoodsuniquecode/check", entityClazz = StockScanCheckEntity.class)
    DataMiner scanStockCheck(@Param(key = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/checkgoodsuniquecode/checkPage", entityClazz = StockCheckListEntity.class)
    DataMiner fetchStockCheckPage(@Param(key = "current") int current, @Param(key = "size") int size, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/checkgoodsuniquecode/checkTotal", entityClazz = StockCheckEntity.class)
    DataMiner fetchStockCheckTotal(DataMiner.DataMinerObserver observer);

    class StockScanCheckEntity extends BaseDataEntity<StockScanCheckModel> {

    }

    class StockCheckListEntity extends BaseDataEntity<StockCheckListModel> {

    }

    class StockCheckEntity extends BaseDataEntity<StockCheckStaticsModel> {

    }
}
