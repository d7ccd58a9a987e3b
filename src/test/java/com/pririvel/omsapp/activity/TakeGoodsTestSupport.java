/*
 * Test helpers for the take-goods screen, run against the local test server with Robolectric.
 * store fetches the store list through the app's own data layer and blocks until the callback sets
 * a flag, and openStore feeds that store into TakeGoodsActivity.createIntent. The other helpers
 * either walk the view tree (views, texts, row) or poll with waitUntil until a view, dialog,
 * window, text or server-side unique-code state appears. The polling helpers read shared app
 * state, such as the dialogs Robolectric has shown, the window root views and the server's
 * "stowage" data, so they only see what the test's earlier clicks have already caused.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.waitUntil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.service.StowageMiners;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * What the take-goods tests share: the store chip the stowage hub's 拿货单 list shows (from the
 * same store-list request), the take-goods screen it opens, views by type, and the stand-in's
 * state of a unique code.
 */
final class TakeGoodsTestSupport {

    private TakeGoodsTestSupport() {
    }

    /**
     * The store of the hub's list for the status (isMatchGoods) and type ("2" home delivery), as its
     * chip holds it.
     */
    static StoreListModel.DataBaseX store(String status, String type, final String storeId) {
        // One-element arrays let the anonymous observer write results back, because Java lets
        // inner classes capture only effectively final locals. found stays null if no store has
        // the id or if the request fails.
        final StoreListModel.DataBaseX[] found = new StoreListModel.DataBaseX[1];
        final boolean[] done = new boolean[1];
        // The first two parameters are passed straight through as the first two request arguments,
        // with an empty string as the third.
        ZData.create(StowageMiners.class).getStoreList(status, type, "", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                for (StoreListModel area : ((StowageMiners.StoreListEntity) dataMiner.getResponse()).getData()) {
                    for (StoreListModel.DataBaseX store : area.getStores()) {
                        // Every store in every area is checked, so if two areas list the same id,
                        // the last match is the one returned.
                        if (store.getStoreId().equals(storeId)) {
                            found[0] = store;
                        }
                    }
                }
                // done is set only after the whole list has been scanned, so the wait below never
                // returns with a half-filled result.
                done[0] = true;
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // An error also ends the wait, so a failed request makes store return null rather
                // than hang. The error is reported as handled by returning true.
                done[0] = true;
                return true;
            }
        }).setShowLoading(false).execute();
        waitUntil("the store list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        return found[0];
    }

    /**
     * The intent the hub's store chip starts (tab type, normal take-goods).
     */
    static Intent openStore(String storeId, String type) {
        // The tab type goes to store as its first argument with "0" as its second, and the intent
        // is built with that type and 0 as the last value.
        return TakeGoodsActivity.createIntent(RuntimeEnvironment.getApplication(), store(type, "0", storeId), type, 0);
    }

    /**
     * Walks the tree depth-first in pre-order and collects every view of the given class. A view
     * that is not VISIBLE is skipped together with its whole subtree. For example, take a visible
     * LinearLayout holding a visible TextView and a GONE FrameLayout that holds another TextView:
     * asking for TextView returns only the first one. If the root itself is hidden, the result is
     * empty.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            // The cast cannot fail, because type.isInstance has just checked it.
            found.add((T) root);
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static String state(StandInServer server, String uniqueCode) {
        // A linear scan of the server's "stowage" uniqueCodes array, which assumes each element is
        // a JSON object with a "uniqueCode" field. The first match wins, and null means the server
        // has no such code.
        for (Object code : server.data("stowage").getJSONArray("uniqueCodes")) {
            if (((JSONObject) code).getString("uniqueCode").equals(uniqueCode)) {
                return ((JSONObject) code).getString("state");
            }
        }
        return null;
    }

    /**
     * The list row (a RecyclerView item) that shows the text.
     */
    static View row(View root, String text) {
        // Climbs from the text's view until its parent is the RecyclerView, so the text must sit
        // inside a RecyclerView item for this loop to stop.
        View view = com.pririvel.omsapp.AppTestSupport.text(root, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The view of the row or dialog, waiting for it to show.
     */
    static <T extends View> T await(final View root, final int id) {
        waitUntil("view " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The lookup is repeated on each poll because the view may not exist yet. isShown
                // also requires every ancestor to be visible, not just the view.
                View view = root.findViewById(id);
                return view != null && view.isShown();
            }
        });
        // Looked up again after the wait, since the polled view was not kept. The generic
        // findViewById infers T.
        return root.findViewById(id);
    }

    static View awaitText(final View root, final String text) {
        waitUntil("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls with findText, which can give null, and returns through text only once
                // findText has found the text.
                return com.pririvel.omsapp.AppTestSupport.findText(root, text) != null;
            }
        });
        return com.pririvel.omsapp.AppTestSupport.text(root, text);
    }

    /**
     * The dialog shown last that is still up (the data layer's loading dialog aside), once there
     * is one.
     */
    static View dialog() {
        final android.app.Dialog[] found = new android.app.Dialog[1];
        waitUntil("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
                // Scans from the newest dialog back. The first one that is still showing and has
                // no framework_data_loading_message view wins. For example, with shown = [A
                // closed, B loading, C showing], the result is C. If C were the loading dialog,
                // the result would be B, provided B were showing.
                for (int i = shown.size() - 1; i >= 0; i--) {
                    if (shown.get(i).isShowing() && shown.get(i).findViewById(com.jalrator.android.framework.R.id.framework_data_loading_message) == null) {
                        found[0] = shown.get(i);
                        return true;
                    }
                }
                return false;
            }
        });
        // Returns the decor view so that callers can search the whole dialog window with the usual
        // view helpers.
        return found[0].getWindow().getDecorView();
    }

    /**
     * Ticks the goods row and taps its 备货; returns the dialog that opens.
     */
    static View stockUp(View row) {
        // The row's selector is ticked before the stock-up button is tapped, so the action runs
        // with this row checked.
        com.pririvel.omsapp.AppTestSupport.click(row.findViewById(com.fangzhibao.omsapp.R.id.selector_button));
        com.pririvel.omsapp.AppTestSupport.click(row.findViewById(com.fangzhibao.omsapp.R.id.tv_outofstock));
        return dialog();
    }

    static void awaitState(final StandInServer server, final String uniqueCode, final String state) {
        waitUntil(uniqueCode + " " + state, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Written as state.equals(...) so that a null result, meaning the code is not
                // found yet, keeps the wait going instead of throwing.
                return state.equals(state(server, uniqueCode));
            }
        });
    }

    /**
     * Connects the printer as the printer screen does: through PrinterManager with the device.
     */
    static void connectPrinter(com.jalrator.textile.common.activity.BaseActivity activity, String name, String address) {
        // Builds the device from the default Bluetooth adapter and sets its name on the
        // Robolectric shadow, because the connection is made with a BluetoothDeviceBean that wraps
        // this device.
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        org.robolectric.Shadows.shadowOf(device).setName(name);
        final boolean[] connected = new boolean[1];
        com.jalrator.textile.common.printer.PrinterManager.getInstance().connectBluetooth(activity,
                new com.jalrator.printer.models.BluetoothDeviceBean(device), false, new com.jalrator.textile.common.printer.OnConnectBluetoothCallBack() {
                    @Override
                    public void onConnectResult(boolean success) {
                        // Only a successful result ends the wait below. A false result leaves the
                        // flag false, so the wait continues.
                        connected[0] = success;
                    }
                });
        waitUntil("the printer connection", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connected[0];
            }
        });
    }

    /**
     * The text of every visible TextView, joined by new lines.
     */
    static String texts(View root) {
        StringBuilder text = new StringBuilder();
        for (android.widget.TextView view : views(root, android.widget.TextView.class)) {
            // Every visible TextView contributes its text plus a newline, so the result ends with
            // '\n', or is empty when there are none.
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    static void awaitShowing(final View root, final String part) {
        waitUntil("\"" + part + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match is a substring of the joined text, so part can be a fragment of one
                // view's text, or can span two views if it contains the newline between them.
                return texts(root).contains(part);
            }
        });
    }

    /**
     * The view showing the text in the window shown last that shows it (a popup, say).
     */
    static View window(final String text) {
        final View[] found = new View[1];
        waitUntil("a window showing \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Takes the current window root views on every poll and searches them from the end
                // of the list backwards. The loop stops at the first window where findText finds
                // the text.
                List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
                for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) {
                    found[0] = com.pririvel.omsapp.AppTestSupport.findText(roots.get(i), text);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }
}
