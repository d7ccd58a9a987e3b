/*
 * A popup whose content is a plain vertical LinearLayout. setData rebuilds one TextView per bean.
 * A tap closes the popup first, then passes the bean to the listener if one is set. The listener
 * field is read at tap time, so it may be set before or after setData.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.model.SearchTypeBean;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

/**
 * A drop-down list of search types (here: warehouses) under an anchor view; a tap on an entry
 * closes it and hands the entry to the OnItemClickListener.
 */
public class SearchTypePopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View view, SearchTypeBean searchTypeBean);
    }

    /**
     * Kept for creating the rows and for the dp conversion in setData.
     */
    private final Context context;
    private final LinearLayout listLayout;
    private OnItemClickListener onItemClickListener;

    public SearchTypePopupWindow(Context context) {
        super(context);
        this.context = context;
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable popup with a background drawable closes when the user
        // touches outside it. On older Android versions the background is needed for that
        // dismissal to work.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<SearchTypeBean> searchTypes) {
        // Old rows are removed, so each call replaces the list instead of appending to it.
        listLayout.removeAllViews();
        int padding = DensityUtil.dip2px(context, 12);
        for (final SearchTypeBean searchType : searchTypes) {
            TextView item = new TextView(context);
            item.setText(searchType.getSearchTypeStr());
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            // The right padding is doubled. At a density of 2.0, 12dp gives 24px on three sides
            // and 48px on the right.
            item.setPadding(padding, padding, padding * 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before calling the listener, so the popup is already gone when the
                    // listener reacts.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, searchType);
                    }
                }
            });
            listLayout.addView(item);
        }
    }

    /**
     * Opens the list below the anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
