/*
 * Registers the main module's screens with Router under string keys, so other code can open a
 * screen by key instead of by class. OmsApplication.onCreate calls registerRoutes once at start,
 * after the settings, data layer and user are set up and just before UserRouter.registerRoutes.
 * The method only maps keys to classes and opens nothing itself. Several screens are reached under
 * two keys, so renaming or removing a key can break a caller that still uses the old name.
 */
package com.pririvel.omsapp;

import com.jalrator.textile.common.printer.ConnectBluetoothActivity;
import com.jalrator.textile.common.router.Router;
import com.pririvel.omsapp.activity.BarCodeActivity;
import com.pririvel.omsapp.activity.LaunchingActivity;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.activity.InfiniteDoverActivity;
import com.pririvel.omsapp.activity.PickUpActivity;
import com.pririvel.omsapp.activity.PickUpOuterActivity;
import com.pririvel.omsapp.activity.ScanSendOutGoodsActivity;
import com.pririvel.omsapp.activity.ScanSettingsActivity;
import com.pririvel.omsapp.activity.StatisticsActivity;
import com.pririvel.omsapp.activity.VoiceSetActivity;
import com.pririvel.omsapp.activity.InWarehouseCheckActivity;
import com.pririvel.omsapp.activity.NoPurchaseIntoStorageActivity;
import com.pririvel.omsapp.activity.PurchaseOrderListActivity;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageActivity;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.activity.ScanOutOfStorageListActivity;
import com.pririvel.omsapp.activity.StockCheckStaticsActivity;
import com.pririvel.omsapp.activity.StockHistoryCheckActivity;
import com.pririvel.omsapp.activity.StockListActivity;
import com.pririvel.omsapp.activity.StockRecordActivity;
import com.pririvel.omsapp.activity.StockRecordDetailActivity;
import com.pririvel.omsapp.activity.StockScanCheckActivity;
import com.pririvel.omsapp.activity.StockStoreListActivity;
import com.pririvel.omsapp.activity.WaitCheckActivity;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.activity.PutawayRecordActivity;
import com.pririvel.omsapp.activity.QrCodeReturnActivity;
import com.pririvel.omsapp.activity.QrCodeReturnHistoricalRecordActivity;
import com.pririvel.omsapp.activity.QrCodeReturnListActivity;
import com.pririvel.omsapp.activity.RegisterEntranceActivity;
import com.pririvel.omsapp.activity.ReturnPutawayActivity;
import com.pririvel.omsapp.activity.ReturnRegistrationActivity;
import com.pririvel.omsapp.activity.ReturnSoldOutActivity;
import com.pririvel.omsapp.activity.SalesReturnActivity;
import com.pririvel.omsapp.activity.SalesReturnDetailActivity;
import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.activity.SellerConfirmActivity;
import com.pririvel.omsapp.activity.SellerConfirmListActivity;
import com.pririvel.omsapp.activity.WarehouseStatisticsActivity;
import com.pririvel.omsapp.activity.RecordActivity;
import com.pririvel.omsapp.activity.ScanActivity;
import com.pririvel.omsapp.activity.SoldOutActivity;
import com.pririvel.omsapp.activity.SortingActivity;
import com.pririvel.omsapp.activity.TakeGoodsActivity;

/**
 * 注册主模块的路由
 */
public class OmsRouter {

    /**
     * Each key is the activity's simple class name, as the home menu's paths name them, plus the
     * keys the code opens by other names ("Home", "stowage").
     */
    public static void registerRoutes() {
        // The first screen of the main module; it has only its class-name key.
        Router.register("LaunchingActivity", LaunchingActivity.class);
        // "Home" and "MainActivity" both lead to MainActivity, so code that opens either name
        // reaches the same screen; removing one of them strands its callers.
        Router.register("Home", MainActivity.class);
        Router.register("MainActivity", MainActivity.class);
        // StowageActivity also has two keys: its class name for the home menu, and the short
        // "stowage" for code that opens it by that name.
        Router.register("StowageActivity", StowageActivity.class);
        Router.register("stowage", StowageActivity.class);
        Router.register("BarCodeActivity", BarCodeActivity.class);
        Router.register("PutawayRecordActivity", PutawayRecordActivity.class);
        Router.register("QrCodeReturnActivity", QrCodeReturnActivity.class);
        Router.register("QrCodeReturnHistoricalRecordActivity", QrCodeReturnHistoricalRecordActivity.class);
        Router.register("QrCodeReturnListActivity", QrCodeReturnListActivity.class);
        Router.register("RegisterEntranceActivity", RegisterEntranceActivity.class);
        Router.register("ReturnPutawayActivity", ReturnPutawayActivity.class);
        Router.register("ReturnRegistrationActivity", ReturnRegistrationActivity.class);
        Router.register("ReturnSoldOutActivity", ReturnSoldOutActivity.class);
        Router.register("SalesReturnActivity", SalesReturnActivity.class);
        Router.register("SalesReturnDetailActivity", SalesReturnDetailActivity.class);
        Router.register("SalesReturnListActivity", SalesReturnListActivity.class);
        Router.register("SellerConfirmActivity", SellerConfirmActivity.class);
        Router.register("SellerConfirmListActivity", SellerConfirmListActivity.class);
        // The screens above cover stowage, bar codes, QR-code returns, return registration and
        // put-away, sales returns and seller confirmation; each key is exactly the class's simple
        // name.
        Router.register("WarehouseStatisticsActivity", WarehouseStatisticsActivity.class);
        // stock and storage
        Router.register("InWarehouseCheckActivity", InWarehouseCheckActivity.class);
        // A new stock or storage screen needs a line like these whose key matches the name its
        // callers use, since a key with a different spelling is a different route.
        Router.register("NoPurchaseIntoStorageActivity", NoPurchaseIntoStorageActivity.class);
        Router.register("PurchaseOrderListActivity", PurchaseOrderListActivity.class);
        Router.register("PutInAndOutOfStorageActivity", PutInAndOutOfStorageActivity.class);
        Router.register("PutInAndOutOfStorageRecordActivity", PutInAndOutOfStorageRecordActivity.class);
        Router.register("ScanOutOfStorageListActivity", ScanOutOfStorageListActivity.class);
        Router.register("StockCheckStaticsActivity", StockCheckStaticsActivity.class);
        Router.register("StockHistoryCheckActivity", StockHistoryCheckActivity.class);
        Router.register("StockListActivity", StockListActivity.class);
        Router.register("StockRecordActivity", StockRecordActivity.class);
        Router.register("StockRecordDetailActivity", StockRecordDetailActivity.class);
        Router.register("StockScanCheckActivity", StockScanCheckActivity.class);
        Router.register("StockStoreListActivity", StockStoreListActivity.class);
        Router.register("WaitCheckActivity", WaitCheckActivity.class);
        // pick-up and handover, weigh-and-ship, scanner and voice settings
        Router.register("PickUpOuterActivity", PickUpOuterActivity.class);
        Router.register("PickUpActivity", PickUpActivity.class);
        // Statistics and weigh-and-ship screens share this block with pick-up.
        Router.register("InfiniteDoverActivity", InfiniteDoverActivity.class);
        Router.register("StatisticsActivity", StatisticsActivity.class);
        Router.register("ScanSendOutGoodsActivity", ScanSendOutGoodsActivity.class);
        Router.register("ScanSettingsActivity", ScanSettingsActivity.class);
        Router.register("VoiceSetActivity", VoiceSetActivity.class);
        // ConnectBluetoothActivity comes from the common printer package, not this module, but its
        // key is registered here so the main module can open it by name.
        Router.register("ConnectBluetoothActivity", ConnectBluetoothActivity.class);
        // take goods at a store, sorting with its records and 下架, scan into warehouse
        Router.register("TakeGoodsActivity", TakeGoodsActivity.class);
        Router.register("SortingActivity", SortingActivity.class);
        Router.register("RecordActivity", RecordActivity.class);
        Router.register("SoldOutActivity", SoldOutActivity.class);
        // Last key of the main module; UserRouter.registerRoutes runs right after this in
        // OmsApplication.
        Router.register("ScanActivity", ScanActivity.class);
    }
}
