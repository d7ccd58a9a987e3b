/*
 * Shows the home menu as a pull-to-refresh list with load-more turned off. The refresh miner
 * fetches the menu, parseMenus takes the list out of the response entity, and the adapter draws
 * each entry with its name and an icon. An entry's trimmed type picks the coloured or gray version
 * of its icon. The same type decides what a tap does: "1" opens the entry's route and then calls
 * the optional child-menu listener. Construction first checks the login state and, when logged
 * out, closes the hosting activity and sends the user to the login page.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class HomeMenuView extends PTRListDataView<HomeMenuModel> {
    /**
     * Optional callback, set through setIonOpenChildMenu. It stays null until then, so every use
     * is null-checked.
     */
    private IonOpenChildMenu childMenuListener;

    /**
     * Delegates to the two-argument constructor, so the login check also runs for views created in
     * code.
     */
    public HomeMenuView(Context context) {
        this(context, null);
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is off to match createLoadMoreMiner, which returns null, so the whole menu
        // arrives in one refresh.
        setCanLoadMore(false);
        setMode(2);
        // When logged out, a toast asks the user to log in, the hosting activity is finished, and
        // loginRedirect clears the session and opens the login page. Because of the cast, the view
        // must sit in a BaseActivity whenever this branch runs.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(getContext(), "请先登录");
            ((BaseActivity) getContext()).finish();
            // loginRedirect comes from a field initializer, so it is already set here: instance
            // initializers run right after super returns and before the rest of this body.
            loginRedirect.run();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<HomeMenuModel, ?> createAdapter() {
        // Items use plain SimpleViewHolders, and each bind looks its child views up again instead
        // of caching them in the holder.
        return new RecyclerViewBaseAdapter<HomeMenuModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), com.fangzhibao.omsapp.R.layout.home_menu_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, HomeMenuModel menuModel, int po) {
                ImageView img = ViewUtil.findView(holder.itemView, com.fangzhibao.omsapp.R.id.img_menu);
                TextView name = ViewUtil.findView(holder.itemView, com.fangzhibao.omsapp.R.id.tv_menu);
                name.setText(menuModel.getName());

                // The type is trimmed, so a value such as " 1" still counts as enabled; getType
                // must not return null here. Only "1" gives the coloured image and any other value
                // gives the gray one.
                String type = menuModel.getType().trim();
                // The icon key selects a pair of images. For example, key "print_ce_icon" with
                // type "1" sets print_ce_icon, and with type "0" sets print_gray_icon. A key with
                // no matching case leaves the image's background as it was, and a null key throws,
                // as any switch on a String does.
                switch (menuModel.getIcon()) {
                    case "stowage_ce_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stowage_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stowage_gray_icon);
                        }
                        break;
                    case "sorting_ce_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.sorting_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.sorting_gray_icon);
                        }
                        break;
                    case "pink_up_ce_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.pink_up_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.pink_up_gray_icon);
                        }
                        break;
                    case "print_ce_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.print_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.print_gray_icon);
                        }
                        break;
                    case "scan_ce_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.scan_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.scan_gray_icon);
                        }
                        break;
                    case "barcode_scanner_iocn":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.barcode_ce_iocn);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.barcode_gray_iocn);
                        }
                        break;
                    case "return_registration_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_registration_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_registration_icon_gray);
                        }
                        break;
                    case "sales_return_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.sales_return_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.sales_return_icon_gray);
                        }
                        break;
                    case "return_putaway_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_putaway_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_putaway_icon_gray);
                        }
                        break;
                    case "return_sold_out_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_soldout_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.return_soldout_icon_gray);
                        }
                        break;
                    case "in_ware_house_check_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.in_ware_house_check_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.in_ware_house_check_icon_gray);
                        }
                        break;
                    case "scan_send_out_goods_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.scan_send_out_goods_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.scan_send_out_goods_icon_gray);
                        }
                        break;
                    case "no_purchase_into_storage_goods_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.no_purchase_into_storage_goods_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.no_purchase_into_storage_goods_icon_gray);
                        }
                        break;
                    case "stock_check_statics_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.icon_stock_check_statics_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.icon_stock_check_statics_gray);
                        }
                        break;
                    case "stock_store_list_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stock_store_list_icon_red);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stock_store_list_icon_gray);
                        }
                        break;
                    // This key reuses the stowage image pair, so the entry looks the same as the
                    // stowage entry.
                    case "home_delivery_service_stock_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stowage_ce_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.stowage_gray_icon); //灰色
                        }
                        break;
                    case "voice_set_list_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.voice_set_list_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.voice_set_list_gray_icon); //灰色
                        }
                        break;
                    case "pick_up_goods_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.pick_up_goods_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.pick_up_goods_gray_icon); //灰色
                        }
                        break;
                    case "put_in_out_storage_icon":
                        if (StringUtil.isEqual(type, "1")) {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.put_in_out_storage_icon);
                        } else {
                            img.setBackgroundResource(com.fangzhibao.omsapp.R.mipmap.put_in_out_storage_gray_icon); //灰色
                        }
                        break;
                }
            }

        }.setItemBackground(R.drawable.ui_transparent_bg_selector).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<HomeMenuModel>() {
            // Tap handling reads the same trimmed type as binding, so an entry drawn gray never
            // opens a route.
            @Override
            public void onItemClick(View v, HomeMenuModel menuModel, int po) {
                String type = menuModel.getType().trim();
                // The type is trimmed as for the icon. Only "0" shows the no-permission
                // toast and only "1" opens the route; any other value does nothing on tap.
                if (StringUtil.isEqual(type, "0")) {
                    ToastUtil.show(getContext(), "该账户无权限");
                } else if (StringUtil.isEqual(type, "1")) {
                    // home delivery stock reuses the stowage page with a flag
                    if (StringUtil.isEqual("HomeDeliveryServiceStock", menuModel.getPath())) {
                        // The rewritten path is stored back in the model. Later taps on the same
                        // model therefore no longer match "HomeDeliveryServiceStock" and open the
                        // stored path directly.
                        menuModel.setPath("stowage?homeDeliveryServiceStock=1");
                    }
                    // Router resolves the path string. The child-menu listener is told only after
                    // the route has been requested, and only for type "1".
                    Router.open(getContext(), menuModel.getPath());
                    if (childMenuListener != null) {
                        childMenuListener.open();
                    }
                }
            }
        });
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh calls fetchHomeMenu with the argument 5 and with the miner's loading display
        // switched off.
        return ZData.create(OMSMiners.class).fetchHomeMenu(5, observer).setShowLoading(false);
    }

    @Override
    protected ArrayList<HomeMenuModel> parseData(DataMiner dataMiner) {
        // Delegates to parseMenus, which is protected and can be overridden by subclasses.
        return parseMenus(dataMiner);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // There is no load-more miner, which matches setCanLoadMore(false) in the constructor.
        return null;
    }

    protected ArrayList<HomeMenuModel> parseMenus(DataMiner dataMiner) {
        // The response is cast to HomeMenuEntity, so any other response type throws
        // ClassCastException. The entity's list is returned as it is, with no null or empty check
        // here.
        OMSMiners.HomeMenuEntity entity = (OMSMiners.HomeMenuEntity) dataMiner.getResponse();
        ArrayList<HomeMenuModel> models = entity.getData();
        return models;
    }

    /**
     * Logs out first, then opens the login route only when ActivitiesManager reports no
     * LoginActivity, so a login page already on the stack is not opened a second time.
     */
    private Runnable loginRedirect = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            if (!ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
                Router.open(getContext(), "LoginActivity");
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null stops the tap callback.
     */
    public void setIonOpenChildMenu(IonOpenChildMenu ionOpenChildMenu) {
        this.childMenuListener = ionOpenChildMenu;
    }

    /**
     * Callback run after a permitted menu entry has opened its route.
     */
    public interface IonOpenChildMenu {
        void open();
    }
}
