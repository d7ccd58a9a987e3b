/*
 * Lets an operator submit pickup codes for one handover record, typed into the position field and
 * confirmed with a key, or pushed in by the scanner receiver. All of these paths end in
 * submitCode. It rejects empty codes, clears the field and sends the code to the server with the
 * handover account, id and uuid taken from the record in the launching Intent. Replies are handled
 * on the UI thread: a failure shows a warning and plays the failure tone, and a success plays the
 * success tone and puts the code at the top of the list. pickUpData must be set by handleIntent
 * before any code is submitted, because submitCode reads it without a null check.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.DialogUtils;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.util.TextChangedListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * 扫描取件
 */

public class PickUpActivity extends TitleBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    /**
     * Handover record read from the launching Intent; its account, id and uuid go with every
     * submitted code.
     */
    private PickUpOuterModel.DataBaseX pickUpData;
    /**
     * Created at the end of onCreate, shown when a request starts and dismissed in whichever
     * server callback runs.
     */
    private DialogUtils loadingDialog;
    private String pendingCode = null;

    /**
     * Stores the record under the "data" key, which handleIntent reads back, so the two keys must
     * stay the same; the cast needs the record to be Parcelable at runtime.
     */
    public static Intent newIntent(Context context, PickUpOuterModel.DataBaseX pickUpData) {
        Intent intent = new Intent(context, com.pririvel.omsapp.activity.PickUpActivity.class);
        intent.putExtra("data", (android.os.Parcelable) pickUpData);
        return intent;
    }

    /**
     * Nothing is saved or restored, so after recreation the code list starts empty and the record
     * comes only from the Intent.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void handleIntent(Intent intent) {
        pickUpData = intent.getParcelableExtra("data");
    }

    /**
     * On a single press reported by KeyUtil, submits the text of whichever EditTextWithDelete has
     * focus; if focus is on any other view, nothing is sent.
     */
    private KeyUtil keyHandler = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editText = getFocusedEditText();
            if (editText != null) {
                submitCode(editText.getText().toString());
            }
        }
    });

    /**
     * Sends the position field's editor actions to keyHandler, whose return value decides whether
     * the action is consumed.
     */
    TextView.OnEditorActionListener editorActionListener = (TextView v, int actionId, KeyEvent event) -> {
        return handleEditorAction(v, actionId, event);
    };

    /**
     * Holds the accepted codes, newest first, because each success inserts at index 0.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewtype) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pick_up_item_view, null));
        }

        // The serial number counts down from the top: with 3 items, position 0 shows 3 and
        // position 2 shows 1, so the oldest accepted code shows 1.
        @Override
        protected void onBindItem(SimpleViewHolder holder, String courierNum, int position) {
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_serial_num)).setText(String.valueOf(getItemCount() - position));
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_courier_num)).setText(courierNum);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("扫描取件");
        // Focus starts on the position field so that typed text and key presses reach it and
        // getFocusedEditText can find it.
        etPosition.requestFocus();

        ReceivedCodeUtil.init();
        etPosition.setOnEditorActionListener(editorActionListener);
        // 接收扫描枪扫到的单号
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {

            // Scanned codes take the same path as typed ones; the extra beep plays only on devices
            // whose model string contains "5501", on top of the tones in submitCode.
            @Override
            public void onScanned(String code) {
                submitCode(code);
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });

        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyList, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestPermissions(this);
        loadingDialog = new DialogUtils(this);

    }

    /**
     * Looks for focus in the whole window and returns null when the focused view is not an
     * EditTextWithDelete.
     */
    private EditTextWithDelete getFocusedEditText() {
        View focusedView = getWindow().getDecorView().findFocus();
        if (focusedView instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focusedView;
        }
        return null;
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyHandler.onKey(actionId, event);
    }

    /**
     * An empty code, as judged by StringUtil.isEmpty, plays the failure tone and shows a warning,
     * and no request is sent.
     */
    private void submitCode(String code) {
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            ZWarnDialog.create(this).title("注意").setMessage((CharSequence) "该单号不能为空").showDialog();
            return;
        }

        // The loading dialog stays up until onDataError or onDataSuccess dismisses it.
        loadingDialog.show();
        if (etPosition != null) {
            // The field is cleared right away so the next scan starts from empty text; the code
            // itself is already held in the parameter.
            etPosition.setText("");
        }

        // setShowLoading(false) is used because this activity shows its own loadingDialog for the
        // request.
        ZData.create(OMSMiners.class).handoverPickUp(pickUpData.getHandoverAccount(), pickUpData.getHandoverId(), code, pickUpData.getUuid(),
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError err) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtil.isEmpty(err.getMessage())) {
                                    ZWarnDialog.create(PickUpActivity.this).title("注意").setMessage((CharSequence) "扫描失败").showDialog();
                                } else {
                                    ZWarnDialog.create(PickUpActivity.this).title("注意").setMessage((CharSequence) err.getMessage()).showDialog();
                                }
                                ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                                loadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
                                loadingDialog.dismiss();
                                // Only accepted codes reach the list, and each one is inserted
                                // above the earlier ones.
                                adapter.insertItem(0, code);
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }


    /**
     * Focus goes back to the position field when the user returns, so key input reaches it again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        etPosition.requestFocus();
    }

}
