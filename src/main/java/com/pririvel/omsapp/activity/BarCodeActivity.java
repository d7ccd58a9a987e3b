/*
 * Looks up goods by a unique code and lets the user take them off the shelf. A code reaches search
 * either from the search box, on the keyboard's search action or Enter, or from the scanner
 * broadcast, which first writes it into the box. A found item is kept in goods and shown in
 * rlLayout; a miss or a failed request clears goods and hides that panel. The 下架 button uses goods
 * only after a confirmation dialog, and a successful submit clears the panel and the search box.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * 条码设置: a unique code, typed or scanned, is looked up and its goods shown; 下架 marks the
 * goods' take-goods details as off the shelf.
 */
public class BarCodeActivity extends TitleBarActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.but_sold_out)
    Button butSoldOut;
    @BindView(R.id.zimg_picture)
    ZImageView zimgPicture;
    @BindView(R.id.tv_barcode_name)
    TextView tvBarcodeName;
    @BindView(R.id.tv_barcode_num)
    TextView tvBarcodeNum;
    @BindView(R.id.tv_barcode_serial)
    TextView tvBarcodeSerial;
    @BindView(R.id.tv_barcode_price)
    TextView tvBarcodePrice;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(com.jalrator.printer.R.id.recycler_view)
    RelativeLayout recyclerView;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_wph_icon)
    TextView tvWphIcon;

    /**
     * The goods shown; null while none is.
     */
    private SearchCodeModel goods;

    /**
     * Nothing is read from the intent and nothing is saved across recreation, so a recreated
     * screen starts with goods null and needs a new search.
     */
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
        setContentView(R.layout.activity_bar_code);
        ButterKnife.bind(this);
        setTitle("条码设置");
        // With an IME action the key event can be null, hence the null check before reading the
        // key code; returning true marks the action as handled.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(StringUtil.trim(v.getText().toString()));
                    return true;
                }
                return false;
            }
        });
        // A scan takes the same path as typing: the box shows the code, then the trimmed code is
        // searched.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                etSearch.setText(code);
                search(StringUtil.trim(code));
            }
        });
        butSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSoldOut();
            }
        });
    }

    /**
     * Blank or whitespace-only input sends no request, so pressing Enter on an empty box does
     * nothing.
     */
    private void search(final String uniqueCode) {
        if (StringUtil.isBlank(uniqueCode)) {
            return;
        }
        ZData.create(StowageMiners.class).searchGoodsByUniqueCode(uniqueCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                SearchCodeModel model = ((StowageMiners.SearchCodeEntity) dataMiner.getResponse()).getData();
                // The request can succeed with no data; that case clears goods as well, so 下架
                // cannot act on an item that is no longer shown.
                if (model != null) {
                    showGoods(uniqueCode, model);
                } else {
                    goods = null;
                    rlLayout.setVisibility(View.GONE);
                    ToastUtil.show(BarCodeActivity.this, "未找到商品");
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // A failed request also hides the panel; this method shows no message of its own.
                goods = null;
                rlLayout.setVisibility(View.GONE);
                return false;
            }
        }).execute();
    }

    /**
     * Fills the panel from the model; the unique code comes from the caller because the model's
     * fields shown here don't carry it.
     */
    private void showGoods(String uniqueCode, SearchCodeModel model) {
        goods = model;
        rlLayout.setVisibility(View.VISIBLE);
        // A name containing "http" is a full address; otherwise it lies under the store's folder.
        zimgPicture.loadUrl(StringUtil.contains(model.getGoodsImage(), "http") ? model.getGoodsImage()
                : "http://images.example/store/goods/" + model.getStoreId() + "/" + model.getGoodsImage());
        // Name and spec are joined with no separator between them.
        tvBarcodeName.setText(model.getGoodsName() + model.getGoodsSpec());
        tvGoodsNo.setText("编码：" + model.getGoodsCode());
        tvBarcodeSerial.setText("商品唯一码:" + uniqueCode);
        tvBarcodeNum.setText("X" + model.getTotalNum());
        tvBarcodePrice.setText("¥" + model.getGoodsPrice());
        // Flag 1 shows the badge "唯jit", flag 2 shows "唯jitx" with its own background, and any
        // other value hides the badge.
        if (model.getVphFlag() == 1) {
            tvWphIcon.setVisibility(View.VISIBLE);
            tvWphIcon.setText("唯jit");
            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
        } else if (model.getVphFlag() == 2) {
            tvWphIcon.setVisibility(View.VISIBLE);
            tvWphIcon.setText("唯jitx");
            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
        } else {
            tvWphIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Without shown goods the button does nothing.
     */
    private void confirmSoldOut() {
        if (goods == null) {
            return;
        }
        // The item is captured before the dialog opens, so a search finished while the dialog is
        // up doesn't change what gets submitted.
        final SearchCodeModel soldOut = goods;
        ZAlertDialog.create(this).setTitleText("下架").setMessageText("是否确定下架").setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                // The request sends the item's take-goods detail ids and its sku id, not the
                // unique code.
                params.put("takeGoodsDetailsIds", soldOut.getTakeGoodsDetailsIds());
                params.put("skuId", soldOut.getSkuId());
                ZData.create(StowageMiners.class).submitOffShelfPick(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        ToastUtil.show(BarCodeActivity.this, "下架成功");
                        // Success resets the screen to its empty state; setting the text doesn't
                        // fire the editor action, so no new search starts.
                        goods = null;
                        rlLayout.setVisibility(View.GONE);
                        etSearch.setText("");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
            }
        }).showDialog();
    }
}
