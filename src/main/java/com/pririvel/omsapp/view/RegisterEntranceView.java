/*
 * Shows today's parcel registrations per courier company. One refresh fetches every record, and
 * paging is off. parseData adds up the totals of all records, hands the sum to the Statistics
 * listener, and only then returns the records unchanged as rows. Each row shows the company name
 * and its count followed by "件". The listener must be set through setStatistics before the first
 * refresh answer is parsed.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.RegisterEntranceModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 快递登记统计：今天按快递公司登记的包裹数，一家一行；各行数量之和报给 Statistics
 */
public class RegisterEntranceView extends PTRListDataView<RegisterEntranceModel> {

    /**
     * Receives the summed count of every refresh.
     */
    private Statistics statistics;

    public RegisterEntranceView(Context context) {
        this(context, null);
    }

    public RegisterEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The whole day's list comes in one answer.
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(AfterSaleMiners.class).fetchLogisticsRegistrationRecords(observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<RegisterEntranceModel> parseData(DataMiner miner) {
        // The refresh miner's response is read as RegisterEntranceEntity, and its data list
        // becomes the rows as is.
        ArrayList<RegisterEntranceModel> records = ((AfterSaleMiners.RegisterEntranceEntity) miner.getResponse()).getData();
        // For example, records with totals 3, 5 and 2 report 10.
        int total = 0;
        for (RegisterEntranceModel record : records) {
            total += record.getTotal();
        }
        // Answers arrive on the main thread, after the screen has set the listener.
        statistics.onStatistics(total);
        return records;
    }

    @Override
    protected RecyclerViewBaseAdapter<RegisterEntranceModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RegisterEntranceModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Each row inflates register_entrance_list_view, which holds the company name and
                // count fields filled in onBindItem.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.register_entrance_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, RegisterEntranceModel item, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_express_name)).setText(item.getLogisticsCompany());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_express_num)).setText(item.getTotal() + "件");
            }
        };
    }

    /**
     * Must be called before the first refresh answer arrives, since parseData calls the listener
     * on every parse.
     */
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Callback for the sum of the totals of all records in one refresh.
     */
    public interface Statistics {
        void onStatistics(int statistics);
    }
}
