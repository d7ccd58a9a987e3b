/*
 * Shows the picking list: a pull-to-refresh view whose loaded data is a list of areas, each drawn
 * as a block of clickable store names, under a summary grid of seller figures. The fields
 * orderStatus and serviceStock drive both parts. createDataMiner sends them when the list is
 * fetched, and showFilterMenu, applyStatus and the StowageEvent subscriber change orderStatus,
 * pick summaryType, call getTotal and then refresh the list. getTotal stores the fetched Seller in
 * a shared field and redraws the summary on the UI thread, and renderStoreList redraws it again on
 * each list load. After each render a store-count text goes to the OnSendStoreSum listener, if one
 * is set.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.model.Seller;
import com.pririvel.omsapp.model.SellerModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拣货单和拿货单
 */
public class PickingListView extends PTRDataView {
    private TextView totalPriceText;
    private TextView refreshTimeText;
    private String orderStatus = "0"; //0-待拿货，1-已配货，2-拿货异常，3-待采购
    private SortButton filterButton;
    private SimpleGridView sellerGrid;
    /**
     * Last summary fetched by getTotal. It stays null until the first success, and while it is
     * null updateSummary changes nothing.
     */
    private Seller seller;
    /**
     * Optional receiver of the store-count text built at the end of renderStoreList.
     */
    private OnSendStoreSum storeSumListener;
    /**
     * Last status received from a StowageEvent; it is only written here and then passed to
     * applyStatus.
     */
    private String stowageStatus;
    private RelativeLayout tabLayout;
    private LinearLayout storeContainer;
    /**
     * Store-name filter sent with each list request; setStoreName changes it and the next load
     * uses it.
     */
    private String storeName;
    /**
     * Mode set by setHomeDeliveryServiceStock. Modes 0 and 2 show the area list. Mode 2 also uses
     * the second filter menu and requests list type "2". Mode 1 makes getTotal send stowage type
     * 3.
     */
    private int serviceStock = 0;
    /**
     * setHomeDeliveryServiceStock and applyStatus also set this to "2" in mode 2.
     */
    private String summaryType ="0"; //0:待拿货汇总;1:待采购汇总

    /**
     * The item is cast to the list type that parseData returns, and the area blocks are rebuilt
     * from it.
     */
    @Override
    protected void bindData(View convertView, Object item) {
        renderStoreList(convertView, (ArrayList<StoreListModel>)item);
    }

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseStoreList(dataMiner);
    }

    public PickingListView(Context context) {
        this(context, null);
    }

    /**
     * loadData runs before any setter can be called, so the first load starts from the field
     * defaults: orderStatus "0", serviceStock 0 and no store name. Pull-to-refresh is wired to
     * getTotal, and load-more does nothing.
     */
    public PickingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadData();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView sender) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView sender) {

            }
        });
    }

    /**
     * 设置物流类型，为 0 或 2 时显示分区门店列表
     */
    public void setHomeDeliveryServiceStock(int serviceStock) {
        // The null checks let this run before createContentView has found the views; in that case
        // only the fields change.
        this.serviceStock = serviceStock;
        if (tabLayout != null)
            tabLayout.setVisibility(serviceStock ==0||serviceStock==2?View.VISIBLE: View.GONE);
        if (storeContainer != null)
            storeContainer.setVisibility(serviceStock ==0||serviceStock==2?View.VISIBLE: View.GONE);
        // Modes 0, 1 and 2 map to summary types "0", "1" and "2"; any other value leaves
        // summaryType unchanged.
        if (serviceStock ==0){
            summaryType="0";
        }else if (serviceStock ==1){
            summaryType="1";
        }else if (serviceStock ==2){
            summaryType="2";
        }

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Mode 2 sends list type "2" and every other mode sends "0", together with the current
        // status and store-name filter. The response is handled by parseStoreList.
        return ZData.create(StowageMiners.class).getStoreList(orderStatus,serviceStock == 2?"2":"0",storeName, observer);
    }

    /**
     * Expects the response to be a StoreListEntity; the list returned here is what bindData
     * receives.
     */
    protected ArrayList<StoreListModel> parseStoreList(DataMiner miner) {
        StowageMiners.StoreListEntity storeListEntity = (StowageMiners.StoreListEntity) miner.getResponse();
        return storeListEntity.getData();
    }

    @Override
    protected View createContentView(Context context) {
        View contentView = View.inflate(context, R.layout.pick_list_view,null);
        // Registers this view for StowageEvent so that Stowage can later update filterButton,
        // which is looked up next.
        EventBusHelper.register(getContext(), this);
        refreshTimeText = ViewUtil.findView(contentView, R.id.tv_total_refresh_time);
        filterButton = ViewUtil.findView(contentView, R.id.tv_type);
        totalPriceText = ViewUtil.findView(contentView, R.id.tv_total_price);
        sellerGrid = ViewUtil.findView(contentView, R.id.grid_seller);
        tabLayout = ViewUtil.findView(contentView, R.id.rl_tab);
        storeContainer = ViewUtil.findView(contentView, R.id.lv_store);
        // The first button title follows orderStatus. In mode 2 only statuses "0" and "2" have a
        // title, so any other status keeps the title from the layout.
        if (serviceStock == 2){
            if (StringUtil.isEqual("0", orderStatus)) {
                filterButton.setTitle("待拿货");
            } else if (StringUtil.isEqual("2", orderStatus)) {
                filterButton.setTitle("拿货异常");
            }
        }else {

            if (StringUtil.isEqual("0", orderStatus)) {
                filterButton.setTitle("待拿货");
            } else if (StringUtil.isEqual("1", orderStatus)) {
                filterButton.setTitle("已配货");
            } else if (StringUtil.isEqual("2", orderStatus)) {
                filterButton.setTitle("拿货异常");
            } else if (StringUtil.isEqual("3", orderStatus)) {
                filterButton.setTitle("待采购");
            }
        }

        filterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterMenu(filterButton);
            }
        });
        return contentView;
    }

    /**
     * Anchors a popup to the filter button, built from pending_filter_menu2 in mode 2 and from
     * pending_filter_menu otherwise. The picked item sets orderStatus, may refetch the summary,
     * and reloads the list.
     */
    private void showFilterMenu(final SortButton button) {
        PopupMenu popup = new PopupMenu(getContext(), button);
        MenuInflater inflater = popup.getMenuInflater();
        //第一个参数:用于指定我们通过哪一个资源文件来创建菜单
        //第二个参数:用于指定我们的菜单项将添加到哪一个Menu对象当中
        inflater.inflate(serviceStock ==2?R.menu.pending_filter_menu2 :R.menu.pending_filter_menu, popup.getMenu());
        // 通过代码设置popup菜单项点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The picked title is shown even when the item matches no branch below;
                // orderStatus then stays as it was.
                button.setTitle(item.getTitle());
                if (serviceStock == 2){
                    if (item.getItemId() == R.id.pending) {
                        orderStatus = "0";
                    } else  if (item.getItemId() == R.id.soldout) {
                        orderStatus = "2";
                    }
                    // Mode 2 always refetches the summary with type "2". In other modes only
                    // statuses "0" and "3" refetch it, with types "0" and "1", so statuses "1" and
                    // "2" keep the last fetched summary.
                    summaryType = "2";
                    getTotal();
                }else {
                    if (item.getItemId() == R.id.pending) {
                        orderStatus = "0";
                    } else if (item.getItemId() == R.id.allocation) {
                        orderStatus = "1";
                    } else  if (item.getItemId() == R.id.soldout) {
                        orderStatus = "2";
                    } else  if (item.getItemId() == R.id.purchase) {
                        orderStatus = "3";
                    }
                    if (StringUtil.isEqual(orderStatus,"0")){
                        summaryType = "0";
                        getTotal();
                    }else if (StringUtil.isEqual(orderStatus,"3")){
                        summaryType = "1";
                        getTotal();
                    }
                }
                // Reloads the store list with the new orderStatus. Returning false reports the
                // click as not consumed.
                refresh();
                return false;
            }
        });
        // 显示出PopupMenu
        popup.show();
    }

    @Override
    protected View findScrollableView(View view) {
        // Uses the layout's NestedScrollView as the pull target when it exists, and otherwise
        // falls back to the default lookup.
        NestedScrollView scrollView =  ViewUtil.findView(view, R.id.scroll_view);
        if (scrollView != null) {
            return scrollView;
        }

        return super.findScrollableView(view);
    }

    /**
     * Fetches the seller summary for the current summaryType. serviceStock 1 sends stowage type 3
     * and any other mode sends 1. On success the Seller is stored, then the update-time text and
     * the grid are set on the UI thread. onDataError returns false and leaves the view unchanged.
     */
    public void getTotal() {
        int stowageType = serviceStock == 1?3:1;
        ZData.create(StowageMiners.class).getTotal(summaryType,stowageType,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StowageMiners.SellerEntity sellerEntity = (StowageMiners.SellerEntity) dataMiner.getResponse();
                // Stored before the runnable is posted, so that updateSummary reads the new value.
                seller = sellerEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String date = DateTimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");
                        refreshTimeText.setText("注：汇总数据更新于" + date);
                        updateSummary();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * 更新数据汇总
     */
    private void updateSummary() {
        // Rebuilds the total text and a grid of six title/value cells from the stored Seller.
        // Status "3" labels the total and the fifth cell for purchasing, and any other status
        // labels them for taking goods. Both branches read the same getters.
        final ArrayList<SellerModel> sellerList = new ArrayList<>();
        if (seller != null) {
            if (StringUtil.isEqual(orderStatus, "3")) {
                totalPriceText.setText("待采购总计：" + seller.getTakeGoods());
                sellerList.add(new SellerModel("本月指派", seller.getMonthAssign()));
                sellerList.add(new SellerModel("本月完成", seller.getMonthFinish()));
                sellerList.add(new SellerModel("绩效", seller.getPerformance()));
                sellerList.add(new SellerModel("当日指派", seller.getDayAssign()));
                sellerList.add(new SellerModel("待采购", seller.getWaitTakeGoods()));
                sellerList.add(new SellerModel("当日完成", seller.getDayFinish()));
            } else {
                totalPriceText.setText("拿货总计：" + seller.getTakeGoods());
                sellerList.add(new SellerModel("本月指派", seller.getMonthAssign()));
                sellerList.add(new SellerModel("本月完成", seller.getMonthFinish()));
                sellerList.add(new SellerModel("绩效", seller.getPerformance()));
                sellerList.add(new SellerModel("当日指派", seller.getDayAssign()));
                sellerList.add(new SellerModel("待拿货", seller.getWaitTakeGoods()));
                sellerList.add(new SellerModel("当日完成", seller.getDayFinish()));
            }
            // A new adapter is set on every call so the grid shows the list just built; six cells
            // in three columns make two rows.
            sellerGrid.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getCount() {
                    return ListUtil.size(sellerList);
                }

                @Override
                public View getView(Context context, int position) {
                    SellerModel s = sellerList.get(position);
                    final View sellerView = View.inflate(context, R.layout.item_seller_nh, null);
                    TextView title =  ViewUtil.findView(sellerView, R.id.tv_title);
                    TextView value =  ViewUtil.findView(sellerView, R.id.tv_value);
                    title.setText(s.title);
                    value.setText(s.value);
                    return sellerView;
                }

                @Override
                public int getColumnCount() {
                    return 3;
                }
            });
        }
    }

    /**
     * Builds one block per area, with its stores in a flow layout, and counts stores for the
     * listener. The summary grid is redrawn first from the last fetched Seller, so a list load
     * also refreshes the figures already held.
     */
    protected void renderStoreList(View contentView, ArrayList<StoreListModel> storeList) {
        updateSummary();
        //得到一个图片资源
        Drawable drawable= getContext().getResources().getDrawable(R.mipmap.di_icon);
        //调用setBounds 方法
        drawable.setBounds(0,0, DensityUtil.dip2px(getContext(), 15),DensityUtil.dip2px(getContext(), 15));

        Drawable drawable2= getContext().getResources().getDrawable(R.mipmap.print_icon);
        //调用setBounds 方法
        drawable2.setBounds(0,0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        Drawable drawable3= getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        //调用setBounds 方法
        drawable3.setBounds(0,0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        // Clears the previous load's blocks so that repeated loads do not stack.
        storeContainer.removeAllViews();
        int areaCount = ListUtil.size(storeList);
        int margin = DensityUtil.dip2px(getContext(), 5);
        // Sums store counts across areas only while orderStatus is "0" or "3". For example, areas
        // with 4 and 2 stores give 6; any other status leaves it at 0.
        int waitBuyStoreCount = 0;
        for (int i = 0; i < areaCount; i++) {
            final StoreListModel areaStore = storeList.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ViewGroup areaLayout = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            lp.setMargins(0,0,margin,margin);
            FlowLayout flowLayout =  ViewUtil.findView(areaLayout, R.id.fl_store);
            TextView areaTextView =  ViewUtil.findView(areaLayout, R.id.tv_area);
            TextView tvTotalStore =  ViewUtil.findView(areaLayout, R.id.tv_store_count);
            areaTextView.setText(areaStore.getShopArea() + "区");
            int storeCount = ListUtil.size(areaStore.getStores());
            tvTotalStore.setText("共" + storeCount + "家店铺");

            if (StringUtil.isEqual(orderStatus,"3")||StringUtil.isEqual(orderStatus,"0")){
                waitBuyStoreCount=waitBuyStoreCount+storeCount;
            }
            flowLayout.removeAllViews();
            for (int j = 0; j < storeCount; j++) {
                final  StoreListModel.DataBaseX store = areaStore.getStores().get(j);
                final  FlowLayout.LayoutParams flLp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View storeView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name,null);
                TextView storeName = storeView.findViewById(R.id.tv_store_name);

                // Counts that are zero or cannot be parsed (the default is 0) are left off the
                // label, so a count of 5 adds [5] after the shop name and a count of 0 adds
                // nothing.
                int totalGoodsNum = NumberUtil.parseInt(store.getTotalGoodsNums(), 0);
                // Each flag equal to "1" appends a tag, and each setForegroundColor or setDrawable
                // styles the piece appended just before it: [唯], [分] and [JIT] get #E50083 and [延]
                // gets #0FB983. The text 图片 is appended only when deductionSwitch is 1, printFlag
                // is "1" or openAccountType is 3, and each time it carries the matching icon.
                RxTextTool.from(store.getShopName() + (totalGoodsNum > 0 ? "[" + totalGoodsNum + "]" : ""))
                        .append(StringUtil.isEqual(store.getIsWph(), "1") ? "[唯]" : "")
                        .setForegroundColor(Color.parseColor("#E50083")).append(StringUtil.isEqual(store.getIsFx(), "1") ? "[分]" : "")
                        .setForegroundColor(Color.parseColor("#E50083")).append(StringUtil.isEqual(store.getIsJit(), "1") ? "[JIT]" : "")

                        .setForegroundColor(Color.parseColor("#E50083")).append(StringUtil.isEqual(store.getDelayFlag(), "1") ? "[延]" : "")
                        .setForegroundColor(Color.parseColor("#0FB983"))
                        .append(store.getDeductionSwitch()==1?"图片":"") .setDrawable(drawable).append(StringUtil.isEqual(store.getPrintFlag(),"1")?"图片":"") .setDrawable(drawable2)

                        .append(store.getOpenAccountType()==3?"图片":"") .setDrawable(drawable3)
                        .applyTo(storeName);
                // Opens the take-goods screen for this store with the current status and mode.
                // Only mode 2 with status "2" passes "1"; every other case passes orderStatus
                // unchanged.
                ViewUtil.setOnClickListener(storeName, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(TakeGoodsActivity.createIntent(getContext(), store, (serviceStock ==2&&orderStatus.equals("2"))?"1":orderStatus,serviceStock));
                    }
                });
                flLp.setMargins(margin,margin *2,margin,0);
                flowLayout.addView(storeView,flLp);
            }
            storeContainer.addView(areaLayout,lp);
        }

        // Only statuses "3" and "0" produce a text such as 待拿门店：6; any other status sends an empty
        // string to the listener.
        String storeSum="";
        if (StringUtil.isEqual(orderStatus,"3")){
            storeSum="待采门店："+waitBuyStoreCount;
        }else if (StringUtil.isEqual(orderStatus,"0")){
            storeSum="待拿门店："+waitBuyStoreCount;
        }

        if (storeSumListener!=null){
            storeSumListener.onStoreSum(storeSum);
        }

    }


    /**
     * Does not reload anything; createDataMiner reads the value on the next list request.
     */
    public void setStoreName(String  mStoreName) {
        this.storeName=mStoreName;
    }

    /**
     * Runs on the main thread, so the status can update filterButton directly. It only receives
     * events once createContentView has registered the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Stowage(StowageEvent event) {
        stowageStatus = event.getStatus();
        applyStatus(stowageStatus);
    }

    /**
     * Sets orderStatus, button title and summary type, then reloads the list. In mode 2 status "2"
     * is titled 拿货异常 and the summary is always refetched with type "2".
     */
    private void applyStatus(String status) {
        orderStatus = status;
        if (serviceStock ==2){
            if ("0".equals(status)) {
                filterButton.setTitle("待拿货");
            } else if ("2".equals(status)) {
                filterButton.setTitle("拿货异常");
            }
            summaryType="2";
            getTotal();

        }else {
            if ("0".equals(status)) {
                filterButton.setTitle("待拿货");
            } else if ("1".equals(status)) {
                filterButton.setTitle("已配货");
            } else if ("2".equals(status)) {
                filterButton.setTitle("拿货异常");
            } else if ("3".equals(status)) {
                filterButton.setTitle("待采购");
            }

            // Outside mode 2 the summary is refetched only for statuses "0" and "3", which matches
            // showFilterMenu.
            if (StringUtil.isEqual(orderStatus,"0")){
                summaryType = "0";
                getTotal();
            }else if (StringUtil.isEqual(orderStatus,"3")){
                summaryType = "1";
                getTotal();
            }
        }
        refresh();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops the notifications.
     */
    public void setOnSendStoreSum(OnSendStoreSum onSendStoreSum) {
        this.storeSumListener = onSendStoreSum;
    }

    /**
     * Called once per render with the text built from the store count, or with an empty string
     * when the status is not "0" or "3".
     */
    public interface OnSendStoreSum{
        void onStoreSum(String storeSum);
    }
}
