/*
 * Popup that lists filter types, each with a check mark, built through create and filled through
 * setData. The check state lives on the FiltrateTypeModel objects themselves. A row tap rewrites
 * the flags of every listed model, redraws the list and dismisses the popup; getSelectedType then
 * returns the first checked model. setSingleSelect chooses between keeping exactly the tapped type
 * checked and toggling it while clearing the rest.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

public class OrderTypeFilterPopupView extends ZPopwindow {
    private RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> adapter;

    /**
     * Private; create inflates the layout and passes it in here.
     */
    private OrderTypeFilterPopupView(Context context, View view) {
        super(context, view);
        initView(context, view);
    }

    private void initView(Context context, View view) {
        ZRecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.recycler_view_pop);

        // Colour 0 makes the cover view fully transparent, and the 16dp padding keeps the content
        // away from the popup's edges.
        View root = getContentView().findViewById(R.id.cover_view);
        root.setBackgroundColor(0);
        int padding = DensityUtil.dip2px(context, 16);
        getContentView().setPadding(padding, padding, padding, padding);
        setOutsideTouchable(false);
        setFocusable(true);

        adapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_order_type_filter_popwindow, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final FiltrateTypeModel data, int po) {
                TextView typeName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                final CheckedTextView checkBox = (CheckedTextView) holder.itemView.findViewById(R.id.iv_select_status);
                typeName.setText(data.getTypeStr());
                checkBox.setChecked(data.isCheck());

                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<FiltrateTypeModel> datas = adapter.getDataList();
                        // singleSelect is read at tap time, so it can be changed after setData.
                        if (singleSelect) {
                            for (FiltrateTypeModel filtrateTypeModel : datas) {
                                if (filtrateTypeModel != null) {
                                    // Rows are matched by type value, not by identity. With types
                                    // 1, 2 and 3 and a tap on 2, only 2 ends up checked, even if
                                    // it was already checked.
                                    filtrateTypeModel.setCheck(filtrateTypeModel.getType() == data.getType());
                                }
                            }
                        } else {
                            // toggles the tapped type, clears all others
                            for (FiltrateTypeModel filtrateTypeModel : datas) {
                                if (filtrateTypeModel != null) {
                                    if (filtrateTypeModel.getType() == data.getType()) {
                                        // Flips this row's box right away; notifyDataSetChanged
                                        // below then redraws every row from the model flags.
                                        // Tapping an already checked type 2 leaves nothing
                                        // checked, so getSelectedType returns null.
                                        checkBox.setChecked(!checkBox.isChecked());
                                        filtrateTypeModel.setCheck(!filtrateTypeModel.isCheck());
                                    } else {
                                        filtrateTypeModel.setCheck(false);
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged();
                        // Every tap closes the popup, so only one change is made per opening.
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setup(recyclerView, context.getResources().getColor(R.color.color_gray_d1));
    }

    public static OrderTypeFilterPopupView create(Context context) {
        View view = View.inflate(context, R.layout.order_type_filter_popwindow, null);
        OrderTypeFilterPopupView pView = new OrderTypeFilterPopupView(context, view);
        return pView;
    }


    /**
     * Null data is ignored and the previous list stays. Returns this for chaining, as in
     * create(context).setData(list).setSingleSelect(true).
     */
    public OrderTypeFilterPopupView setData(ArrayList<FiltrateTypeModel> data) {
        if (adapter != null && data != null) {
            adapter.setData(data);
        }
        return this;
    }

    /**
     * Defaults to toggle mode, in which a tap flips the tapped type and clears all others.
     */
    boolean singleSelect = false;

    public OrderTypeFilterPopupView setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public FiltrateTypeModel getSelectedType() {
        // adapter is set in the constructor, so it is not null here. An empty list, or one with no
        // checked model, gives null.
        ArrayList<FiltrateTypeModel> datas = adapter.getDataList();
        if (ListUtil.isNotEmpty(datas)) {
            for (FiltrateTypeModel filtrateTypeModel : datas) {
                if (filtrateTypeModel != null && filtrateTypeModel.isCheck()) {
                    return filtrateTypeModel;
                }
            }
        }
        return null;
    }

}
