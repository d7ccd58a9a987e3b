/*
 * Sends scanned or typed codes, one per request, to the unlimitedPickup call together with the
 * logged-in user's name and id, and lists each accepted code on screen. Codes arrive from the
 * scanner broadcast receiver or from the Enter/editor action on etPosition. In the second case
 * KeyUtil reports a single click, and the text of whichever EditTextWithDelete has focus is taken.
 * submitScan rejects empty codes, shows loadingDialog, clears the field and fires the request.
 * Success plays a sound, dismisses the dialog and inserts the code at the top of the adapter.
 * Failure shows the server message or a generic one in a warning dialog.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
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
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

public class InfiniteDoverActivity extends TitleBarActivity {
    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.zRecy_scan)
    ZRecyclerView zRecyScan;
    private DialogUtils loadingDialog;
    /**
     * onSingleClick reads the focused EditTextWithDelete, not etPosition directly; if focus is on
     * any other view, nothing is submitted.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {

        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editText = getFocusedEditText();
            if (editText != null) {
                String text = editText.getText().toString();
                submitScan(text);
            }
        }
    });

    /**
     * Editor actions are forwarded to keyUtil, and its result decides whether the action counts as
     * consumed.
     */
    TextView.OnEditorActionListener editorActionListener =
            (v, actionId, event) -> {
                return handleEditorAction(v, actionId, event);
            };
    /**
     * Holds accepted codes with the newest at position 0.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.scan_item_view, null);
            return new SimpleViewHolder(view);
        }


        @Override
        protected void onBindItem(SimpleViewHolder holder, String msg, int position) {
            TextView tv = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_scan_serial);
            // The serial counts from the bottom. Example: with 3 items, position 0 shows 3 and
            // position 2 shows 1, so the oldest code keeps number 1.
            tv.setText(String.valueOf(getItemCount() - position));
            TextView tvCourier = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_scan_courier);
            tvCourier.setText(msg);
        }
    };

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infinite_dover);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("无限交接取件");
        ReceivedCodeUtil.init();
        etPosition.requestFocus();
        etPosition.setOnEditorActionListener(editorActionListener);
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String data) {
                // The code is submitted before the device beep, which plays only on models
                // containing "5501" in addition to the success or failure sound from submitScan.
                submitScan(data);
                if (android.os.Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                Log.d("TAG", data);

            }
        });
        zRecyScan.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyScan, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestPermissions(this);
        loadingDialog = new DialogUtils(this);
    }


    /**
     * Returns null when nothing has focus or the focused view is not an EditTextWithDelete.
     */
    private EditTextWithDelete getFocusedEditText() {
        View focus = getWindow().getDecorView().findFocus();
        if (focus instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focus;
        }
        return null;
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }


    private void submitScan(final String code) {
        // An empty code never reaches the server. It plays the failure sound and shows a warning
        // that the number cannot be empty.
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            ZWarnDialog.create(InfiniteDoverActivity.this)
                    .title("注意")
                    .setMessage((CharSequence) "该单号不能为空")
                    .showDialog();
            return;
        }
        loadingDialog.show();
        // The field is emptied once the code is captured, ready for the next scan. Only when
        // getText() returns null is the code written into the field instead.
        if (etPosition.getText() != null) {
            etPosition.getText().clear();
        } else {
            etPosition.setText(code);
        }
        // A logged-in user is required here; its name and id are sent with every code.
        User user = LoginManager.getUser();
        ZData.create(OMSMiners.class)
                .unlimitedPickup(code, user.getUser_name(), user.getUser_id(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
                                loadingDialog.dismiss();
                                // Inserting at index 0 keeps the most recent success on top.
                                adapter.insertItem(0, code);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty server message is replaced by a generic "scan failed"
                                // text.
                                if (StringUtil.isEmpty(error.getMessage())) {
                                    ZWarnDialog.create(InfiniteDoverActivity.this)
                                            .title("注意")
                                            .setMessage((CharSequence) "扫描失败")
                                            .showDialog();
                                } else {
                                    ZWarnDialog.create(InfiniteDoverActivity.this)
                                            .title("注意")
                                            .setMessage((CharSequence) error.getMessage())
                                            .showDialog();
                                }
                                ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                                loadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Focus is put back on the input field whenever the activity comes back, so the next typed
        // or scanned code lands there.
        etPosition.requestFocus();
    }
}
