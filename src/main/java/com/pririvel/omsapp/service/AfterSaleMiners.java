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
    @GET(a = "/zjf-wms/appRefund/qrcodeReturnFormStore", b = QrcodeReturnStoreEntity.class)
    @JavaApi
    DataMiner fetchQrCodeReturnStores(DataMiner.DataMinerObserver callback);

    /**
     * Sends the params map as a JSON body. The reply is read as plain BaseDataEntity, so no typed
     * payload comes back.
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/tradeInReturn", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner submitTradeInReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * Lists QR-code returns for one store. The reply is read as a list of QrCodeReturnListModel.
     */
    @GET(a = "/zjf-wms/appRefund/qrCodeReturnList", b = QrReturnListEntity.class)
    @JavaApi
    DataMiner fetchQrReturnList(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * current and size are the paging parameters. No store id is sent, so the page is not filtered
     * by store here.
     */
    @GET(a = "/zjf-wms/appRefund/qrcodeReturnDetails", b = QrCodeReturnDetailesEntity.class)
    @JavaApi
    DataMiner fetchQrCodeReturnDetails(
            @Param(a = "current") int current,
            @Param(a = "size") int size,
            DataMiner.DataMinerObserver callback);
    /**
     * 获取退货单列表
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/returnForm", b = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchReturnForm(DataMiner.DataMinerObserver callback);

    /**
     * 获取退货单门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/returnFormStore", b = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchReturnFormStores(@Param(a = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货申请列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/returnList", b = SalesReturnListEntity.class)
    @JavaApi
    DataMiner fetchSalesReturnList(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货申请列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/refundGoodsList", b = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner fetchPurchaseReturnList(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货提交
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/purchaseRefundTakeApp/refund", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner submitPurchaseRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货撤销
     *
     * @param refundRcdIds
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/cancelRefund", b = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner cancelPurchaseRefund(@Param(a = "refundRcdIds") String refundRcdIds, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货拒绝操作
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/purchaseRefundTakeApp/rejectRefund", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner rejectPurchaseRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货折扣处理
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/purchaseRefundTakeApp/discountRefund", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner discountPurchaseRefund(@MapParam ArrayMap<String, Object> params,
                                     DataMiner.DataMinerObserver callback);

    /**
     * The reply is read as PreRefundEntity, the same type used by preRefund and preNoOrderRefund.
     * Changing that entity changes all three.
     */
    @JavaApi
    @POST(a = "/zjf-wms/purchaseRefundTakeApp/qrCodeRefund", b = "application/json; charset=utf-8", c = PreRefundEntity.class)
    DataMiner qrCodeRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);
    /**
     * 采购退货详情分页
     *
     * @param current
     * @param size
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/refundDetail", b = PurchaseReturnDetailsEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundDetail(@Param(a = "current") int current, @Param(a = "size") int size,
                                        DataMiner.DataMinerObserver callback);

    /**
     * 采购退货合计
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/purchaseRefundTotal", b = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundTotal(DataMiner.DataMinerObserver callback);

    /**
     * 采购退货门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/refundStoreList", b = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchPurchaseRefundStores(@Param(a = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货核实门店列表
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/checkStoreList", b = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner fetchPurchaseCheckStores(DataMiner.DataMinerObserver callback);

    /**
     * 采购退货核实商品列表
     * @param storeId
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/purchaseRefundTakeApp/checkGoodsList", b = PurchasecheckGoodsListEntity.class)
    @JavaApi
    DataMiner fetchPurchaseCheckGoods(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 采购退货线下退款
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/purchaseRefundTakeApp/offlineRefund", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner submitPurchaseOfflineRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货待核实门店列表
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/waitCheckStore", b = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner fetchWaitCheckStores(DataMiner.DataMinerObserver callback);

    /**
     * 销售退货待核实退货单列表
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/waitCheckList", b = SellerConfirmListEmtity.class)
    @JavaApi
    DataMiner fetchWaitCheckList(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 销售退货预退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/preRefund", b = "application/json; charset=utf-8", c = PreRefundEntity.class)
    DataMiner preRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取无订单退货单
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appNoOrderRefund/returnForm", b = ReturnFormEntity.class)
    @JavaApi
    DataMiner fetchNoOrderReturnForm(DataMiner.DataMinerObserver callback);

    /**
     * 获取无订单退货单门店列表
     *
     * @param storeName
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appNoOrderRefund/stores", b = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner fetchNoOrderStores(@Param(a = "storeName") String storeName, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货分页
     *
     * @param storeId
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appNoOrderRefund/refundGoodsList", b = NoOrderReturnListEntity.class)
    @JavaApi
    DataMiner fetchNoOrderReturnList(@Param(a = "storeId") String storeId, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货预退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appNoOrderRefund/preRefund", b = "application/json; charset=utf-8", c = PreRefundEntity.class)
    DataMiner preNoOrderRefund(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 无订单退货抵扣退款
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appNoOrderRefund/refundByDeduction", b = "application/json; charset=utf-8", c = NoOrderReturnOfGoodsEntity.class)
    DataMiner refundByDeduction(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 无订单拒绝类型
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appNoOrderRefund/refuseTypeEnums", b = RefuseTypeEnumsEntity.class)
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
    @POST(a = "/zjf-wms/appNoOrderRefund/refuse", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner refuseNoOrderReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 退货详情分页
     *
     * @param current
     * @param size
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/returnDetails", b = ReturnDetailsEntity.class)
    @JavaApi
    DataMiner fetchReturnDetails(
            @Param(a = "current") int current,
            @Param(a = "size") int size,
            DataMiner.DataMinerObserver callback);

    /**
     * 退货处理申请
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/returnOfGoods", b = "application/json; charset=utf-8", c = ReturnOfGoodsEntity.class)
    DataMiner submitReturnOfGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 拒绝退货
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/refusal", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner refuseReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 撤销申请
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/revoke", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner revokeReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 线下申请处理
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/offlineReturn", b = "application/json; charset=utf-8", c = BaseDataEntity.class)
    DataMiner submitOfflineReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取支付状态
     *
     * @param taskNo
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/storeapprefundgoods/getPayState", b = GetPayStateEntity.class)
    @JavaApi
    DataMiner fetchPayState(@Param(a = "taskNo") String taskNo, DataMiner.DataMinerObserver callback);

    /**
     * The pay state arrives as a bare Integer. What each value means is not defined in this
     * interface.
     */
    class GetPayStateEntity extends BaseDataEntity<Integer> {}

    /**
     * 获取快递公司列表
     *
     * @param callback
     * @return
     */
    @GET(a = "/blade-logistics/express/list", b = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchExpressList(DataMiner.DataMinerObserver callback);
    /**
     * Besides fetchExpressList, this is the reply type for registerUniqueCode, registerLogistics,
     * removeFromShelf, putOnShelf, fetchPutOnShelfCount and fetchLocation. Changing its type
     * parameter changes how all of those replies are parsed.
     */
    class ExpressListEntity extends BaseDataEntity<ArrayList<ExpressListModel>> {}

    /**
     * 登记唯一码
     *
     * @param uniqueCode
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/uniqueCodeRegistration", b = ExpressListEntity.class)
    @JavaApi
    DataMiner registerUniqueCode(@Param(a = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver callback);

    /**
     * 物流登记提交
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/logisticsRegistration", b = "application/json; charset=utf-8", c = ExpressListEntity.class)
    DataMiner registerLogistics(@MapParam Map<String, String> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取退货登记入口列表
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/registLogisticsCodeRecode", b = RegisterEntranceEntity.class)
    @JavaApi
    DataMiner fetchLogisticsRegistrationRecords(DataMiner.DataMinerObserver callback);
    /**
     * The reply type for fetchLogisticsRegistrationRecords, read as a list.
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
    @POST(a = "/zjf-wms/appRefund/putOnTheShelfRecode", c = PutawayRecordEntity.class)
    @JavaApi
    DataMiner fetchPutawayRecords(@Param(a = "current") int current,
                                  @Param(a = "size") int size,
                                  DataMiner.DataMinerObserver callback);
    class PutawayRecordEntity extends BaseDataEntity<PutawayRecordModel> {}

    /**
     * The reply type for fetchReturnDetails. It is one paged model, not a list.
     */
    class ReturnDetailsEntity extends BaseDataEntity<ReturnDetailsModel> {}

    /**
     * 下架
     *
     * @param uniqueCode
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/offShelf", b = ExpressListEntity.class)
    @JavaApi
    DataMiner removeFromShelf(@Param(a = "uniqueCode") String uniqueCode, DataMiner.DataMinerObserver callback);

    /**
     * 上架
     *
     * @param params
     * @param callback
     * @return
     */
    @JavaApi
    @POST(a = "/zjf-wms/appRefund/putOnTheShelf", b = "application/json; charset=utf-8", c = ExpressListEntity.class)
    DataMiner putOnShelf(@MapParam Map<String, String> params, DataMiner.DataMinerObserver callback);

    /**
     * 获取上架数量
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/putOnTheShelfCount", b = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchPutOnShelfCount(DataMiner.DataMinerObserver callback);

    /**
     * 获取货位
     *
     * @param locationCode
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/getLocation", b = ExpressListEntity.class)
    @JavaApi
    DataMiner fetchLocation(@Param(a = "locationCode") String locationCode, DataMiner.DataMinerObserver callback);

    /**
     * 唯一码统计
     *
     * @param callback
     * @return
     */
    @GET(a = "/zjf-wms/appRefund/registUniqueCodeRecode", b = WarehouseStatisticsEntity.class)
    @JavaApi
    DataMiner fetchUniqueCodeRecords(
            @Param(a = "current") int current,
            @Param(a = "size") int size,
            DataMiner.DataMinerObserver callback);
    /**
     * The reply type for fetchUniqueCodeRecords, a single model for the requested current/size
     * page.
     */
    class WarehouseStatisticsEntity extends BaseDataEntity<WarehouseStatisticsModel> {}
    /**
     * Shared by qrCodeRefund, preRefund and preNoOrderRefund.
     */
    class PreRefundEntity extends BaseDataEntity<PreRefundModel> {}

    /**
     * Shared by fetchReturnForm, fetchPurchaseRefundTotal and fetchNoOrderReturnForm. All three
     * parse into one ReturnFormModel.
     */
    class ReturnFormEntity extends BaseDataEntity<ReturnFormModel> {}

    /**
     * Shared by the three store-list calls: fetchReturnFormStores, fetchPurchaseRefundStores and
     * fetchNoOrderStores.
     */
    class ReturnFormStoreEntity extends BaseDataEntity<ArrayList<ReturnFormStoreModel>> {}

    /**
     * The reply type for fetchSalesReturnList.
     */
    class SalesReturnListEntity extends BaseDataEntity<ArrayList<SalesReturnListModel>> {}

    /**
     * Used by fetchPurchaseReturnList and also by cancelPurchaseRefund, whose reply is therefore
     * parsed as a list too.
     */
    class PurchaseReturnListEntity extends BaseDataEntity<ArrayList<PurchaseReturnListModel>> {}

    /**
     * The reply type for fetchPurchaseRefundDetail, one paged model.
     */
    class PurchaseReturnDetailsEntity extends BaseDataEntity<PurchaseSalesReturnDetailModel> {}

    /**
     * The reply type for fetchQrReturnList.
     */
    class QrReturnListEntity extends BaseDataEntity<ArrayList<QrCodeReturnListModel>> {}

    /**
     * The reply type for fetchQrCodeReturnDetails, one paged model.
     */
    class QrCodeReturnDetailesEntity extends BaseDataEntity<QrCodeReturnDetailesModel> {}

    /**
     * Shared by fetchPurchaseCheckStores and fetchWaitCheckStores. The name is referenced as
     * spelled in both annotations.
     */
    class WaitCheckStoreEmtity extends BaseDataEntity<ArrayList<WaitCheckStoreModel>> {}

    /**
     * The reply type for fetchWaitCheckList. It holds a single WaitCheckListModel, not an
     * ArrayList.
     */
    class SellerConfirmListEmtity extends BaseDataEntity<WaitCheckListModel> {}

    /**
     * The reply type for fetchNoOrderReturnList.
     */
    class NoOrderReturnListEntity extends BaseDataEntity<ArrayList<NoOrderReturnListModel>> {}

    /**
     * The reply type for fetchQrCodeReturnStores.
     */
    class QrcodeReturnStoreEntity extends BaseDataEntity<ArrayList<QrcodeReturnStoreModel>> {}

    /**
     * The reply type for fetchPurchaseCheckGoods.
     */
    class PurchasecheckGoodsListEntity extends BaseDataEntity<ArrayList<PurchasecheckGoodsListModel>> {}

    /**
     * The reply type for submitReturnOfGoods. Unlike most submit calls, it carries a typed
     * payload.
     */
    class ReturnOfGoodsEntity extends BaseDataEntity<ReturnOfGoodsModel> {}

    /**
     * The reply type for refundByDeduction, a typed payload rather than a bare BaseDataEntity.
     */
    class NoOrderReturnOfGoodsEntity extends BaseDataEntity<NoOrderReturnOfGoodsModel> {}

    /**
     * The reply type for fetchRefuseTypes, read as a list.
     */
    class RefuseTypeEnumsEntity extends BaseDataEntity<ArrayList<RefuseTypeEnumsModel>> {}

}
