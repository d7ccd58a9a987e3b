/*
 * Declares the server calls for goods taking, store picking, pricing, supplier change and bar code
 * printing as annotated interface methods. Each method is bound to a GET or POST path and to a
 * reply entity class. Every method returns a DataMiner and takes a DataMinerObserver as its last
 * argument. Request values arrive either as separate @Param keys or as one @MapParam map that the
 * caller fills. The nested classes extend BaseDataEntity with a fixed model type because a class
 * literal cannot carry type arguments, so only a named subclass can be given as entityClazz.
 * Several entities are shared by more than one call, so changing one changes the reply type of
 * each of its users.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsPreModel;
import com.pririvel.omsapp.model.ForSingleModel;
import com.pririvel.omsapp.model.GetCanReplaceGoodsListModel;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.GoodsListTotalModel;
import com.pririvel.omsapp.model.GoodsRecordModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostPurchaseStoreModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PurchaseEndModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.model.Seller;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.model.ToPurchaseModel;
import com.pririvel.omsapp.model.LessPickResultModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 装车相关接口
 */
public interface StowageMiners extends MinerFactory {

    /**
     * Paged query: current and size go out as separate keys beside goodsSrc and type. The reply
     * type is a single GoodsRecordModel rather than a list.
     */
    @JavaApi
    @GET(path = "/zjf-wms/takegoodsrecord/page", entityClazz = GoodsRecordEntity.class)
    DataMiner getGoodsRecordPage(@Param(key = "current") int current,
                                 @Param(key = "size") int size,
                                 @Param(key = "goodsSrc") int goodsSrc,
                                 @Param(key = "type") int type,
                                 DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Uses the same current and size paging keys as getGoodsRecordPage. takeDate is a String, so
     * the caller formats the date before the call.
     */
    @JavaApi
    @GET(path = "/zjf-wms/purchasetakedetail/takeList", entityClazz = PurchaseEndEntity.class)
    DataMiner getPurchaseTakeList(@Param(key = "current") int current,
                                  @Param(key = "size") int size,
                                  @Param(key = "takeDate") String takeDate,
                                  @Param(key = "sysGoodsCode") String sysGoodsCode,
                                  DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * A POST without a contentType, unlike most POSTs here, which set JSON. goodsSrc is its only
     * key, and the reply is a list of SearchCodeModel.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/searchCodeTakingList", entityClazz = SearchCodeTakingListEntity.class)
    DataMiner getSearchCodeTakingList(@Param(key = "goodsSrc") int goodsSrc,
                                      DataMiner.DataMinerObserver observer);

    /**
     * Every query key comes from the caller's map, so the interface fixes none of them. The reply
     * is a list of GoodsListModel.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/v2/goodsList", entityClazz = GoodsListEntity.class)
    DataMiner getGoodsList(@MapParam ArrayMap<String, Object> params,
                           DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * type is a String here, while most other type keys in this interface, such as in
     * getGoodsListTotal, are int. Callers must pass the matching Java type for each.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/getTotal", entityClazz = SellerEntity.class)
    DataMiner getTotal(@Param(key = "type") String type,
                       @Param(key = "goodsSrc") int goodsSrc,
                       DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Paired with rollBackCancelStore, which sends the same takeGoodsUniqueCodeId key to
     * wavesPick/rollBackCancelStore. The raw BaseDataEntity class declares no typed payload.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/cancelStore", entityClazz = BaseDataEntity.class)
    DataMiner cancelStore(@Param(key = "takeGoodsUniqueCodeId") String takeGoodsUniqueCodeId,
                          DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * isMatchGoods is a boxed Integer, so callers may pass null. OrderListEntity is shared with
     * getOrderListV2, so both return a list of OrderListModel.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/orderList", entityClazz = OrderListEntity.class)
    DataMiner getOrderList(@Param(key = "skuId") String skuId,
                           @Param(key = "isMatchGoods") Integer isMatchGoods,
                           @Param(key = "uniqueCode") String uniqueCode,
                           DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * A POST form of the order list, keyed by takeGoodsDetailIds instead of skuId. The plural key
     * takes one String that the caller builds, and printState is boxed like isMatchGoods.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/orderList", entityClazz = OrderListEntity.class)
    DataMiner getOrderListV2(@Param(key = "takeGoodsDetailIds") String takeGoodsDetailIds,
                             @Param(key = "isMatchGoods") Integer isMatchGoods,
                             @Param(key = "uniqueCode") String uniqueCode,
                             @Param(key = "printState") Integer printState,
                             DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Looks up a unique code within storeId, narrowed by goodsSrc and type. SearchCodeEntity is
     * also used by searchGoodsByUniqueCode, so a change to it alters both replies.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/v3/searchCode", entityClazz = SearchCodeEntity.class)
    DataMiner searchGoodsCodeV3(@Param(key = "storeId") String storeId,
                                @Param(key = "uniqueCode") String uniqueCode,
                                @Param(key = "goodsSrc") int goodsSrc,
                                @Param(key = "type") int type,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * A POST without a JSON contentType; the two String keys are the whole request.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/updateOrderRemark", entityClazz = BaseDataEntity.class)
    DataMiner updateOrderRemark(@Param(key = "orderId") String orderId,
                                @Param(key = "orderRemark") String orderRemark,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * All three keys are Strings, including isMatchGoods, which getOrderList sends as an Integer.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/storeList", entityClazz = StoreListEntity.class)
    DataMiner getStoreList(@Param(key = "isMatchGoods") String isMatchGoods,
                           @Param(key = "type") String type,
                           @Param(key = "storeName") String storeName,
                           DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(path = "/zjf-wms/stockup/canReplaceGoodsList", contentType = "application/json; charset=utf-8", entityClazz = GetCanReplaceGoodsListEntity.class)
    DataMiner getCanReplaceGoodsList(@Param(key = "goodsId") String goodsId,
                                     @Param(key = "goodsName") String goodsName,
                                     @Param(key = "storeId") String storeId,
                                     @Param(key = "storeName") String storeName,
                                     @Param(key = "ids") String ids,
                                     DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Holds a single GetCanReplaceGoodsListModel, not a list.
     */
    class GetCanReplaceGoodsListEntity extends BaseDataEntity<GetCanReplaceGoodsListModel> {
    }

    /**
     * Goes to a /zjf-oms path, while most calls here use /zjf-wms. The caller's map is the JSON
     * body, and the reply is a list of AlterPriceResultModel.
     */
    @JavaApi
    @POST(path = "/zjf-oms/wavesPick/v2/updatePrice", contentType = "application/json; charset=utf-8", entityClazz = UpdataPriceEntity.class)
    DataMiner updatePrice(@MapParam ArrayMap<String, Object> params,
                          DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * type is an int here, unlike the String type key of getTotal. The reply is one
     * GoodsListTotalModel.
     */
    @JavaApi
    @GET(path = "/zjf-wms/appTakeGoods/goodsListTotal", entityClazz = GoodsListTotalEntity.class)
    DataMiner getGoodsListTotal(@Param(key = "storeId") String storeId,
                                @Param(key = "type") int type,
                                DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/rollBackCancelStore", entityClazz = BaseDataEntity.class)
    DataMiner rollBackCancelStore(@Param(key = "takeGoodsUniqueCodeId") String takeGoodsUniqueCodeId,
                                  DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * A JSON POST with two separate keys. updateOrderRemark, by contrast, is keyed by orderId and
     * posts without JSON.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/appendJstOrderSellerRemark", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner appendOrderSellerRemark(@Param(key = "orderGoodsId") String orderGoodsId,
                                      @Param(key = "remark") String remark,
                                      DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The key is spelled takeGoodsDetailsIds, unlike takeGoodsDetailIds in getOrderListV2. Keys
     * are sent exactly as written, so each must keep its own spelling.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/getChangeSupplierGoodsList", contentType = "application/json; charset=utf-8", entityClazz = GetChangeSupplierGoodsListEntity.class)
    DataMiner getChangeSupplierGoodsList(@Param(key = "goodsCode") String goodsCode,
                                         @Param(key = "storeId") String storeId,
                                         @Param(key = "takeGoodsDetailsIds") String takeGoodsDetailsIds,
                                         DataMiner.DataMinerObserver dataMinerObserver);


    class GetChangeSupplierGoodsListEntity extends BaseDataEntity<ArrayList<ChangeStoreGoodsModel>> {
    }


    /**
     * Submits the caller's map as the JSON body. searchLessPick uses the same LessPickEntity, so
     * both return a LessPickResultModel.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/less", contentType = "application/json; charset=utf-8", entityClazz = LessPickEntity.class)
    DataMiner submitLessPick(@MapParam ArrayMap<String, Object> params,
                             DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @GET(path = "/zjf-wms/purchasetakedetail/goodsList", entityClazz = ToPurchaseEntity.class)
    DataMiner getPurchaseGoodsList(@Param(key = "storeId") String storeId,
                                   DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * Returns an AliPayBillModel through StoreEntity, the same model that AliPayRecordEntity
     * carries. searchStorePick shares this entity.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/store", contentType = "application/json; charset=utf-8", entityClazz = StoreEntity.class)
    DataMiner submitStorePick(@MapParam ArrayMap<String, Object> params,
                              DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The amount comes back as a BigDecimal, so callers keep exact decimal values instead of a
     * double.
     */
    @JavaApi
    @GET(path = "/zjf-wms/purchaseRefundTakeApp/getCanDedutionAmount", entityClazz = CanDedutionEntity.class)
    DataMiner getCanDeductionAmount(@Param(key = "storeId") String storeId,
                                    DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The submit call for the xiaJia path. searchOffShelfPick posts a map to searchXiaJia, and
     * neither call declares a typed payload.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/xiaJia", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner submitOffShelfPick(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @GET(path = "/zjf-wms/takegoodsrecord/getAliPayRecord", entityClazz = AliPayRecordEntity.class)
    DataMiner getAliPayRecord(@Param(key = "taskNo") String taskNo,
                              DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The second call here on a /zjf-oms path, after updatePrice. No payload type is declared.
     */
    @JavaApi
    @POST(path = "/zjf-oms/wavesPick/cancelExp", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner cancelExpPick(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Sends only uniqueCode and reuses SearchCodeEntity, so its reply has the same SearchCodeModel
     * shape as searchGoodsCodeV3.
     */
    @JavaApi
    @GET(path = "/zjf-wms/goodsCode/searchCode", entityClazz = SearchCodeEntity.class)
    DataMiner searchGoodsByUniqueCode(@Param(key = "uniqueCode") String uniqueCode,
                                      DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(path = "/zjf-wms/purchasetakedetail/store", contentType = "application/json; charset=utf-8", entityClazz = PostPurchaseStoreEntity.class)
    DataMiner submitPurchaseStore(@MapParam ArrayMap<String, Object> params,
                                  DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Returns one PrintBarCodesModel for a single code, while printBarCodes returns a list for a
     * caller-built map.
     */
    @JavaApi
    @GET(path = "/zjf-wms/goodsCode/printBarCodeByUniqueCode", entityClazz = PrintBarCodeEntity.class)
    DataMiner getPrintBarCodeByUniqueCode(@Param(key = "uniqueCode") String uniqueCode,
                                          DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Has an untyped reply. validateStorePickV2 posts to the v2 path and returns a
     * PostStoreValidateModel, so choose the call by the reply the caller reads.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/storeValidate", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner validateStorePick(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver observer);

    /**
     * The plural key uniqueCodes takes one String that the caller builds. This POST sets no JSON
     * contentType.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/cancelSearchCode", entityClazz = BaseDataEntity.class)
    DataMiner cancelSearchCode(@Param(key = "uniqueCodes") String uniqueCodes,
                               DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Shares PostStoreValidateEntity with searchStoreValidateV2.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/v2/storeValidate", contentType = "application/json; charset=utf-8", entityClazz = PostStoreValidateEntity.class)
    DataMiner validateStorePickV2(@MapParam ArrayMap<String, Object> params,
                                  DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The payload is a boxed Boolean, so unboxing it to boolean throws if it is null.
     */
    @JavaApi
    @GET(path = "/zjf-wms/store/queryOfflinePaySwitch", entityClazz = QueryOfflinePaySwitchEntity.class)
    DataMiner queryOfflinePaySwitch(@Param(key = "storeId") String storeId,
                                    DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * All paging and filter keys come from the map. The reply is one ForSingleModel.
     */
    @JavaApi
    @GET(path = "/zjf-wms/takegoodsrecord/storedPage", entityClazz = ForSingleEntity.class)
    DataMiner getStoredPage(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Shares PrintBarCodesEntity with printBarCodesByStockUpList, so both return a list of
     * PrintBarCodesModel.
     */
    @JavaApi
    @POST(path = "/zjf-wms/goodsCode/printBarCode", contentType = "application/json; charset=utf-8", entityClazz = PrintBarCodesEntity.class)
    DataMiner printBarCodes(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The payload is a plain String rather than a model, so any structure inside it is left to the
     * caller.
     */
    @JavaApi
    @POST(path = "/zjf-wms/kuaimaiprint/getPrintData", contentType = "application/json; charset=utf-8", entityClazz = GetPrintDataEntity.class)
    DataMiner getPrintData(@MapParam ArrayMap<String, Object> params,
                           DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(path = "/zjf-wms/goodsCode/printBarCodeByStockUpList", contentType = "application/json; charset=utf-8", entityClazz = PrintBarCodesEntity.class)
    DataMiner printBarCodesByStockUpList(@MapParam ArrayMap<String, Object> params,
                                         DataMiner.DataMinerObserver dataMinerObserver);



    /**
     * The search counterpart of submitOffShelfPick; it also has no typed payload.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/searchXiaJia", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner searchOffShelfPick(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver observer);

    /**
     * The search counterpart of submitLessPick, with the same LessPickEntity reply.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/searchLess", contentType = "application/json; charset=utf-8", entityClazz = LessPickEntity.class)
    DataMiner searchLessPick(@MapParam ArrayMap<String, Object> params,
                             DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * The search counterpart of submitStorePick, with the same StoreEntity reply.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/searchStore", contentType = "application/json; charset=utf-8", entityClazz = StoreEntity.class)
    DataMiner searchStorePick(@MapParam ArrayMap<String, Object> params,
                              DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The search counterpart of validateStorePickV2, with the same reply type.
     */
    @JavaApi
    @POST(path = "/zjf-wms/wavesPick/v2/searchStoreValidate", contentType = "application/json; charset=utf-8", entityClazz = PostStoreValidateEntity.class)
    DataMiner searchStoreValidateV2(@MapParam ArrayMap<String, Object> params,
                                    DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * getReplaceGoodsMoneyView reuses this entity on a stockup path, so both return a
     * ChangeStoreGoodsPreModel.
     */
    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/getChangeSupplierPayInfo", contentType = "application/json; charset=utf-8", entityClazz = GetChangeSupplierPayInfoEntity.class)
    DataMiner getChangeSupplierPayInfo(@MapParam ArrayMap<String, Object> params,
                                       DataMiner.DataMinerObserver dataMinerObserver);


    @JavaApi
    @POST(path = "/zjf-wms/stockup/replaceGoodsMoneyView", contentType = "application/json; charset=utf-8", entityClazz = GetChangeSupplierPayInfoEntity.class)
    DataMiner getReplaceGoodsMoneyView(@MapParam ArrayMap<String, Object> params,
                                       DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * The map becomes the JSON body, and no payload type is declared.
     */
    @JavaApi
    @POST(path = "/zjf-wms/stockup/replaceGoods", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner replaceGoods(@MapParam ArrayMap<String, Object> params,
                           DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(path = "/zjf-wms/appTakeGoods/v2/changeGoodsSupplier", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner changeGoodsSupplier(@MapParam ArrayMap<String, Object> params,
                                  DataMiner.DataMinerObserver dataMinerObserver);


    class GetChangeSupplierPayInfoEntity extends BaseDataEntity<ChangeStoreGoodsPreModel> {
    }


    class StoreEntity extends BaseDataEntity<AliPayBillModel> {
    }

    class SearchCodeTakingListEntity extends BaseDataEntity<ArrayList<SearchCodeModel>> {
    }


    class QueryOfflinePaySwitchEntity extends BaseDataEntity<Boolean> {
    }

    class GetPrintDataEntity extends BaseDataEntity<String> {
    }

    class PrintBarCodesEntity extends BaseDataEntity<ArrayList<PrintBarCodesModel>> {
    }

    class PrintBarCodeEntity extends BaseDataEntity<PrintBarCodesModel> {
    }

    class SearchCodeEntity extends BaseDataEntity<SearchCodeModel> {
    }

    class PurchaseEndEntity extends BaseDataEntity<PurchaseEndModel> {
    }

    class ForSingleEntity extends BaseDataEntity<ForSingleModel> {
    }

    class AliPayRecordEntity extends BaseDataEntity<AliPayBillModel> {
    }

    class GoodsRecordEntity extends BaseDataEntity<GoodsRecordModel> {
    }


    class PostStoreValidateEntity extends BaseDataEntity<PostStoreValidateModel> {
    }

    class PostPurchaseStoreEntity extends BaseDataEntity<PostPurchaseStoreModel> {
    }

    /**
     * Fixes the payload as BigDecimal for getCanDeductionAmount.
     */
    class CanDedutionEntity extends BaseDataEntity<BigDecimal> {
    }

    class ToPurchaseEntity extends BaseDataEntity<ArrayList<ToPurchaseModel>> {
    }

    class GoodsListTotalEntity extends BaseDataEntity<GoodsListTotalModel> {
    }


    class LessPickEntity extends BaseDataEntity<LessPickResultModel> {
    }


    class UpdataPriceEntity extends BaseDataEntity<ArrayList<AlterPriceResultModel>> {
    }

    class OrderListEntity extends BaseDataEntity<ArrayList<OrderListModel>> {
    }


    class GoodsListEntity extends BaseDataEntity<ArrayList<GoodsListModel>> {
    }


    class StoreListEntity extends BaseDataEntity<ArrayList<StoreListModel>> {
    }

    /**
     * Gives getTotal a single Seller as its payload.
     */
    class SellerEntity extends BaseDataEntity<Seller> {
    }


}
