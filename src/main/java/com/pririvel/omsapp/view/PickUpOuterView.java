/*
 * Shows a pull-to-refresh, paged list of handover records for the logged-in user, where each row
 * can open an address dialog or send an execute request. The framework asks createRefreshMiner or
 * createLoadMoreMiner for a request, and parseData passes the response to parseRecords, which
 * keeps the page model. hasMore then compares that model's total against currentPage. The
 * execution flag from setExecution goes into each page request and also hides the per-row execute
 * button, so only requests and bindings made after it is set see the new value. Row clicks start
 * their own requests, whose results appear as a toast or a dialog.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.CheckAddressModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * Pages of 10 rows, on refresh and on load-more alike, which the has-more check (page number
 * times 10) relies on.
 */
public class PickUpOuterView extends PTRListDataView {
    /**
     * Page last requested: 1 after a refresh, raised by each load-more, lowered again by a failed
     * one, and read by hasMore.
     */
    private int currentPage = 1;
    private boolean execution = false;
    private boolean hasMore;
    /**
     * Model from the latest parsed response; hasMore reads its total, so the has-more answer
     * always reflects the most recent page received.
     */
    private PickUpOuterModel pickUpModel;
    /**
     * Read once while the view is built, after the superclass constructor returns and before the
     * logged-out check below; its id goes into every page request.
     */
    User user = LoginManager.getUser();
    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseRecords(dataMiner);
    }

    public PickUpOuterView(Context context) {
        this(context,null);
    }

    public PickUpOuterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When no user is logged in, a toast asks the user to log in first and the hosting
        // activity is finished; the cast needs the context to be a BaseActivity.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(getContext(), "请先登录");
            ((BaseActivity) getContext()).finish();
        }
    }

    public void setExecution(boolean b){
        execution = b;
    }

    /**
     * Overwrites the page counter, e.g. setCurrent(3) makes the next load-more ask for page 4,
     * while a refresh still resets it to 1.
     */
    public void setCurrent(int i){
        currentPage = i;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at page 1 with 10 rows, so the counter matches what the list
        // shows.
        currentPage = 1;
        return ZData.create(OMSMiners.class).fetchHandoverPage(currentPage,execution,user.getUser_id(),10,observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request is built, so after pages 1 and 2 the next load-more asks
        // for page 3.
        currentPage ++;
        return ZData.create(OMSMiners.class).fetchHandoverPage(currentPage,execution,user.getUser_id(),10,observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<PickUpOuterModel.DataBaseX> parseRecords(DataMiner dataMiner){
        OMSMiners.PickUpOuterEntity entity = (OMSMiners.PickUpOuterEntity)dataMiner.getResponse();
        hasMore = entity.hasMore();
        pickUpModel = entity.getData();
        ArrayList<PickUpOuterModel.DataBaseX> dataBases = pickUpModel.getRecords();
        return dataBases;
    }

    @Override
    protected boolean hasMore(ArrayList arrayList) {
        // Worked example: currentPage 2 with total 25 gives 20 < 25, so more; currentPage 3 gives
        // 30, so no more. The list argument is not used.
        int num = NumberUtil.toInt(pickUpModel.getTotal());
        if(currentPage*10 < num){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX, ?> createAdapter() {
        RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX,SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(new CheckableSimpleView(viewGroup.getContext(),R.layout.pickupouter_item_view));
            }

            @Override
            protected void onBindItem(final SimpleViewHolder holder, final PickUpOuterModel.DataBaseX dataBase, int i) {
                ImageView imageView = ViewUtil.findView(holder.itemView,R.id.img_check);
                // The check icon follows the adapter's own checked state for position i, not a
                // field on the record.
                if(isItemChecked(i)){
                    imageView.setImageResource(R.mipmap.btn_check_sel);
                }else {
                    imageView.setImageResource(R.mipmap.btn_check_nor);
                }
                TextView textView = ViewUtil.findView(holder.itemView,R.id.tv_user_name);
                textView.setText(dataBase.getUserAccount());
                TextView textView1 = ViewUtil.findView(holder.itemView,R.id.tv_nottransfer_num);
                textView1.setText(dataBase.getNum());
                TextView textView2 = ViewUtil.findView(holder.itemView,R.id.tv_stay_back);
                textView2.setText(dataBase.getNumReturn());
                TextView textView3 = ViewUtil.findView(holder.itemView,R.id.sure_to_perform);
                // With execution on, the execute button is removed from the row layout with GONE.
                if(execution){
                    textView3.setVisibility(View.GONE);
                }
                textView3.setText("确定执行");
                // Tapping the account name fetches that row's user detail by uuid and shows it in
                // a single-button dialog.
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.create(OMSMiners.class).fetchUserDetail(dataBase.getUuid(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Builds and shows the dialog inside the Runnable passed to
                                // TaskUtil.runOnUiThread, not directly in the callback.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OMSMiners.SiteEntity siteEntity = (OMSMiners.SiteEntity)dataMiner.getResponse();
                                        CheckAddressModel siteModel = siteEntity.getData();
                                        // The message puts account, name, mobile and address on
                                        // separate lines; the address joins province, city, area
                                        // and street text with no separator.
                                        ZAlertDialog.create(holder.itemView.getContext())
                                                .setTitleText("查看地址")
                                                .setMessageText((CharSequence)("用户账号："+siteModel.getAccount()+"\n" + "用户姓名："+siteModel.getUserName()+"\n" + "手机号：" + siteModel.getMobile()+ "\n"+ "详细地址：" + siteModel.getProvinceName()+
                                                        siteModel.getCityName()+siteModel.getAreaName()+ siteModel.getAddress()))
                                                .setPositiveText("关闭").setSingleButton().showDialog();
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                    }
                });

                // The execute button sends the row's uuid; success only shows a toast and leaves
                // the list unchanged, so the row stays until the next refresh.
                textView3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.create(OMSMiners.class).executeOrder(dataBase.getUuid(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                ToastUtil.show(PickUpOuterView.this.getContext(),"已执行");
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PickUpOuterModel.DataBaseX>() {
            @Override
            public void onItemClick(View view, PickUpOuterModel.DataBaseX dataBase, int i) {
            }
        }).setOnItemCheckListener(new RecyclerViewBaseAdapter.OnItemCheckListener<PickUpOuterModel.DataBaseX>() {
            @Override
            public void onItemCheckChanged(int i, PickUpOuterModel.DataBaseX dataBase, boolean b) {

            }
        });
        return adapter;
    }
}
