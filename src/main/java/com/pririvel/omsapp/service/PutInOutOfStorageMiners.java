/*
 * Declares JSON POST calls for inbound and outbound stock operations. Two of them page through
 * records or summaries selected by an int operationType, and the third posts a map built by the
 * caller. Each method ends with a DataMiner.DataMinerObserver and returns a DataMiner, and each
 * nested entity binds one of the three responses to its model.
 */
package com.pririvel.omsapp.service;

import com.pririvel.omsapp.model.OutOfUserListModel;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.model.PutInOutOfStorageRecordModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.Map;

public interface PutInOutOfStorageMiners extends MinerFactory {

    @JavaApi
    @POST(path = "/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundRecords", contentType = "application/json; charset=utf-8", entityClazz = PutInOutOfStorageRecordEntity.class)
    DataMiner fetchInOutRecords(@Param(key = "current") int current, @Param(key = "size") int size, @Param(key = "operationType") int operationType, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundSummary", contentType = "application/json; charset=utf-8", entityClazz = OutOfUserListEntity.class)
    DataMiner fetchInOutSummary(@Param(key = "operationType") int operationType, @Param(key = "ownerShortName") String ownerShortName, @Param(key = "current") int current, @Param(key = "size") int size, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(path = "/zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound", contentType = "application/json; charset=utf-8", entityClazz = PutInOutOfStorageEntity.class)
    DataMiner submitInOutOrder(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);



    class PutInOutOfStorageEntity extends BaseDataEntity<PutInOutOfStorageModel> {

    }

    class PutInOutOfStorageRecordEntity extends BaseDataEntity<PutInOutOfStorageRecordModel> {
    }

    class OutOfUserListEntity extends BaseDataEntity<OutOfUserListModel> {
    }
}
