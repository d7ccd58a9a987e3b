/*
 * Declares the after-sale HTTP endpoints as annotated methods of a MinerFactory interface: each
 * method carries a GET or POST path plus an entity class, and the nested BaseDataEntity subclasses
 * at the end give the payload type each endpoint declares. GET methods take scalar @Param values
 * under the listed keys, while most POST methods take one @MapParam map with a JSON content type.
 * Every call also takes a DataMiner.DataMinerObserver and returns a DataMiner. The endpoints cover
 * QR-code returns, sales returns, purchase returns, no-order returns, refunds, pay state,
 * logistics registration and shelving.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.model.NoOrderReturnListModel;
import com.pririvel.omsapp.model.NoOrderReturnOfGoodsModel;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.model.PurchaseSalesReturnDetailModel;
import com.pririvel.omsapp.model.PurchasecheckGoodsListModel;
import com.pririvel.omsapp.model.PutawayRecordModel;
import com.pririvel.omsapp.model.QrCodeReturnDetailesModel;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
import com.pririvel.omsapp.model.RefuseTypeEnumsModel;
import com.pririvel.omsapp.model.RegisterEntranceModel;
import com.pririvel.omsapp.model.ReturnDetailsModel;
import com.pririvel.omsapp.model.ReturnFormModel;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.model.WaitCheckListModel;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
import com.pririvel.omsapp.model.WarehouseStatisticsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.Map;

public interface AfterSaleMiners extends MinerFactory
{
    /**
     * 获取唯一码退货门店列表
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/qrcodeReturnFormStore", entityClazz = QrcodeReturnStoreEntity.class)
    @JavaApi
    DataMiner fetchQrCodeReturnStores(DataMiner.DataMinerObserver callback);

    /**
     * Posts the params map as a JSON body and declares raw BaseDataEntity with no type argument,
     * so callers get no typed payload from it.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/tradeInReturn", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitTradeInReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * Lists QR-code returns for one store: storeId goes under the storeId key, and the result is
     * declared as a list of QrCodeReturnListModel.
     */
    @GET(path = "/zjf-wms/appRefund/qrCodeReturnList", entityClazz = QrReturnListEntity.class)
    @JavaApi
    DataMiner fetchQrReturnList(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * Takes only the page index current and the page size, with no storeId unlike
     * fetchQrReturnList, and declares each page as one QrCodeReturnDetailesModel rather than a
     * list.
     */
    @GET(path = "/zjf-wms/appRefund/qrcodeReturnDetails", entityClazz = QrCodeReturnDetailesEntity.class)
    @JavaApi
    DataMiner fetchQrCodeReturnDetails(
            @Param(key = "current") int current,
            @Param(key = "size") int size,
            DataMiner.DataMinerObserver callback);
    /**
     * 获取退货单列表
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/returnForm", entityClazz = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchReturnForm(DataMiner.DataMinerObserver callback);

    /**
     * 获取退货单门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/returnFormStore", entityClazz = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchReturnFormStores(@Param(key = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货申请列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/returnList", entityClazz = SalesReturnListEntity.class)
    @JavaApi
    DataMiner fetchSalesReturnList(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货申请列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/refundGoodsList", entityClazz = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner fetchPurchaseReturnList(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货提交
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/purchaseRefundTakeApp/refund", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitPurchaseRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货撤销
     *
     * @param refundRcdIds
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/cancelRefund", entityClazz = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner cancelPurchaseRefund(@Param(key = "refundRcdIds") String refundRcdIds, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货拒绝操作
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/purchaseRefundTakeApp/rejectRefund", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner rejectPurchaseRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货折扣处理
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/purchaseRefundTakeApp/discountRefund", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner discountPurchaseRefund(@MapParam ArrayMap<String, Object> params,
                                     DataMiner.DataMinerObserver callback);

    /**
     * Shares PreRefundEntity with preRefund and preNoOrderRefund, so all three responses are
     * declared as a PreRefundModel, and a change to that model affects each of them.
     */
    @JavaApi
    @POST(path = "/zjf-wms/purchaseRefundTakeApp/qrCodeRefund", contentType = "application/json; charset=utf-8", entityClazz = PreRefundEntity.class)
    DataMiner qrCodeRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);
    /**
     * 采购退货详情分页
     *
     * @param current
     * @param size
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/refundDetail", entityClazz = PurchaseReturnDetailsEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundDetail(@Param(key = "current") int current, @Param(key = "size") int size,
                                        DataMiner.DataMinerObserver callback);

    /**
     * 采购退货合计
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/purchaseRefundTotal", entityClazz = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundTotal(DataMiner.DataMinerObserver callback);

    /**
     * 采购退货门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/refundStoreList", entityClazz = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundStores(@Param(key = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货核实门店列表
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/checkStoreList", entityClazz = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner fetchPurchaseCheckStores(DataMiner.DataMinerObserver callback);

    /**
     * 采购退货核实商品列表
     * @param storeId
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/checkGoodsList", entityClazz = PurchasecheckGoodsListEntity.class)
    @JavaApi
    DataMiner fetchPurchaseCheckGoods(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货线下退款
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/purchaseRefundTakeApp/offlineRefund", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitPurchaseOfflineRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货待核实门店列表
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/waitCheckStore", entityClazz = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner fetchWaitCheckStores(DataMiner.DataMinerObserver callback);

    /**
     * 销售退货待核实退货单列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/waitCheckList", entityClazz = SellerConfirmListEmtity.class)
    @JavaApi
    DataMiner fetchWaitCheckList(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货预退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/preRefund", contentType = "application/json; charset=utf-8", entityClazz = PreRefundEntity.class)
    DataMiner preRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取无订单退货单
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appNoOrderRefund/returnForm", entityClazz = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchNoOrderReturnForm(DataMiner.DataMinerObserver callback);

    /**
     * 获取无订单退货单门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appNoOrderRefund/stores", entityClazz = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchNoOrderStores(@Param(key = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货分页
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appNoOrderRefund/refundGoodsList", entityClazz = NoOrderReturnListEntity.class)
    @JavaApi
    DataMiner fetchNoOrderReturnList(@Param(key = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货预退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appNoOrderRefund/preRefund", contentType = "application/json; charset=utf-8", entityClazz = PreRefundEntity.class)
    DataMiner preNoOrderRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货抵扣退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appNoOrderRefund/refundByDeduction", contentType = "application/json; charset=utf-8", entityClazz = NoOrderReturnOfGoodsEntity.class)
    DataMiner refundByDeduction(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 无订单拒绝类型
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appNoOrderRefund/refuseTypeEnums", entityClazz = RefuseTypeEnumsEntity.class)
    @JavaApi
    DataMiner fetchRefuseTypes(DataMiner.DataMinerObserver callback);

    /**
     * 无订单拒绝退货
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appNoOrderRefund/refuse", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner refuseNoOrderReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 退货详情分页
     *
     * @param current
     * @param size
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/returnDetails", entityClazz = ReturnDetailsEntity.class)
    @JavaApi
    DataMiner fetchReturnDetails(
            @Param(key = "current") int current,
            @Param(key = "size") int size,
            DataMiner.DataMinerObserver callback);

    /**
     * 退货处理申请
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/returnOfGoods", contentType = "application/json; charset=utf-8", entityClazz = ReturnOfGoodsEntity.class)
    DataMiner submitReturnOfGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 拒绝退货
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/refusal", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner refuseReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 撤销申请
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/revoke", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner revokeReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 线下申请处理
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/offlineReturn", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitOfflineReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取支付状态
     *
     * @param taskNo
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/storeapprefundgoods/getPayState", entityClazz = GetPayStateEntity.class)
    @JavaApi
    DataMiner fetchPayState(@Param(key = "taskNo") String taskNo, DataMiner.DataMinerObserver callback);

    /**
     * Declared inside an interface, so this and every entity class below is implicitly public and
     * static and can be named as a class literal in the annotations; its payload type is a bare
     * Integer.
     */
    class GetPayStateEntity extends BaseDataEntity<Integer> {}

    /**
     * 获取快递公司列表
     *
     * @param callback
     * @return
     */
    @GET(path = "/blade-logistics/express/list", entityClazz = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchExpressList(DataMiner.DataMinerObserver callback);
    /**
     * Also declared by registerUniqueCode, registerLogistics, removeFromShelf, putOnShelf,
     * fetchPutOnShelfCount and fetchLocation, so changing its type argument changes how all seven
     * endpoints are typed. fetchExpressList is the only method whose path lies outside /zjf-wms.
     * registerLogistics and putOnShelf take a Map<String, String> rather than an ArrayMap<String,
     * Object>, so their body values can only be strings.
     */
    class ExpressListEntity extends BaseDataEntity<ArrayList<ExpressListModel>> {}

    /**
     * 登记唯一码
     *
     * @param uniqueCode
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/uniqueCodeRegistration", entityClazz = ExpressListEntity.class)
    @JavaApi
    DataMiner registerUniqueCode(@Param(key = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver callback);

    /**
     * 物流登记提交
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/logisticsRegistration", contentType = "application/json; charset=utf-8", entityClazz = ExpressListEntity.class)
    DataMiner registerLogistics(@MapParam Map<String, String> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取退货登记入口列表
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/registLogisticsCodeRecode", entityClazz = RegisterEntranceEntity.class)
    @JavaApi
    DataMiner fetchLogisticsRegistrationRecords(DataMiner.DataMinerObserver callback);
    /**
     * Typed as a list of RegisterEntranceModel; fetchLogisticsRegistrationRecords is the only
     * method that declares it.
     */
    class RegisterEntranceEntity extends BaseDataEntity<ArrayList<RegisterEntranceModel>> {}

    /**
     * 分页获取商品上架记录
     *
     * @param current
     * @param size
     * @param callback
     * @return
     */
    @POST(path = "/zjf-wms/appRefund/putOnTheShelfRecode", entityClazz = PutawayRecordEntity.class)
    @JavaApi
    DataMiner fetchPutawayRecords(@Param(key = "current") int current,
                                  @Param(key = "size") int size,
                                  DataMiner.DataMinerObserver callback);
    class PutawayRecordEntity extends BaseDataEntity<PutawayRecordModel> {}

    /**
     * Entity for fetchReturnDetails; like every endpoint paged by current and size, it declares
     * the page as one model object, here ReturnDetailsModel, not an ArrayList.
     */
    class ReturnDetailsEntity extends BaseDataEntity<ReturnDetailsModel> {}

    /**
     * 下架
     *
     * @param uniqueCode
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/offShelf", entityClazz = ExpressListEntity.class)
    @JavaApi
    DataMiner removeFromShelf(@Param(key = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver callback);

    /**
     * 上架
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(path = "/zjf-wms/appRefund/putOnTheShelf", contentType = "application/json; charset=utf-8", entityClazz = ExpressListEntity.class)
    DataMiner putOnShelf(@MapParam Map<String, String> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取上架数量
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/putOnTheShelfCount", entityClazz = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchPutOnShelfCount(DataMiner.DataMinerObserver callback);

    /**
     * 获取货位
     *
     * @param locationCode
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/getLocation", entityClazz = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchLocation(@Param(key = "locationCode") String locationCode, DataMiner.DataMinerObserver callback);

    /**
     * 唯一码统计
     *
     * @param callback
     * @return
     */
    @GET(path = "/zjf-wms/appRefund/registUniqueCodeRecode", entityClazz = WarehouseStatisticsEntity.class)
    @JavaApi
    DataMiner fetchUniqueCodeRecords(
            @Param(key = "current") int current,
            @Param(key = "size") int size,
            DataMiner.DataMinerObserver callback);
    /**
     * Entity for fetchUniqueCodeRecords, which is paged by current and size like the details
     * endpoints.
     */
    class WarehouseStatisticsEntity extends BaseDataEntity<WarehouseStatisticsModel> {}
    class PreRefundEntity extends BaseDataEntity<PreRefundModel> {}

    /**
     * Declared by three endpoints, fetchReturnForm, fetchPurchaseRefundTotal and
     * fetchNoOrderReturnForm, none of which takes an argument besides the callback.
     */
    class ReturnFormEntity extends BaseDataEntity<ReturnFormModel> {}

    /**
     * Shared by fetchReturnFormStores, fetchPurchaseRefundStores and fetchNoOrderStores, each of
     * which filters by a storeName parameter.
     */
    class ReturnFormStoreEntity extends BaseDataEntity<ArrayList<ReturnFormStoreModel>> {}

    /**
     * Entity for fetchSalesReturnList: a list of SalesReturnListModel for one storeId.
     */
    class SalesReturnListEntity extends BaseDataEntity<ArrayList<SalesReturnListModel>> {}

    /**
     * Declared both by fetchPurchaseReturnList and by cancelPurchaseRefund, so the cancel call, a
     * GET carrying refundRcdIds as one string, is typed as returning the same list payload.
     */
    class PurchaseReturnListEntity extends BaseDataEntity<ArrayList<PurchaseReturnListModel>> {}

    class PurchaseReturnDetailsEntity extends BaseDataEntity<PurchaseSalesReturnDetailModel> {}

    /**
     * Entity for fetchQrReturnList, a list for one storeId, while its paged detail counterpart
     * fetchQrCodeReturnDetails uses QrCodeReturnDetailesEntity below.
     */
    class QrReturnListEntity extends BaseDataEntity<ArrayList<QrCodeReturnListModel>> {}

    class QrCodeReturnDetailesEntity extends BaseDataEntity<QrCodeReturnDetailesModel> {}

    /**
     * Shared by fetchPurchaseCheckStores and fetchWaitCheckStores, so the purchase and sales
     * check-store lists are both declared as lists of WaitCheckStoreModel.
     */
    class WaitCheckStoreEmtity extends BaseDataEntity<ArrayList<WaitCheckStoreModel>> {}

    /**
     * Entity for fetchWaitCheckList; unlike the other storeId-scoped list calls, it declares one
     * WaitCheckListModel rather than an ArrayList.
     */
    class SellerConfirmListEmtity extends BaseDataEntity<WaitCheckListModel> {}

    class NoOrderReturnListEntity extends BaseDataEntity<ArrayList<NoOrderReturnListModel>> {}

    /**
     * Entity for fetchQrCodeReturnStores, which takes no storeName filter, unlike the three store
     * lists typed with ReturnFormStoreEntity.
     */
    class QrcodeReturnStoreEntity extends BaseDataEntity<ArrayList<QrcodeReturnStoreModel>> {}

    class PurchasecheckGoodsListEntity extends BaseDataEntity<ArrayList<PurchasecheckGoodsListModel>> {}

    /**
     * Entity for submitReturnOfGoods, a submit call that declares a typed model, unlike
     * refuseReturn or revokeReturn, which use bare BaseDataEntity.
     */
    class ReturnOfGoodsEntity extends BaseDataEntity<ReturnOfGoodsModel> {}

    /**
     * Entity for refundByDeduction; the no-order deduction refund is typed as a
     * NoOrderReturnOfGoodsModel, while the no-order refuse call uses bare BaseDataEntity.
     */
    class NoOrderReturnOfGoodsEntity extends BaseDataEntity<NoOrderReturnOfGoodsModel> {}

    /**
     * Entity for fetchRefuseTypes: a list of RefuseTypeEnumsModel, requested with no parameters.
     */
    class RefuseTypeEnumsEntity extends BaseDataEntity<ArrayList<RefuseTypeEnumsModel>> {}

}
