/*
 * Scans goods unique codes during sorting and shows where each item should go. A code comes either
 * from a scanner broadcast registered in onCreate or from a search-box editor action routed
 * through keyUtil, and both reach handleScannedCode. That method clears the box and fetches the
 * order display config. Whether that fetch succeeds or fails, it then calls loadDistributeInfo.
 * The second request fills the card views from the returned DistributeModel, announces the result
 * by speech or a beep, and inserts a local SortingRecordModel row. orderConfig is the only state
 * carried between scans, and it keeps its last successful value when a later config fetch fails.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.DistributeModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.SortingRecordModelDao;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * 分拣
 */
public class SortingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.img_icon)
    ZImageView imgIcon;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_boci_type)
    TextView tvBociType;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.boci)
    TextView boci;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.Divider)
    View Divider;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Display settings from the last successful config fetch. While this is null,
     * loadDistributeInfo falls back to showing name plus spec and hides the goods code.
     */
    private OrderConfigModel orderConfig;
    /**
     * Created lazily by showWarning and then reused, so repeated warnings update one dialog
     * instead of stacking new ones.
     */
    ZWarnDialog warnDialog;

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;

    /**
     * Wired to etSearch in onCreate, so the search box's editor actions end up in keyUtil.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);


    /**
     * 键盘输入工具类
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        // Treats the text of whichever EditTextWithDelete currently has focus as a scanned code.
        // If focus is on any other view, nothing happens. inputType is not used.
        @Override
        public void onSingleClick(int inputType) {
            EditTextWithDelete delete = getFocusedEditText();
            if (delete != null) {
                handleScannedCode(delete.getText().toString());
            }
        }
    });


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting);
        // Fills every @BindView field. The listener and focus calls below dereference those
        // fields, so they must come after this.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvSoldOut.setOnClickListener(this);
        ReceivedCodeUtil.init();
        etSearch.setOnEditorActionListener(editorActionListener);
        // Focus is required here because the keyUtil callback reads its text from the focused
        // field, not from etSearch directly.
        etSearch.requestFocus();

        // Scanner results take the same path as typed codes, so both get identical validation,
        // lookup and recording.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String barcode) {
                handleScannedCode(barcode);
                // The extra beep plays only on device models whose name contains "5501". Other
                // models get only the sounds played later in the lookup path.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
    }

    /**
     * 获取获取焦点的输入框
     */
    private EditTextWithDelete getFocusedEditText() {
        // findFocus gives null when no view has focus; instanceof is false for null, so that case
        // also returns null.
        View view = getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        }
        return null;
    }


    /**
     * 接收键盘输入事件
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns keyUtil's verdict, which tells the framework whether this editor action was
        // consumed.
        return keyUtil.onKey(actionId, event);
    }


    /**
     * A null or empty code plays the failure sound and warns without sending any request. Any
     * other code triggers two chained requests: the order config first, then the distribution
     * lookup.
     */
    private void handleScannedCode(final String code) {
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            showWarning("注意", "商品唯一码不能为空");
            return;
        }
        // Cleared before the requests start so the box is empty for the next scan, even if the
        // lookup later fails.
        if (etSearch != null) {
            etSearch.setText("");
        }

        ZData.create(OMSMiners.class).fetchOrderConfig(new DataMiner.DataMinerObserver() {

            // A failed config fetch does not stop the scan. The code is still looked up with
            // whatever orderConfig was stored before, which may be null.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDistributeInfo(code);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                // Stored before posting the lookup, so loadDistributeInfo sees the new settings
                // when it renders.
                orderConfig = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDistributeInfo(code);
                    }
                });

            }
        }).execute();


    }

    private void loadDistributeInfo(final String code) {
        // The loading indicator is turned off for this request, so consecutive scans are not
        // interrupted by a loading overlay.
        ZData.create(OMSMiners.class).distribute(code, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                        // On error, both layouts are hidden and the card texts and image are
                        // cleared, so the previous scan's details cannot be mistaken for this one.
                        rlLayout.setVisibility(View.GONE);
                        llLayout.setVisibility(View.GONE);
                        tvOrderNum.setText("");
                        tvProductNum.setText("");
                        imgIcon.loadUrl("");
                        tvCommodityName.setText("");
                        tvBociType.setText("");
                        boci.setText("");
                        // Uses the server's error message when there is one, and otherwise the
                        // fixed "扫描失败" text.
                        if (StringUtil.isEmpty(dataMinerError.getMessage())) {
                            showWarning("注意", "扫描失败");
                        } else {
                            showWarning("注意", dataMinerError.getMessage());
                        }
                    }
                });
                return true;
            }


            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                final OMSMiners.DistributeEntity entity = (OMSMiners.DistributeEntity) dataMiner.getResponse();
                final DistributeModel distributeModel = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlLayout.setVisibility(View.VISIBLE);
                        llLayout.setVisibility(View.VISIBLE);
                        tvOrderNum.setText("系统订单号：" + distributeModel.getOrderSn());
                        tvProductNum.setText("商品唯一码：" + distributeModel.getGoodsUniqueCode());
                        // The count is shown only when it is positive. For example, 3 gives
                        // "订单×3", while 0 or a negative value leaves the text empty.
                        tvGoodsCount.setText(distributeModel.getOrderGoodsCount() > 0 ? "订单×" + distributeModel.getOrderGoodsCount() : "");
                        // An image value containing "http" is loaded as given. Any other value is
                        // treated as a file name under a per-store base path; for example, storeId
                        // 12 and "a.jpg" load ".../12/a.jpg".
                        if (distributeModel.getGoodsImage().contains("http")) {
                            imgIcon.setCornerRadius(DensityUtil.dip2px(SortingActivity.this, 10.0F)).loadUrl(distributeModel.getGoodsImage());
                        } else {
                            imgIcon.setCornerRadius(DensityUtil.dip2px(SortingActivity.this, 10.0F)).loadUrl("http://images.example/store/goods/" + distributeModel.getStoreId() + "/" + distributeModel.getGoodsImage());
                        }

                        // The settings apply only when a config is stored and its showConfig is
                        // not blank. Otherwise the else branch shows name plus spec and hides the
                        // goods code.
                        if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {

                            // Covers all four name/spec combinations. With both, the two strings
                            // are joined with no separator; with one, only that one is shown; with
                            // neither, the name view is hidden.
                            if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                tvCommodityName.setText(distributeModel.getGoodsName() + distributeModel.getGoodsSpce());
                                tvCommodityName.setVisibility(View.VISIBLE);
                            } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                                tvCommodityName.setText(distributeModel.getGoodsName());
                                tvCommodityName.setVisibility(View.VISIBLE);
                            } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                tvCommodityName.setText(distributeModel.getGoodsSpce());
                                tvCommodityName.setVisibility(View.VISIBLE);
                            } else {
                                tvCommodityName.setVisibility(View.GONE);
                            }

                            if (orderConfig.isShowGoodsCode()) {
                                tvGoodsNo.setText(distributeModel.getGoodsCode());
                                tvGoodsNo.setVisibility(View.VISIBLE);
                            } else {
                                tvGoodsNo.setVisibility(View.GONE);
                            }


                        } else {
                            tvCommodityName.setText(distributeModel.getGoodsName() + distributeModel.getGoodsSpce());
                            tvCommodityName.setVisibility(View.VISIBLE);
                            tvGoodsNo.setVisibility(View.GONE);
                        }
                        boci.setText(distributeModel.getWaveName() + "");

                        // Only wave types "0" (single) and "1" (multi) are handled. Any other
                        // value plays no sound and leaves tvBociType and tvStockNum showing the
                        // previous scan's text.
                        if (StringUtil.isEqual(distributeModel.getWaveType(), "0")) {//单
                            // The server-supplied voice text is spoken when present; otherwise the
                            // generic success beep plays.
                            if (StringUtil.isNotEmpty(distributeModel.getVoice())) {
                                BaiDuAi.getInstance().speak(SortingActivity.this, distributeModel.getVoice());
                            } else {
                                ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
                            }

                            tvBociType.setText("单");
                            // The stock number and its divider are shown only when the number is
                            // non-empty.
                            if (StringUtil.isEmpty(distributeModel.getStockNum())) {
                                tvStockNum.setVisibility(View.GONE);
                                Divider.setVisibility(View.GONE);
                            } else {
                                tvStockNum.setVisibility(View.VISIBLE);
                                Divider.setVisibility(View.VISIBLE);
                            }
                            tvStockNum.setText(distributeModel.getStockNum() + "");
                        } else if (StringUtil.isEqual(distributeModel.getWaveType(), "1")) {//多
                            // With shelf scanning on, tvStockNum first shows the shelf name (null
                            // becomes empty). It is then overwritten with "不用上架" when no shelving
                            // is needed.
                            if (distributeModel.isShelfIsOpen()) {//开启货架扫码

                                tvBociType.setText("货架");
                                String ShelfName = StringUtil.nullToEmpty(distributeModel.getShelfName());
                                tvStockNum.setText(ShelfName);

                                // When no shelving is needed, "不用上架" is prepended to the spoken
                                // voice, or a dedicated sound plays if there is no voice. When
                                // shelving is needed, the shelf name followed by the voice is
                                // spoken.
                                if (!distributeModel.isShelveNeedFlag()) {
                                    if (StringUtil.isNotEmpty(distributeModel.getVoice())) {
                                        BaiDuAi.getInstance().speak(SortingActivity.this, "不用上架" + distributeModel.getVoice());
                                    } else {
                                        ScanBeepManager.play(ScanBeepManager.noNeedUpShelvesVoiceId);
                                    }
                                    tvStockNum.setText("不用上架");
                                    Log.e("SortingActivity", "不用上架");
                                } else {
                                    BaiDuAi.getInstance().speak(SortingActivity.this, ShelfName + distributeModel.getVoice());
                                }
                                Log.e("SortingActivity", "货架号:" + ShelfName);

                            } else {//未开启货架扫码
                                // Without shelf scanning, the stock number takes the shelf name's
                                // place in both the displayed text and the spoken announcement.
                                tvBociType.setText("多");
                                if (!distributeModel.isShelveNeedFlag()) {
                                    if (StringUtil.isNotEmpty(distributeModel.getVoice())) {
                                        BaiDuAi.getInstance().speak(SortingActivity.this, "不用上架" + distributeModel.getVoice());
                                    } else {
                                        ScanBeepManager.play(ScanBeepManager.noNeedUpShelvesVoiceId);
                                    }
                                    tvStockNum.setText("不用上架");
                                    Log.e("SortingActivity", "不用上架");
                                } else {
                                    BaiDuAi.getInstance().speak(SortingActivity.this, distributeModel.getStockNum() + distributeModel.getVoice());
                                    tvStockNum.setText(distributeModel.getStockNum() + "");
                                }
                                Log.e("SortingActivity", "波次号:" + distributeModel.getStockNum());
                            }
                        }

                        // Each successful lookup inserts a new row, and repeated codes are not
                        // merged. The row records the unique code, wave type, current time in
                        // milliseconds and stock number. This runs inside the posted runnable,
                        // after the views are updated.
                        SortingRecordModelDao mSortRecordModelDao = GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao();
                        SortingRecordModel sortingRecordModel = new SortingRecordModel();
                        sortingRecordModel.setGoodsUniqueCode(distributeModel.getGoodsUniqueCode());
                        sortingRecordModel.setWaveType(distributeModel.getWaveType());
                        sortingRecordModel.setTime(System.currentTimeMillis());
                        sortingRecordModel.setStockNum(distributeModel.getStockNum());
                        mSortRecordModelDao.insert(sortingRecordModel);

                    }
                });

            }
        }).setShowLoading(false).execute();
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }


    /**
     * Only one dialog is used. If it is already showing, just its title and message change, so the
     * newest warning replaces the earlier text.
     */
    private void showWarning(String title, String message) {
        if (warnDialog == null) {
            warnDialog = ZWarnDialog.create(this);
        }
        warnDialog.title(title).setMessage(message);
        if (!warnDialog.isShowing()) {
            warnDialog.showDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen, and the record and sold-out entries open their own screens.
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, RecordActivity.class));
                break;
            case R.id.tv_sold_out:
                startActivity(new Intent(this, SoldOutActivity.class));
                break;
        }
    }
}
