/*
 * Declares the app's remote calls as annotated interface methods: each annotation names an HTTP
 * verb, a server path and an entity class for the response. Arguments marked @Param go under the
 * key given in the annotation, and an @MapParam map supplies its own keys and values. Every method
 * takes a DataMiner.DataMinerObserver as its last argument and returns a DataMiner. The nested
 * classes fix each response's payload type by extending BaseDataEntity with a concrete model or
 * list of models. Calls that bind no model use plain BaseDataEntity.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.CheckAddressModel;
import com.pririvel.omsapp.model.DistributeModel;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.model.InWarehouseCheckModel;
import com.pririvel.omsapp.model.InWarehouseCheckStoreListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.PickFinisListModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.model.PurchaseTakeAndStoreInfoVO;
import com.pririvel.omsapp.model.PurchaseTakeDetailModel;
import com.pririvel.omsapp.model.ScanSendOutGoodsModel;
import com.pririvel.omsapp.model.StatisticalDetailModel;
import com.pririvel.omsapp.model.TotalModel;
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
 * Every path starts with /zjf-wms except fetchUserDetail and fetchHomeMenu, which call /blade-user
 * and /blade-system.
 */
public interface OMSMiners extends MinerFactory {

    /*****入库检测*****/
    @JavaApi
    @GET(path = "/zjf-wms/warehouse/list", entityClazz = GetWarehouseListEntity.class)
    DataMiner fetchWarehouseList(DataMiner.DataMinerObserver observer);

    /**
     * A free-text query is searched within one warehouse; warehouseId is a primitive long, so it
     * cannot be passed as null.
     */
    @JavaApi
    @GET(path = "/zjf-wms/purchasetake/getStoreOrPurchaseTake", entityClazz = GetStoreOrPurchaseTakeEntity.class)
    DataMiner fetchStoreOrPurchaseTake(@Param(key = "warehouseId") long warehouseId,
                                       @Param(key = "query") String query,
                                       DataMiner.DataMinerObserver observer);

    /**
     * Narrows the previous lookup to one store by adding storeId to the same warehouseId and query
     * keys. It answers with a single PurchaseTakeAndStoreInfoVO rather than a store list.
     */
    @JavaApi
    @GET(path = "/zjf-wms/purchasetake/getStorePurchaseTake", entityClazz = GetStorePurchaseTakeEntity.class)
    DataMiner fetchStorePurchaseTake(@Param(key = "warehouseId") long warehouseId,
                                     @Param(key = "storeId") long storeId,
                                     @Param(key = "query") String query,
                                     DataMiner.DataMinerObserver observer);

    /**
     * Looks up by orderSn alone and binds an ArrayList of PurchaseTakeDetailModel, so one order
     * serial can return several detail rows.
     */
    @JavaApi
    @GET(path = "/zjf-wms/purchasetake/getPurchaseTakeDetailVOByOrderSn", entityClazz = GetPurchaseTakeDetailVOByOrderSnEntity.class)
    DataMiner fetchPurchaseTakeDetailByOrderSn(@Param(key = "orderSn") String orderSn,
                                               DataMiner.DataMinerObserver observer);


    /**
     * The only call in this interface that pairs a JSON content type with a map, so the field
     * names the server receives are set wherever the caller builds params. The map type is
     * android.util.ArrayMap.
     */
    @JavaApi
    @POST(path = "/zjf-wms/v2/purchasetake/confirmInventory", contentType = "application/json; charset=utf-8", entityClazz = ConfirmInventoryEntity.class)
    DataMiner confirmInventory(@MapParam ArrayMap<String, Object> params,
                                     DataMiner.DataMinerObserver observer);



    /**
     * All order ids travel in one String. The response is typed as plain BaseDataEntity, so no
     * payload model is bound.
     */
    @JavaApi
    @GET(path = "/zjf-wms/pick/orderPickFinish", entityClazz = BaseDataEntity.class)
    DataMiner finishOrderPick(@Param(key = "orderIds") String orderIds, DataMiner.DataMinerObserver observer);

    @GET(path = "/zjf-wms/pick/distribute", entityClazz = DistributeEntity.class)
    @JavaApi
    DataMiner distribute(@Param(key = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);

    @GET(path = "/zjf-wms/spdorderwarehouseapp/execute", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner executeOrder(@Param(key = "uuid") String uuid, DataMiner.DataMinerObserver observer);

    /**
     * Binds a list of StatisticalDetailModel for one handover user; fetchHandoverCount sends the
     * same handoverUserId key for the totals.
     */
    @GET(path = "/zjf-wms/spdHandover/handoverStatiDetails", entityClazz = StatisticalDetailEntity.class)
    @JavaApi
    DataMiner fetchHandoverStatistics(@Param(key = "handoverUserId") String handoverUserId, DataMiner.DataMinerObserver observer);

    /**
     * Shares the ewbNo, handoAccount and handoverId keys with handoverPickUp but omits uuid. The
     * Java parameter order differs between the two methods, so callers must match arguments by
     * name, not by position.
     */
    @GET(path = "/zjf-wms/spdorderwarehouseapp/unlimitedPickup", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner unlimitedPickup(@Param(key = "ewbNo") String ewbNo,
                              @Param(key = "handoAccount") String handoAccount,
                              @Param(key = "handoverId") String handoverId,
                              DataMiner.DataMinerObserver observer);

    @GET(path = "/zjf-wms/spdHandover/selectHandoverCount", entityClazz = TotalEntity.class)
    @JavaApi
    DataMiner fetchHandoverCount(@Param(key = "handoverUserId") String handoverUserId, DataMiner.DataMinerObserver observer);

    /**
     * Sends no request values besides the observer; the path alone selects the order config that
     * comes back.
     */
    @GET(path = "/zjf-wms/wmsorderconfig/getOwnWmsOrderConfig", entityClazz = OrderConfigEntity.class)
    @JavaApi
    DataMiner fetchOrderConfig(DataMiner.DataMinerObserver observer);

    /**
     * The order here is handoAccount, handoverId, ewbNo, uuid. All four are Strings, so arguments
     * passed in the wrong order still compile and reach the wrong keys.
     */
    @GET(path = "/zjf-wms/spdorderwarehouseapp/handoverPickUp", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner handoverPickUp(@Param(key = "handoAccount") String handoAccount,
                             @Param(key = "handoverId") String handoverId,
                             @Param(key = "ewbNo") String ewbNo,
                             @Param(key = "uuid") String uuid,
                             DataMiner.DataMinerObserver observer);

    /**
     * The three Strings go under ewbNo, warehouseAccount and warehouseUserId; as with the other
     * all-String calls, the compiler cannot catch a swap.
     */
    @GET(path = "/zjf-wms/spdorderwarehouseapp/warehousingScanning", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner scanWarehousing(@Param(key = "ewbNo") String ewbNo,
                              @Param(key = "warehouseAccount") String warehouseAccount,
                              @Param(key = "warehouseUserId") String warehouseUserId,
                              DataMiner.DataMinerObserver observer);

    @GET(path = "/zjf-wms/returnTask/returnExpress", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner submitReturnExpress(@Param(key = "logisticsNo") String logisticsNo,
                                  @Param(key = "uuid") String uuid,
                                  DataMiner.DataMinerObserver observer);

    /**
     * The response model is CheckAddressModel, wrapped by the entity named SiteEntity.
     */
    @GET(path = "/blade-user/detailUserApp", entityClazz = SiteEntity.class)
    @JavaApi
    DataMiner fetchUserDetail(@Param(key = "uuid") String uuid,
                              DataMiner.DataMinerObserver observer);

    @POST(path = "/zjf-wms/weight/scanDelivery", entityClazz = ScanDeliveryEntity.class)
    @JavaApi
    DataMiner scanDelivery(@Param(key = "barCode") String barCode, @Param(key = "weight") float weight, DataMiner.DataMinerObserver observer);

    /**
     * The Java parameter is named homeMenuId, but its value goes under the key appId. Being an
     * Integer, it is the only boxed argument in this interface.
     */
    @GET(path = "/blade-system/erpmenu/appHomeMenu", entityClazz = HomeMenuEntity.class)
    @JavaApi
    DataMiner fetchHomeMenu(@Param(key = "appId") Integer homeMenuId, DataMiner.DataMinerObserver observer);

    /**
     * Paged by current and size, with execution and handoverId sent alongside. The Java order puts
     * size last, after those two, unlike fetchPickFinishList where size follows current directly.
     */
    @GET(path = "/zjf-wms/spdHandover/page/app/v1", entityClazz = PickUpOuterEntity.class)
    @JavaApi
    DataMiner fetchHandoverPage(@Param(key = "current") int current,
                                @Param(key = "execution") boolean execution,
                                @Param(key = "handoverId") String handoverId,
                                @Param(key = "size") int size,
                                DataMiner.DataMinerObserver observer);

    /**
     * Paged by current and size only, with no other request values.
     */
    @GET(path = "/zjf-wms/pick/pickFinishList", entityClazz = PickFinisListEntity.class)
    @JavaApi
    DataMiner fetchPickFinishList(@Param(key = "current") int current,
                                  @Param(key = "size") int size,
                                  DataMiner.DataMinerObserver observer);

    /**
     * The payload is a list, so fetchWarehouseList yields any number of GetWarehouseListModel
     * items, including none.
     */
    class GetWarehouseListEntity extends BaseDataEntity<ArrayList<GetWarehouseListModel>> {
    }

    class GetStoreOrPurchaseTakeEntity extends BaseDataEntity<InWarehouseCheckStoreListModel> {
    }

    class GetStorePurchaseTakeEntity extends BaseDataEntity<PurchaseTakeAndStoreInfoVO> {
    }

    /**
     * The list payload is what allows one orderSn to return several rows.
     */
    class GetPurchaseTakeDetailVOByOrderSnEntity extends BaseDataEntity<ArrayList<PurchaseTakeDetailModel>> {
    }


    class ConfirmInventoryEntity extends BaseDataEntity<InWarehouseCheckModel> {
    }


    class DistributeEntity extends BaseDataEntity<DistributeModel> {
    }

    class PickUpOuterEntity extends BaseDataEntity<PickUpOuterModel> {
    }

    class TotalEntity extends BaseDataEntity<TotalModel> {
    }

    class StatisticalDetailEntity extends BaseDataEntity<ArrayList<StatisticalDetailModel>> {
    }

    class OrderConfigEntity extends BaseDataEntity<OrderConfigModel> {
    }

    class SiteEntity extends BaseDataEntity<CheckAddressModel> {
    }

    class PickFinisListEntity extends BaseDataEntity<PickFinisListModel> {
    }

    class HomeMenuEntity extends BaseDataEntity<ArrayList<HomeMenuModel>> {
    }

    /**
     * Binds the scanDelivery reply to ScanSendOutGoodsModel.
     */
    class ScanDeliveryEntity extends BaseDataEntity<ScanSendOutGoodsModel> {
    }
}
