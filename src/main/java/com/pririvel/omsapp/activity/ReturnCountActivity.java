/*
 * Runs a return-item counting screen: each tracking code, whether typed and confirmed from the
 * keyboard or received from the hardware scanner, goes through submitCode. submitCode sends the
 * code to OMSMiners.submitReturnExpress together with the uuid of the pick-up record that
 * handleIntent read from the launching intent. On success the code is added at the top of the
 * list. On failure a warning dialog is shown. Both outcomes play a result sound and dismiss the
 * loading dialog.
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
 * 自发退件计件界面
 */

public class ReturnCountActivity extends TitleBarActivity {

    /**
     * Cleared on every non-empty submission, so the next scan or entry starts in an empty field.
     */
    @BindView(R.id.et_position)
    EditTextWithDelete            etPosition;
    @BindView(R.id.zRecy_list)
    ZRecyclerView                 zRecyList;
    private DialogUtils           loadingDialog;

    /**
     * Submits the text of whichever EditTextWithDelete currently has focus; if focus is on any
     * other view, or nowhere, the key does nothing.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editTextWithDelete = findFocusedEditText();
            if (editTextWithDelete != null) {
                String code = editTextWithDelete.getText().toString();
                submitCode(code);
            }
        }
    });

    /**
     * The cast selects the Parcelable overload of putExtra, and the "data" key must match the one
     * handleIntent reads.
     */
    public static Intent createIntent(Context context, PickUpOuterModel.DataBaseX data) {
        Intent intent = new Intent(context, ReturnCountActivity.class);
        intent.putExtra("data", (android.os.Parcelable) data);
        return intent;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // Its uuid is sent with every code, so submitCode expects this to be set before any scan
        // or key confirmation arrives.
        pickUpData = intent.getParcelableExtra("data");
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }

    private PickUpOuterModel.DataBaseX pickUpData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_count);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("自发退件");

        ReceivedCodeUtil.init();

        etPosition.setOnEditorActionListener(editorActionListener);

        // Scanner results take the same submitCode path as typed codes; only device models whose
        // Build.MODEL contains the listed substring also get the extra scan beep.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                submitCode(code);
                // 判断机型，播放声音
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        // listAdapter is a field initializer, so it already exists when it is attached here.
        zRecyList.setAdapter(listAdapter);
        RecyclerViewUtil.setup(zRecyList, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestPermissions(this);
        loadingDialog = new DialogUtils(this);
    }

    private EditTextWithDelete findFocusedEditText() {
        // findFocus on the decor view returns the focused descendant anywhere in the window, or
        // null when nothing is focused.
        View view = this.getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        } else {
            return null;
        }
    }

    /**
     * The boolean from keyUtil.onKey is returned to the TextView to say whether the editor action
     * was consumed.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    private void submitCode(final String code) {
        // For an empty code, only the failure sound and a warning dialog are produced: no request
        // is sent, no loading dialog is shown, and the field is not cleared.
        if (StringUtil.isEmpty(code)) {
            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
            ZWarnDialog.create(this).title("注意").setMessage((CharSequence) "该单号不能为空").showDialog();
            return;
        }

        loadingDialog.show();

        // The field is emptied before the request finishes; the final parameter code keeps the
        // value for the success callback.
        if (etPosition != null) {
            etPosition.setText("");
        }

        // Both callbacks post their UI work through TaskUtil.post instead of changing views
        // directly inside the callback.
        ZData.create(OMSMiners.class).submitReturnExpress(code, pickUpData.getUuid(), new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {

                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty error message falls back to a fixed generic failure
                        // text; otherwise the message from the error is shown as is.
                        if (StringUtil.isEmpty(error.getMessage())) {
                            ZWarnDialog.create(ReturnCountActivity.this).title("注意").setMessage((CharSequence) "扫描失败").showDialog();
                        } else {
                            ZWarnDialog.create(ReturnCountActivity.this).title("注意").setMessage((CharSequence) error.getMessage()).showDialog();
                        }
                        ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                        loadingDialog.dismiss();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
                        loadingDialog.dismiss();
                        // Inserting at index 0 keeps the newest accepted code at the top of the
                        // list.
                        listAdapter.insertItem(0, code);
                    }
                });
            }
        }).execute();
    }

    /**
     * Items are the accepted codes as plain strings, newest first.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> listAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pick_up_item_view, null));
        }

        // The serial number is itemCount minus position, so numbers follow arrival order; with 3
        // codes, position 0 shows 3 and position 2 shows 1, and each new insert at 0 raises both
        // values by one, so older items keep their numbers.
        @Override
        protected void onBindItem(SimpleViewHolder holder, String item, int position) {
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_serial_num)).setText(String.valueOf(getItemCount() - position));
            ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_courier_num)).setText(item);
        }
    };
}
