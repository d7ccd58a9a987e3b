/*
 * The location code is confirmed with the server by checkLocation, and only then is it stored in
 * locationCode, which opens the code section and moves focus to it. Each unique code then goes
 * through putOnShelf with the stored location, and each success is added to the top of the list.
 * submitCode chooses between the two from locationCode and the location box's focus. Voice prompts
 * from ScanBeepManager report every outcome, and both request paths report errors through
 * showError.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 退货上架：先扫库位码（服务端确认库位存在），再逐个扫商品唯一码放上这个库位。上架成功的唯一码
 * 按扫描顺序倒序列出；扫码枪广播、键盘确认和"上架"按钮都走同一条提交路径。
 */
public class ReturnPutawayActivity extends TitleBarActivity {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_location_code)
    EditTextWithDelete etLocationCode;
    @BindView(R.id.edit_only_code)
    EditTextWithDelete editOnlyCode;
    @BindView(R.id.tv_putaway)
    TextView tvPutaway;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.tv_putaway_record)
    TextView tvPutawayRecord;

    /**
     * 服务端确认过的库位码；为空时扫到的码都当作库位码
     */
    private String locationCode;

    /**
     * The location box's editor actions go through this KeyUtil, whose callback checks the box's
     * current text as a location.
     */
    private KeyUtil locationKeys = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            checkLocation(etLocationCode.getText().toString());
        }
    });

    /**
     * The code box's editor actions go through this KeyUtil, whose callback puts the box's text on
     * the shelf.
     */
    private KeyUtil codeKeys = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            putOnShelf(editOnlyCode.getText().toString());
        }
    });

    /**
     * Rows are numbered with getItemCount() - position, so with 3 items the newest row at position
     * 0 reads "3." and the oldest at position 2 reads "1.": the numbers follow scan order while
     * the list shows newest first.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.register_item_view, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, String item, int position) {
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_scan_serial)).setText(getItemCount() - position + ".商品唯一码： ");
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_scan_courier)).setText(item);
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_type)).setText("上架成功");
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
        setContentView(R.layout.activity_return_putaway);
        ButterKnife.bind(this);
        hideTitleBar();
        // The code section stays hidden until checkLocation confirms a location.
        llLinear.setVisibility(View.GONE);
        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyList, getResources().getColor(R.color.color_gray_d1));

        ReceivedCodeUtil.init();
        etLocationCode.setOnEditorActionListener((v, actionId, event) -> locationKeys.onKey(actionId, event));
        editOnlyCode.setOnEditorActionListener((v, actionId, event) -> codeKeys.onKey(actionId, event));
        // Focusing the location box first means a first scan is taken as a location, even before
        // submitCode's null test.
        etLocationCode.requestFocus();
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                submitCode(code);
                // Only on devices whose model name contains "5501" is the scan beep played here,
                // in addition to the voice prompt the request plays.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });

        ivOut.setOnClickListener(v -> finish());
        // The button goes through submitCode too, so while the location box has focus the code
        // box's text is checked as a location rather than put on the shelf.
        tvPutaway.setOnClickListener(v -> submitCode(editOnlyCode.getText().toString()));
        // Opens the record screen directly by class, not through Router.
        tvPutawayRecord.setOnClickListener(v -> startActivity(new Intent(this, PutawayRecordActivity.class)));
    }

    /**
     * 扫码枪扫到的码：库位未确认或焦点在库位框时是库位码，否则是要放上已确认库位的唯一码
     */
    private void submitCode(String code) {
        if (locationCode == null || etLocationCode.hasFocus()) {
            checkLocation(code);
        } else {
            putOnShelf(code);
        }
    }

    /**
     * An empty code only plays the scan-location prompt and sends no request. The location changes
     * only on success: a failed check shows an error and keeps the previously confirmed location.
     * To switch locations, focus the location box and scan again.
     */
    private void checkLocation(final String code) {
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.pleaseScanLibraryNoVoiceId);
            return;
        }
        ZData.create(AfterSaleMiners.class).fetchLocation(code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                locationCode = code;
                etLocationCode.setText(code);
                llLinear.setVisibility(View.VISIBLE);
                // Moving focus here makes the next scan a unique code in submitCode.
                editOnlyCode.requestFocus();
                ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                showError(error.getMessage());
                // Returns true after the error has been shown here with showError.
                return true;
            }
        }).execute();
    }

    /**
     * The code box is cleared first, so it is empty for the next scan whether or not the request
     * succeeds.
     */
    private void putOnShelf(final String code) {
        editOnlyCode.setText("");
        // Without a confirmed location no request is made; the user is asked to scan a location.
        if (locationCode == null) {
            ScanBeepManager.play(ScanBeepManager.pleaseScanLibraryNoVoiceId);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The location is read when the request is built, so a later location change doesn't alter
        // a request already sent.
        params.put("locationCode", locationCode);
        params.put("uniqueCode", code);
        ZData.create(AfterSaleMiners.class).putOnShelf(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ScanBeepManager.play(ScanBeepManager.upShelvesSuccessVoiceId);
                // The list gains only codes the server accepted, so every row reads "上架成功".
                adapter.insertItem(0, code);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                showError(error.getMessage());
                return true;
            }
        }).execute();
    }

    /**
     * When the error message is empty the fallback text is "上架失败", and this is also used when a
     * location check fails.
     */
    private void showError(String message) {
        ScanBeepManager.play(ScanBeepManager.failureVoiceId);
        ZWarnDialog.create(this).title("注意").setMessage(StringUtil.isEmpty(message) ? "上架失败" : message).showDialog();
    }
}
