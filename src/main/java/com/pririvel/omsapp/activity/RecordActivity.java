/*
 * Loads every stored sorting record from the local database session and keeps only the first
 * record for each goods unique code, in the order loadAll returns them. The result is shown in a
 * ZRecyclerView whose rows give the unique code, the wave type label, the sorting time and the
 * stock position. Records with a null goods code are dropped.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.SortingRecordModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecordActivity extends TitleBarActivity {

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    /**
     * Adapter that inflates record_item_view for each row and fills its four text views from one
     * SortingRecordModel.
     */
    final RecyclerViewBaseAdapter<SortingRecordModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<SortingRecordModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.record_item_view, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, SortingRecordModel item, int position) {
            TextView v = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_product_id);
            v.setText("商品唯一码：" + item.getGoodsUniqueCode());
            TextView v1 = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_type);
            // Only wave types "0" and "1" get a label. Any other value shows the prefix alone.
            if (StringUtil.isEqual(item.getWaveType(), "0")) {
                v1.setText("波次类型：单");
            } else if (StringUtil.isEqual(item.getWaveType(), "1")) {
                v1.setText("波次类型：多");
            } else {
                v1.setText("波次类型：");
            }
            TextView v2 = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sorting_time);
            // Time is formatted with second precision, in the pattern yyyy-MM-dd HH:mm:ss.
            v2.setText("分拣时间：" + DateTimeUtils.format(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
            TextView v3 = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_artno);
            // The stock number is placed between fixed text around the value.
            v3.setText("货号" + item.getStockNum() + "号位");
        }
    };

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        setTitle("操作记录");

        // All records are read at once, on the thread that runs onCreate.
        List<SortingRecordModel> list = GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().loadAll();
        List<SortingRecordModel> finalList=new ArrayList<>();
        // keep only the first record for each goods unique code
        Set<String> phones=new HashSet<>();
        // Null records and null codes are skipped; for codes A, B, A and null the list keeps the
        // first A and B.
        for (SortingRecordModel item : list) {
            if(item != null) {
                String key = item.getGoodsUniqueCode();
                if(key!=null && !phones.contains(key)) {
                    phones.add(key);
                    finalList.add(item);
                }
            }
        }
        // The set is only needed during the loop, so it is emptied before the adapter takes the
        // list.
        phones.clear();
        adapter.setData(finalList);

        zRecyList.setAdapter(adapter);
        // The divider setup runs after the adapter is attached, with a gray divider color.
        RecyclerViewUtil.setup(zRecyList, getResources().getColor(R.color.color_gray_d1));

    }
}
