/*
 * Builds the executed page in code as a vertical stack: a PickUpOuterView with setExecution(true),
 * a bar with a title and a 下架 action, and a PickfinislistView. A tap on a handover row opens
 * ReturnCountActivity for that handover. The 下架 action asks the bottom list to remove its checked
 * orders. Each time the page is shown, both lists refresh.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.pririvel.omsapp.activity.ReturnCountActivity;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.pririvel.omsapp.view.PickfinislistView;

/**
 * 已执行：上面是已执行的交接单（点一行去自发退件计件），下面是拣货完成的订单，勾选后“下架”。
 */
public class ExecutedView extends LinearLayout implements Page {

    private final PickUpOuterView pickUpOuterView;
    private final PickfinislistView pickfinislistView;

    public ExecutedView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pickUpOuterView = new PickUpOuterView(context);
        pickUpOuterView.setExecution(true);
        // Height 0 with weight 1, as for the bottom list, so the two lists split the height left
        // after the bar equally.
        addView(pickUpOuterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pickUpOuterView.getAdapter().setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PickUpOuterModel.DataBaseX>() {
            @Override
            public void onItemClick(View view, PickUpOuterModel.DataBaseX handover, int position) {
                // The tapped row's model goes straight into the intent; nothing is looked up
                // again.
                getContext().startActivity(ReturnCountActivity.createIntent(getContext(), handover));
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F7F7F7"));
        TextView title = new TextView(context);
        title.setText("拣货完成");
        // setPadding takes raw pixels, so this padding is not scaled to screen density.
        title.setPadding(24, 16, 24, 16);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView soldOut = new TextView(context);
        soldOut.setText("下架");
        soldOut.setTextColor(Color.parseColor("#1E88E5"));
        soldOut.setPadding(24, 16, 24, 16);
        bar.addView(soldOut);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pickfinislistView = new PickfinislistView(context);
        addView(pickfinislistView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        soldOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bottom list is touched; 下架 does not refresh the handover list above it.
                pickfinislistView.removeCheckedOrders();
            }
        });
    }

    @Override
    public void onPageShow() {
        pickUpOuterView.refresh();
        pickfinislistView.refresh();
    }
}
