/*
 * Provides a put-in page that takes unique codes from a scan broadcast or from the focused search
 * field's editor action. Each code is submitted to the server as an in-storage operation, and each
 * successful result is added to the top of a recycler list. Scanning depends on onPageCreate,
 * which installs the editor listener, registers the scan receiver and requests permissions. Server
 * callbacks switch to the UI thread before they touch dialogs, the adapter or speech. Empty codes
 * are rejected locally with a failure beep and a reused warning dialog.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

public class ScanPutInStorageView extends LinearLayout implements Page {
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.zRecy_scan_putin)
    ZRecyclerView zRecyScanPutin;
    /**
     * onEditorAction feeds editor actions to this KeyUtil. When KeyUtil reports a single key, the
     * text of whichever EditTextWithDelete has focus is submitted; if focus is on anything else,
     * nothing happens.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editText = getFocusEditView();
            if (editText != null) {
                submitUniqueCode(editText.getText().toString());
            }
        }
    });

    /**
     * Holds successful results newest first, because each one is inserted at index 0. The adapter
     * lasts as long as the view, so the list grows across scans.
     */
    final RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.scan_putin_item_view, null);
            return new SimpleViewHolder(itemView);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, PutInOutOfStorageModel item, int position) {
            ZImageView zimgGoodsImg = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_goods_img);
            // An image value that already contains a full address is loaded as is. Any other value
            // is treated as a file name and prefixed with a fixed image host path plus the item's
            // store id.
            if (item.getGoodsImage().contains("http")) {
                zimgGoodsImg.setCornerRadius(10).loadUrl(item.getGoodsImage());
            } else {
                zimgGoodsImg.setCornerRadius(10).loadUrl("http://images.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage());
            }
            TextView tvGoodsCode = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
            TextView tvStashNum = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_stash_num);
            TextView tvNameShort = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name_short);
            TextView tvOrderNum = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_num);
            TextView tvStateText = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_state_text);
            ImageView ivStateLogo = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_state_logo);
            tvGoodsCode.setText("商品唯一码：" + item.getUniqueCode());
            tvStashNum.setText(item.getOrderSn());
            tvNameShort.setText("用户名简称: " + item.getOwnerShortName());
            tvOrderNum.setText("订单X" + item.getUniqueCodeNum());
            // Every row shows the success icon and text, because only successful submissions are
            // inserted.
            ivStateLogo.setImageResource(R.mipmap.icon_putin_logo);
            tvStateText.setText("入库成功");
        }
    };

    public ScanPutInStorageView(Context context) {
        this(context, null);
    }

    public ScanPutInStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScanPutInStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.scan_putin_storage_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {
        etSearch.setOnEditorActionListener(editorActionListener);
        // Focus goes to the search field so that getFocusEditView finds it when key-style scanner
        // input arrives.
        etSearch.requestFocus();
        // Broadcast scans skip the text field and submit the barcode directly. The extra beep
        // plays only on device models whose name contains the checked substring.
        ScannerHelper.registerScanReceiver(getContext(), new ScannerHelper.OnCallBack() {

            @Override
            public void onScanned(String barcode) {
                submitUniqueCode(barcode);
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        // The context is cast to BaseActivity here and in getFocusEditView, so this view throws
        // ClassCastException unless a BaseActivity hosts it.
        InitPermission.requestPermissions((BaseActivity)getContext());

    }

    private EditTextWithDelete getFocusEditView() {
        // Searches the focus of the whole activity window, not only this view, so a focused
        // EditTextWithDelete elsewhere in the window is also returned.
        View view = ((BaseActivity) getContext()).getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) return (EditTextWithDelete) view;
        return null;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageDestroy() {

    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns KeyUtil's result, which tells the text view whether the action was consumed.
        return keyUtil.onKey(actionId, event);
    }

    /**
     * 提交入库
     */
    private void submitUniqueCode(String uniqueCode) {
        // Empty input stops here with a failure beep and a warning, and no request is sent.
        if (StringUtil.isEmpty(uniqueCode)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            showWarning("注意", "商品唯一码不能为空");
            return;
        }
        // The field is cleared before the request so the next scan starts blank, even if this one
        // later fails.
        if (etSearch != null) {
            etSearch.setText("");
        }
        ArrayMap<String, Object> objectArrayMap = new ArrayMap<>();
        // The request body holds only a fixed operation type code and the scanned code.
        objectArrayMap.put("operationType", 10);
        objectArrayMap.put("uniqueCode", uniqueCode);

        ZData.create(PutInOutOfStorageMiners.class).submitInOutOrder(objectArrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The spoken failure and the alert with the server's message are posted to the UI
                // thread, because this callback may arrive on another thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaiDuAi.getInstance().speak(getContext() , "入库失败");
                        ZAlertDialog.create(getContext())
                                .setTitleText("温馨提示").setSingleButton()
                                .setPositiveText("知道了")
                                .setMessageText(error.getMessage())
                                .showDialog();
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast expects submitInOutOrder's response to be a
                        // PutInOutOfStorageEntity. A null data payload is skipped, which leaves
                        // the list unchanged.
                        PutInOutOfStorageModel outOfStorageModel = ((PutInOutOfStorageMiners.PutInOutOfStorageEntity) dataMiner.getResponse()).getData();
                        if (outOfStorageModel != null) {
                            adapter.insertItem(0, outOfStorageModel);
                            // The adapter and list styling are applied again after every success.
                            // The insert happens first, so the new item is already in the adapter
                            // when it is attached.
                            zRecyScanPutin.setAdapter(adapter);
                            RecyclerViewUtil.setup(zRecyScanPutin,
                                    getResources().getColor(R.color.common_white));
                            // Only non-empty broadcast text is spoken; apart from that, success
                            // makes no sound.
                            if (!TextUtils.isEmpty(outOfStorageModel.getBroadcastContent())) {
                                BaiDuAi.getInstance().speak(getContext(),outOfStorageModel.getBroadcastContent());
                            }
                        }
                    }
                });

            }
        }).setShowLoading(false).execute();

    }

    /**
     * Created lazily at the first warning and reused afterwards.
     */
    private ZWarnDialog warnDialog;

    private void showWarning(String title, String msg) {
        if (warnDialog == null) {
            warnDialog = ZWarnDialog.create(getContext());
        }
        warnDialog.title(title).setMessage(msg);
        // If the dialog is already showing, only its title and message change, so repeated empty
        // scans don't stack dialogs.
        if (!warnDialog.isShowing()) {
            warnDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_record)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                // Opens the record screen with argument 0, where the out-of-storage page passes 1.
                getContext().startActivity(PutInAndOutOfStorageRecordActivity.createIntent(getContext(), 0));
                break;
        }
    }
}
