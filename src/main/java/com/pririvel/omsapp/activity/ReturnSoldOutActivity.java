/*
 * Screen for taking returned items off the shelf by unique code. A code arrives either from the
 * hardware scanner broadcast or from the edit field when KeyUtil reports a confirm. submitCode
 * sends it to AfterSaleMiners.removeFromShelf. Each successful answer puts the code at the top of
 * the list with its response code, which picks the success or failure label. Errors are spoken and
 * shown in a dialog. onCreate also asks once for a count from fetchPutOnShelfCount and writes it
 * to tvSum.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class ReturnSoldOutActivity extends TitleBarActivity {
    @BindView(R.id.edit_only_code)
    EditTextWithDelete editOnlyCode;
    @BindView(R.id.zRecy_scan)
    ZRecyclerView zRecyScan;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * Response codes kept in step with the adapter's items: submitCode inserts both at index 0
     * together, so statusCodes.get(i) belongs to list position i.
     */
    private final List<Integer> statusCodes = new ArrayList<>();
    /**
     * KeyUtil decides from the editor action and key event whether a single confirm happened.
     * onSingleClick then submits the text of whichever EditTextWithDelete holds focus, and does
     * nothing if focus is on any other view or none.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editText = getFocusedEditText();
            if(editText != null){
                submitCode(editText.getText().toString());
            }
        }
    });

    /**
     * Editor actions go straight to keyUtil, and its boolean result tells the framework whether
     * the action was consumed.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        return handleEditorAction(v, actionId, event);
    };
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
            return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.register_item_view, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder simpleViewHolder, String info, int i) {
            TextView tv_scan_serial = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_scan_serial);
            // Numbers count down from the top because new codes are inserted at position 0: with 3
            // items, position 0 shows 3 and position 2 shows 1, so the first code scanned keeps
            // number 1.
            tv_scan_serial.setText(getItemCount()-i + ".商品唯一码： ");
            TextView tv_scan_courier = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_scan_courier);
            TextView tvType = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_type);

            tv_scan_courier.setText(info);
            // Only a response code of exactly 200 gets the success label; every other code stored
            // by submitCode gets the failure label.
            if(statusCodes.get(i) == 200 ){
                tvType.setText("下架成功");
            }else{
                tvType.setText("下架失败");
            }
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
        setContentView(R.layout.activity_return_sold_out);
        ButterKnife.bind(this);
        setTitle("退货下架");
        ReceivedCodeUtil.init();
        editOnlyCode.setOnEditorActionListener(editorActionListener);
        editOnlyCode.requestFocus();
        zRecyScan.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyScan, getResources().getColor(R.color.common_white));
        // Scanner broadcasts go through the same submitCode as typed codes; the extra beep plays
        // only on devices whose model string contains "5501".
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                submitCode(code);
                if(Build.MODEL.contains("5501")){
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        InitPermission.requestPermissions(this);
        // The count is read from the first model in the response's data list, and the view update
        // is posted through TaskUtil.runOnUiThread.
        ZData.create(AfterSaleMiners.class).fetchPutOnShelfCount(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.ExpressListEntity entity = (AfterSaleMiners.ExpressListEntity) dataMiner.getResponse();
                        ExpressListModel model = entity.getData().get(0);
                        tvSum.setText("需取件商品数：" + model.getCount());

                    }
                });
            }


        }).execute();
    }





    /**
     * 获取当前持有焦点的EditTextWithDelete
     */
    private EditTextWithDelete getFocusedEditText() {
        // Searches the whole window for the focused view, returning null when nothing has focus or
        // when the focused view is another type.
        View v = getWindow().getDecorView().findFocus();
        EditTextWithDelete editText = null;
        if(v instanceof EditTextWithDelete){
            editText = (EditTextWithDelete) v;
        }
        return editText;
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    private void submitCode(String messageMerReceivCode) {
        // The field is emptied before the request is sent, so the next scan or typed code starts
        // from an empty field.
        if(editOnlyCode != null){
            editOnlyCode.setText("");
        }
        ZData.create(AfterSaleMiners.class).removeFromShelf(messageMerReceivCode,new DataMiner.DataMinerObserver(){


            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This sound plays for every answer that reaches onDataSuccess, whatever
                        // code is stored next.
                        ScanBeepManager.play(ScanBeepManager.downShelvesSuccessVoiceId);

                        BaseDataEntity entity = (BaseDataEntity) dataMiner.getResponse();
                        // The code is added to statusCodes before the item is inserted, so when
                        // the adapter binds the new row at position 0 its code is already there.
                        statusCodes.add(0, entity.getCode());
                        adapter.insertItem(0, messageMerReceivCode);
                    }
                });
            }


            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error message (the server's, or the network error when there is no
                        // answer) is both spoken and shown in a dialog.
                        BaiDuAi.getInstance().speak(ReturnSoldOutActivity.this, error.getMessage());
                        ZAlertDialog.create(ReturnSoldOutActivity.this)
                                .setTitleText("提示")
                                .setMessageText(error.getMessage())
                                .setSingleButton()
                                .setPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .showDialog();
                    }
                });
                return true;
            }
        }).execute();
    }

}
