/*
 * Shows handover and return statistics per account, fetched in one request for the logged-in user
 * with paging turned off. Each row displays the account name and four counts: handed over today,
 * awaiting handover, returned today and awaiting return.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.StatisticalDetailModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class StatisticalDetailView extends PTRListDataView<StatisticalDetailModel> {

    /**
     * Read once when the view is constructed, so every later refresh keeps using this user's id.
     */
    User user = LoginManager.getUser();

    public StatisticalDetailView(Context context) {
        this(context, null);
    }

    public StatisticalDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Runs on every pull-to-refresh and replaces the whole list with the rows returned for
        // this user id.
        return ZData.create(OMSMiners.class).fetchHandoverStatistics(user.getUser_id(), observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // A null load-more miner matches setCanLoadMore(false): all rows come from the refresh.
        return null;
    }
    @Override
    protected RecyclerViewBaseAdapter<StatisticalDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StatisticalDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.statistics_detail_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final StatisticalDetailModel object, int position) {
                TextView mTextView = (TextView) holder.itemView.findViewById(R.id.tv_user_account);
                mTextView.setText(object.getUserAccount());
                TextView tv_todayHandeCount = (TextView) holder.itemView.findViewById(R.id.tv_todayHandeCount);
                tv_todayHandeCount.setText(object.getTodayHandeCount());

                TextView tv_toBeHandeCount = (TextView) holder.itemView.findViewById(R.id.tv_toBeHandeCount);
                tv_toBeHandeCount.setText(object.getToBeHandeCount());

                TextView tv_todayReturnCount = (TextView) holder.itemView.findViewById(R.id.tv_todayReturnCount);
                tv_todayReturnCount.setText(object.getTodayReturnCount());

                TextView tv_toReturnCount = (TextView) holder.itemView.findViewById(R.id.tv_toReturnCount);
                tv_toReturnCount.setText(object.getToReturnCount());

            }
        };
    }
}
