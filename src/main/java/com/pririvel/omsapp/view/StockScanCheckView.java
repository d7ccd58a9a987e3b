/*
 * A view-pager page for stock checking by scanning. Each code typed or scanned into the search box
 * is read when an Enter or unknown key event arrives. The box is then cleared, and the code is
 * sent to scanStockCheck. The outcome is spoken through BaiDuAi. Successful results not already in
 * the list are inserted at the top of an in-memory list shown by the adapter, and repeats only
 * trigger a toast. Focus goes back to the search box after each outcome so the next scan lands
 * there. Each row can be expanded or collapsed to show order numbers and the completion time, and
 * the page lifecycle callbacks do nothing.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.StockScanCheckModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class StockScanCheckView extends LinearLayout implements Page {
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;

    /**
     * Newest-first list of successfully checked items for the lifetime of this view. Duplicates
     * are found with contains, which relies on the model's equals.
     */
    private ArrayList<StockScanCheckModel> scannedItems = new ArrayList<>();
    /**
     * Holds the most recently submitted text from the search box.
     */
    private String searchCode;

    public StockScanCheckView(Context context) {
        this(context, null);
    }

    public StockScanCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockScanCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.stock_scan_check_view, this, true);
        // Binding must follow inflation, because the generated binding looks up etSearch and
        // zRecyList inside the inflated children. Both fields stay null until it runs.
        ButterKnife.bind(this);

        // Focusing the box up front sends the first scan into it.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key action is not checked, so a single Enter press matches twice, once for
                // key down and once for key up. The first posted run reads and clears the text,
                // and the second reads the empty box, so it only requests focus again.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posting moves the read of the text to a later pass of the message loop,
                    // after this key event has been handled.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchCode = etSearch.getText().toString();
                            Logger.debug("StockScanCheckView", Utils.identityHashString(StockScanCheckView.this) + " etSearch  code:  " + searchCode);
                            resetSearch(searchCode);
                        }
                    });
                }
                // Returning false does not consume the event, so the edit text's default key
                // handling still runs.
                return false;
            }
        });

        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyList, 0);
    }

    private void resetSearch(String code) {
        // The box is cleared before the query so it is empty for the next scan while the request
        // is still pending.
        if (etSearch != null) etSearch.setText("");
        queryUniqueCode(code);
    }

    private void queryUniqueCode(String uniqueCode) {
        // Null or empty input makes no request and only puts focus back on the box.
        if (uniqueCode != null && !uniqueCode.equals("")) {
            DataMiner miner = ZData.create(StockCheckMiners.class).scanStockCheck(uniqueCode, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    // Both callbacks move their work to the UI thread, because they touch views
                    // and the shared list.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            etSearch.requestFocus();
                            String errorMsg = dataMinerError.getMessage();
                            // Only an exact match with the server's "already checked" message
                            // repeats that message aloud. Any other error speaks a generic failure
                            // phrase.
                            if (StringUtil.isEqual("该唯一码已核对", errorMsg)) {
                                BaiDuAi.getInstance().speak(getContext(), "该唯一码已核对");
                            } else {
                                BaiDuAi.getInstance().speak(getContext(), "核对失败");
                            }
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StockScanCheckModel model = ((StockCheckMiners.StockScanCheckEntity) dataMiner.getResponse()).getData();
                            if (model != null) {
                                // A repeat scan shows a toast and is not spoken, and the list
                                // stays unchanged.
                                if (scannedItems.contains(model)) {
                                    ToastUtil.show(getContext(), "重复扫码");
                                } else {
                                    BaiDuAi.getInstance().speak(getContext(),"核对成功");
                                    // Inserting at index 0 keeps the newest check on top, and the
                                    // same list instance is handed to the adapter again.
                                    scannedItems.add(0, model);
                                    adapter.setData(scannedItems);
                                }
                            }
                            // Focus returns to the box on success and on a null model alike.
                            etSearch.requestFocus();
                        }
                    });
                }
            });
            miner.execute();
        } else {
            etSearch.requestFocus();
        }

    }

    /**
     * Field initializers run before the constructor body calls initView, so this adapter already
     * exists when setAdapter is called.
     */
    RecyclerViewBaseAdapter<StockScanCheckModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<StockScanCheckModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_stock_scan_check_view, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, final StockScanCheckModel item, int position) {
            ZImageView goodsImageView = (ZImageView) holder.itemView.findViewById(R.id.iv_goods);
            TextView nameView = holder.itemView.findViewById(R.id.tv_sweep_product_name);
            TextView goodsNoView = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
            TextView codeView = (TextView) holder.itemView.findViewById(R.id.tv_code);
            TextView orderSnView = (TextView) holder.itemView.findViewById(R.id.tv_order_sn);
            TextView omsOrderSnView = (TextView) holder.itemView.findViewById(R.id.tv_oms_order_sn);
            TextView completeTimeView = (TextView) holder.itemView.findViewById(R.id.tv_complete_goods_time);
            LinearLayout unfoldLayout = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
            TextView unfoldText = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);

            String goodsImage = item.getGoodsImage();
            // Same URL rule as the detail view: values without "http" get the store image base
            // path and store id prepended. A null image throws NullPointerException.
            if (!goodsImage.contains("http"))
                goodsImage = "http://img.store.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
            goodsImageView.loadUrl(goodsImage);

            nameView.setText(item.getGoodsName() + "  " + item.getGoodsSpce());
            goodsNoView.setText(item.getGoodsCode());
            codeView.setText("商品唯一码：" + item.getUniqueCode());
            orderSnView.setText("仓库订单号：" + item.getOrderSn());
            omsOrderSnView.setText("系统订单号：" + item.getOmsOrderSn());
            completeTimeView.setText("完成拿货时间：" + item.getCompleteGoodsTime());
            unfoldLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open flag is stored on the model itself, so an item's expanded state
                    // survives rebinds and recycling. notifyDataSetChanged then rebinds every row.
                    item.setOpen(!item.isOpen());
                    notifyDataSetChanged();
                }
            });
            // Both branches set the text, icon and all three visibilities, so a recycled holder
            // never keeps another item's expanded state.
            if (item.isOpen()) {
                unfoldText.setText("收起");
                iconView.setImageResource(R.mipmap.pack_up_icon);
                orderSnView.setVisibility(View.VISIBLE);
                omsOrderSnView.setVisibility(View.VISIBLE);
                completeTimeView.setVisibility(View.VISIBLE);
            } else {
                unfoldText.setText("展开");
                iconView.setImageResource(R.mipmap.unfold_icon);
                orderSnView.setVisibility(View.GONE);
                omsOrderSnView.setVisibility(View.GONE);
                completeTimeView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }
}
