/*
 * Builds the take-off-shelf screen around one PickfinislistView. onCreate finds the list, wires
 * the confirm button to remove the checked orders, and then asks the list to load its data. The
 * intent and saved-state hooks do nothing here.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PickfinislistView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 下架: the orders whose picking is finished; the checked ones are taken off the shelf. Opened
 * from the sorting screen.
 */
public class SoldOutActivity extends TitleBarActivity {

    /**
     * Looked up once in onCreate; both the button listener and the first load go through this
     * field.
     */
    private PickfinislistView soldOutList;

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
        setContentView(R.layout.activity_sold_out);
        setTitle("下架");
        soldOutList = ViewUtil.findView(this, R.id.sold_out_list);
        ViewUtil.findView(this, R.id.btn_sold_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list decides which rows count as checked; this screen passes no ids of its
                // own.
                soldOutList.removeCheckedOrders();
            }
        });
        // Called last, after the view is found and the button is wired.
        soldOutList.loadData();
    }
}
