/*
 * Shows a returns dashboard for one of three return types, chosen from a popup menu. It has a
 * total, a grid of six summary figures, and stores grouped by area. createDataMiner loads two
 * responses for the current returnType: a summary, and a per-area store list filtered by
 * storeName. buildHomeModel wraps both in a ReturnHomeModel, and bindHomeModel writes it into the
 * view that createContentView built. Picking a menu entry sets returnType and calls refresh, so
 * the next load uses that type's pair of fetches. Tapping a store opens SalesReturnListActivity
 * for that store and the current returnType.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.model.ReturnHomeModel;
import com.pririvel.omsapp.model.ReturnModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

public class SalesReturnView extends PTRDataView {

    /**
     * Passed to each store-list fetch. The value is read when that fetch's miner is created, so
     * setStoreName takes effect on the next load.
     */
    private String storeName;

    //0  订单退货    1、采购退货   2、无订单退货
    private int returnType = 0;

    @Override
    protected Object parseData(DataMiner miner) {
        return buildHomeModel(miner);
    }

    public SalesReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public SalesReturnView(Context context) {
        this(context, null);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Every branch adds the summary miner first and the store miner second, because
        // buildHomeModel reads the responses by those positions. A returnType outside 0 to 2
        // leaves the group empty.
        DataMinerGroup group = new DataMinerGroup(observer);
        if (returnType == 0) {
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchReturnForm(observer);
                }
            });
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchReturnFormStores(storeName, observer);
                }
            });
        } else if (returnType == 1) {
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchPurchaseRefundTotal(observer);
                }
            });
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchPurchaseRefundStores(storeName, observer);
                }
            });
        } else if (returnType == 2) {
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchNoOrderReturnForm(observer);
                }
            });
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
                    return ZData.create(AfterSaleMiners.class).fetchNoOrderStores(storeName, observer);
                }
            });
        }
        return group;
    }

    /**
     * Response 0 is read as the summary and response 1 as the store list. A null response leaves
     * the matching model field null.
     */
    protected ReturnHomeModel buildHomeModel(DataMiner miner) {
        DataMinerGroup group = (DataMinerGroup) miner;
        AfterSaleMiners.ReturnFormEntity formEntity = (AfterSaleMiners.ReturnFormEntity) group.getResponse(0);
        AfterSaleMiners.ReturnFormStoreEntity storeEntity = (AfterSaleMiners.ReturnFormStoreEntity) group.getResponse(1);

        ReturnHomeModel model = new ReturnHomeModel();
        if (formEntity != null) {
            model.formModel = formEntity.getData();
        }
        if (storeEntity != null) {
            model.storeModels = storeEntity.getData();
        }
        return model;
    }

    @Override
    protected void bindData(View emptyView, Object emptyHint) {

        // The cast expects the object bound here to be the ReturnHomeModel built by
        // buildHomeModel.
        bindHomeModel(emptyView, (ReturnHomeModel) emptyHint);
    }


    @Override
    protected View createContentView(Context context) {
        View v = View.inflate(context, R.layout.return_sales_list_view, null);

        // The button title follows returnType, which is 0 until a menu choice changes it, so the
        // first view shows the title for type 0.
        final SortButton sortButton = (SortButton) v.findViewById(R.id.tv_type);

        if (returnType == 0) {
            sortButton.setTitle("订单退货");
        } else if (returnType == 1) {
            sortButton.setTitle("采购退货");
        } else if (returnType == 2) {
            sortButton.setTitle("无订单退货");
        }

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterMenu(sortButton);

            }
        });

        return v;
    }

    protected void bindHomeModel(View view, ReturnHomeModel model) {
        TextView mTvTotalPrice = (TextView) ViewUtil.findView(view, R.id.tv_total_price);
        // This line expects formModel to be set. buildHomeModel leaves it null when the summary
        // response is missing.
        mTvTotalPrice.setText(model.formModel.getTotalReturns());

        final ArrayList<ReturnModel> models = new ArrayList<>();
        // There are six tiles and getColumnCount returns 3, so the grid has two rows.
        models.add(new ReturnModel("本月指派", model.formModel.getAssignedThisMonth(), R.mipmap.assign_month_icon));
        models.add(new ReturnModel("本月完成", model.formModel.getCompletedThisMonth(), R.mipmap.month_complete_iocn));
        models.add(new ReturnModel("绩效", model.formModel.getPerformance(), R.mipmap.performance_icon));
        models.add(new ReturnModel("当日指派", model.formModel.getAssignedOnTheDay(), R.mipmap.day_appointed_icon));
        models.add(new ReturnModel("待退货", model.formModel.getPendingReturn(), R.mipmap.for_a_refund_icon));
        models.add(new ReturnModel("当日完成", model.formModel.getCompletedOnTheSameDay(), R.mipmap.day_completion_icon));

        SimpleGridView gvReturn = (SimpleGridView) ViewUtil.findView(view, R.id.grid_return);
        gvReturn.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public View getView(Context context, int position) {
                // This reads the final models list captured from bindHomeModel. The local name
                // shadows the ReturnHomeModel parameter but does not refer to it.
                ReturnModel model = models.get(position);


                View v = View.inflate(context, R.layout.item_return_sales_nh, null);
                TextView mTvName = (TextView) ViewUtil.findView(v, R.id.tv_title);
                TextView mTvValue = (TextView) ViewUtil.findView(v, R.id.tv_value);
                ImageView mImgView = (ImageView) ViewUtil.findView(v, R.id.img_icon);
                mTvName.setText(model.title);
                mTvValue.setText(model.value);
                mImgView.setImageResource(model.icon);
                return v;
            }

            @Override
            public int getCount() {
                return ListUtil.size(models);
            }

            @Override
            public int getColumnCount() {
                return 3;
            }
        });

        // Both icons get explicit bounds of 15 dp square, which a drawable needs before it can be
        // drawn inside text.
        Drawable drawableCoin = getContext().getResources().getDrawable(R.mipmap.di_icon);
        drawableCoin.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        Drawable drawableAlipay = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        drawableAlipay.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        LinearLayout mLLRoot = (LinearLayout) ViewUtil.findView(view, R.id.lv_store);
        // Clearing first stops a rebind after refresh from adding a second copy of every area
        // block.
        mLLRoot.removeAllViews();
        final int areaListSize = ListUtil.size(model.storeModels);
        int margin = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < areaListSize; i++) {
            final ReturnFormStoreModel areaStoreItem = model.storeModels.get(i);
            // Each area block takes the parent's width and wraps its content's height, with a 5 dp
            // gap on its right and bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            ViewGroup areaStoreView = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            params.setMargins(0, 0, margin, margin);
            FlowLayout flOutStor = (FlowLayout) ViewUtil.findView(areaStoreView, R.id.fl_store);
            TextView mTvArea = (TextView) ViewUtil.findView(areaStoreView, R.id.tv_area);
            TextView mTvStore = (TextView) ViewUtil.findView(areaStoreView, R.id.tv_store_count);
            mTvArea.setText(areaStoreItem.getShopArea() + "区");
            // The store count shown is the size of the area's detail list, and each entry in that
            // list gets one label below.
            int detailSize = ListUtil.size(areaStoreItem.getDetail());
            mTvStore.setText("共" + detailSize + "家店铺");

            flOutStor.removeAllViews();
            for (int j = 0; j < detailSize; j++) {
                final ReturnFormStoreModel.DetailBean store = areaStoreItem.getDetail().get(j);
                FlowLayout.LayoutParams storeParam = new FlowLayout.LayoutParams(-2, -2);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name, null);
                TextView storeName = (TextView) inflate.findViewById(R.id.tv_store_name);
                // A count that cannot be parsed falls back to 0. The bracketed count only appears
                // when it is above 0, so a store named A with a count of 3 reads A[3], and with 0
                // it reads just A.
                int skuCount = NumberUtil.parseInt(store.getSkuCount(), 0);
                // Each switch that equals 1 appends a segment carrying the coin or the Alipay
                // icon. A switch that is not 1 appends an empty string instead.
                RxTextTool.from(store.getStoreName() + (skuCount > 0 ? ("[" + skuCount + "]") : ""))
                        .append(store.getDeductionSwitch() == 1 ? "图片" : "")
                        .setDrawable(drawableCoin)
                        .append(store.getAliPaySwitch() == 1 ? "图片" : "")
                        .setDrawable(drawableAlipay)
                        .applyTo(storeName);
                ViewUtil.setOnClickListener(storeName, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnType is read when the label is tapped, not when the row was built.
                        getContext().startActivity(SalesReturnListActivity.buildIntent(getContext(), store, returnType));
                    }
                });
                // Each store label gets 5 dp on the left and right, 10 dp on top and no bottom
                // margin.
                storeParam.setMargins(margin, margin * 2, margin, 0);
                flOutStor.addView(inflate, storeParam);

            }
            mLLRoot.addView(areaStoreView, params);
        }
    }

    private void showFilterMenu(final SortButton sortButton) {
        // A new menu, anchored to the sort button, is built on every tap.
        PopupMenu popupMenu = new PopupMenu(getContext(), sortButton);
        popupMenu.getMenuInflater().inflate(R.menu.sales_return_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The button takes the chosen item's title, so after a selection its label comes
                // from the menu resource, not from the strings set in createContentView.
                sortButton.setTitle(item.getTitle());

                if (item.getItemId() == R.id.order_refund) {
                    returnType = 0;
                } else if (item.getItemId() == R.id.purchase_refund) {
                    returnType = 1;

                } else if (item.getItemId() == R.id.no_order_refund) {
                    returnType = 2;
                }
                // returnType is updated before refresh() is called.
                refresh();
                // Returning false tells PopupMenu that the click was not consumed.
                return false;
            }
        });

        popupMenu.show();
    }

}
