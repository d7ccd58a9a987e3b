/*
 * A pull-to-refresh panel that loads stock check totals from StockCheckMiners and shows the stock
 * count and the checked count. createContentView must run before bindData, because it assigns the
 * two text views that bindData writes to. Tapping the checked-data row opens the check history
 * screen, and the confirm button opens the scan check screen.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StockHistoryCheckActivity;
import com.pririvel.omsapp.activity.StockScanCheckActivity;
import com.pririvel.omsapp.model.StockCheckStaticsModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ViewUtil;

public class StockCheckStaticsView extends PTRDataView<StockCheckStaticsModel> implements View.OnClickListener {

    /**
     * Package-private fields that are null until createContentView assigns them.
     */
    TextView stockText,checkText;

    public StockCheckStaticsView(Context context) {
        this(context,null);
    }

    public StockCheckStaticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(StockCheckMiners.class).fetchStockCheckTotal(observer);
    }

    @Override
    protected View createContentView(Context context) {
        View view= View.inflate(context,R.layout.view_stock_statics_check,null);
        stockText= (TextView) ViewUtil.findView(view,R.id.tv_today_data_statistics);
        checkText= (TextView) ViewUtil.findView(view,R.id.tv_has_check_data);
        // This view is the listener for both clickable children, and onClick tells them apart by
        // view id.
        ViewUtil.findView(view,R.id.rl_has_check_data).setOnClickListener(this);
        ViewUtil.findView(view,R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData(View contextView, StockCheckStaticsModel data) {
        // Null data leaves the previously shown counts unchanged.
        if(data!=null){
            // Concatenating with a string converts the numeric counts to text before they are
            // displayed.
            stockText.setText(data.getStock()+"");
            checkText.setText(data.getCheck()+"");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch without doing anything.
        switch (v.getId()) {
            case R.id.rl_has_check_data:
                getContext().startActivity(StockHistoryCheckActivity.createIntent(getContext()));
                break;
            case R.id.tv_sure:
                getContext().startActivity(StockScanCheckActivity.createStockScanCheckIntent(getContext()));
                break;

        }
    }
}
