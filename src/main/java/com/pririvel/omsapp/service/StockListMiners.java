/*
 * Declares the stock-up calls, covering goods waiting to be stored, totals, store search, stock
 * and money submission, unique-code printing, price updates and stored records. Ten of the twelve
 * methods take an androidx ArrayMap built by the caller, both for GETs and for JSON POSTs. The
 * printing calls come in pairs, one under /stockup and one under /appStockUpTakeRecordGoods. Each
 * pair shares a map shape and an entity.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.DoStockMoneyModel;
import com.pririvel.omsapp.model.StockListTotalModel;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.model.ToStockListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * The ArrayMap here is androidx.collection.ArrayMap, not the android.util.ArrayMap that OMSMiners
 * takes, so a map built for one interface does not type-check for the other.
 */
public interface StockListMiners extends MinerFactory {

    /**
     * 拿货中要被入库的货品列表
     */
    @JavaApi
    @GET(path = "/zjf-wms/stockup/goodsList", entityClazz = ToStockListEntity.class)
    DataMiner fetchToStockList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/stockup/totalByTaker", entityClazz = StockListTotalEntity.class)
    DataMiner fetchStockListTotal(DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/stockup/storeList", entityClazz = StoreListEntity.class)
    DataMiner fetchStoreList(@Param(key = "storeName") String storeName, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/stockup/store", contentType = "application/json; charset=utf-8", entityClazz = DoStockEntity.class)
    DataMiner submitStock(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/stockup/storeMoney", contentType = "application/json; charset=utf-8", entityClazz = DoStockMoneyEntity.class)
    DataMiner submitStockMoney(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    @JavaApi
    @POST(path = "/zjf-wms/stockup/kuaimaiPrintUniqueCode", contentType = "application/json; charset=utf-8", entityClazz = StockPrintEntity.class)
    DataMiner printKuaimaiCodes(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);



    @JavaApi
    @POST(path = "/zjf-wms/appStockUpTakeRecordGoods/kuaiMaiPrintUniqueCode", contentType = "application/json; charset=utf-8", entityClazz = StockPrintEntity.class)
    DataMiner printKuaimaiCodesRecord(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/stockup/defaultPrintUniqueCode", contentType = "application/json; charset=utf-8", entityClazz = StowageMiners.PrintBarCodesEntity.class)
    DataMiner printDefaultCodes(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/appStockUpTakeRecordGoods/defaultPrintUniqueCode", contentType = "application/json; charset=utf-8", entityClazz = StowageMiners.PrintBarCodesEntity.class)
    DataMiner printDefaultCodesRecord(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    @JavaApi
    @POST(path = "/zjf-wms/stockup/updatePrice", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner updatePrice(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/appStockUpTakeRecordGoods/page", entityClazz = StockRecordsEntity.class)
    DataMiner fetchStockRecords(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(path = "/zjf-wms/appStockUpTakeRecordGoods/detail", entityClazz = StockRecordDetailEntity.class)
    DataMiner fetchStockRecordDetail(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    class ToStockListEntity extends BaseDataEntity<ToStockListModel> {

    }

    class StockListTotalEntity extends BaseDataEntity<StockListTotalModel> {

    }

    class StoreListEntity extends BaseDataEntity<ArrayList<StoreListModel>> {

    }

    class DoStockEntity extends BaseDataEntity<AliPayBillModel> {

    }

    class DoStockMoneyEntity extends BaseDataEntity<DoStockMoneyModel> {

    }

    /**
     * The payload is a plain String rather than a model.
     */
    class StockPrintEntity extends BaseDataEntity<String> {

    }

    class StockRecordsEntity extends BaseDataEntity<StockRecordsModel> {

    }

    class StockRecordDetailEntity extends BaseDataEntity<StockRecordsModel.RecordsBean> {

    }
}
