/*
 * Registers scanned codes with the server in one of two modes. Return registration sends a scanned
 * courier number together with the courier picked from a popup list. Unique-code registration
 * sends the code alone. Codes arrive either from the hardware scanner broadcast or from the input
 * box's editor action through KeyUtil, and both paths end in submitCode. salesReturnMode picks
 * which request is sent and which result list grows; the radio buttons change it, and
 * updateModeViews swaps the visible views to match.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

/**
 * 退货登记
 */
public class ReturnRegistrationActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.rb_sales_return)
    RadioButton rbSalesReturn;
    @BindView(R.id.rb_storage)
    RadioButton rbStorage;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_register_entrance)
    TextView tvRegisterEntrance;
    @BindView(R.id.tv_storage_entrance)
    TextView tvStorageEntrance;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.zRecy_express)
    ZRecyclerView zRecyExpress;
    @BindView(R.id.zRecy_warehouse)
    ZRecyclerView zRecyWarehouse;
    /**
     * Starts in return-registration mode and is changed through setSalesReturnMode, which the two
     * radio buttons call.
     */
    private boolean salesReturnMode = true;
    /**
     * logisticsId and logisticsName stay null until a courier row is tapped in the popup, and
     * submitCode refuses return registration while either is null.
     */
    private String logisticsId;
    private String logisticsName;
    /**
     * Courier list from fetchExpressList. It is null until that request succeeds, and the popup
     * shows whatever it holds when it is opened.
     */
    private ArrayList<ExpressListModel> expressList;
    /**
     * Overwritten with the response code, or the error code, of the latest registration request in
     * either mode.
     */
    private int resultCode;

    /**
     * 退货登记: true
     * 保存编号页面：false
     */
    public void setSalesReturnMode(boolean mode) {
        salesReturnMode = mode;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_registration);
        // Binding has to run before any use of the @BindView fields below, which are null until
        // then.
        ButterKnife.bind(this);
        setTitle("退货登记");
        tvRegisterEntrance.setOnClickListener(this);
        tvStorageEntrance.setOnClickListener(this);
        rlLayout.setOnClickListener(this);
        rbSalesReturn.setOnClickListener(this);
        rbStorage.setOnClickListener(this);

        // Fires the courier-list request asynchronously; onCreate carries on without waiting for
        // it.
        loadExpressList();

        ReceivedCodeUtil.init();

        // 监听编辑框回车键
        etPosition.setOnEditorActionListener(editorListener);
        // Focus on this box matters, because keyUtil's callback reads its text from whichever
        // EditTextWithDelete currently holds focus.
        etPosition.requestFocus();
        zRecyExpress.setAdapter(expressAdapter);
        RecyclerViewUtil.setup(zRecyExpress, getResources().getColor(R.color.common_white));
        zRecyWarehouse.setAdapter(warehouseAdapter);
        RecyclerViewUtil.setup(zRecyWarehouse, getResources().getColor(R.color.common_white));

        // 监听硬件扫码
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                submitCode(code);
                // The extra beep plays only when the device model string contains this text; other
                // devices rely on the success or failure sound played after the request.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        InitPermission.requestPermissions(this);
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    /**
     * Returns the view holding focus anywhere in the window, but only if it is an
     * EditTextWithDelete. Any other focused view, or no focus at all, gives null, and then a key
     * press submits nothing.
     */
    private EditTextWithDelete findFocusedEditText() {
        View view = getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        }
        return null;
    }

    // 按键监听
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete etCode = findFocusedEditText();
            if (etCode != null) {
                String qrCode = etCode.getText().toString();
                submitCode(qrCode);
            }
        }
    });

    // 用户在软键盘上点击了回车等动作
    TextView.OnEditorActionListener editorListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);

    /**
     * Delegates entirely to KeyUtil; the boolean returned tells the editor-action mechanism
     * whether the action was consumed.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    // 提交到服务器
    private void submitCode(String code) {
        // The box is emptied before any request so the next scan starts from an empty field, while
        // the code to send is already held in the parameter. This also happens when no courier is
        // chosen and nothing is sent.
        if (etPosition != null) {
            etPosition.setText("");
        }
        if (salesReturnMode) {
            // Both values are set by the same popup tap, so they are either both present or both
            // null. Before any tap, the user only gets a toast.
            if (logisticsName != null && logisticsId != null) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("logisticsCompany", logisticsName);
                map.put("logisticsId", logisticsId);
                map.put("logisticsNo", code);

                // Each callback hands its work to TaskUtil.runOnUiThread, so adapter inserts,
                // sounds and dialogs run on the UI thread whatever thread delivered the result.
                ZData.create(AfterSaleMiners.class).registerLogistics(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity myBaseEntity = (BaseDataEntity) dataMiner.getResponse();
                                resultCode = myBaseEntity.getCode();
                                // Inserting at index 0 keeps the newest scan at the top. Only
                                // successes are added, so failed codes never appear in the list.
                                expressAdapter.insertItem(0, code);
                                ScanBeepManager.play(ScanBeepManager.registrationSuccessVoiceId);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.play(ScanBeepManager.registrationFailureVoiceId);
                                resultCode = error.getCode();
                                // An error with an empty message still gets a dialog, showing a
                                // generic failure text instead.
                                if (StringUtil.isEmpty(error.getMessage())) {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .title("注意").setMessage("登记失败").showDialog();
                                } else {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .title("注意").setMessage(error.getMessage()).showDialog();
                                }
                            }
                        });
                        return true;
                    }
                }).setShowLoading(false).execute();
            } else {
                ToastUtil.show(this, "请选择物流快递！");
            }
        } else {
            // Unique-code mode needs no courier. Only the scanned code is sent, and successes go
            // to warehouseAdapter instead of expressAdapter.
            ZData.create(AfterSaleMiners.class).registerUniqueCode(code, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.play(ScanBeepManager.registrationSuccessVoiceId);
                            BaseDataEntity myBaseEntity = (BaseDataEntity) dataMiner.getResponse();
                            resultCode = myBaseEntity.getCode();
                            warehouseAdapter.insertItem(0, code);
                        }
                    });
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.play(ScanBeepManager.registrationFailureVoiceId);
                            resultCode = error.getCode();
                            if (StringUtil.isEmpty(error.getMessage())) {
                                ZWarnDialog.create(ReturnRegistrationActivity.this)
                                        .title("注意").setMessage("登记失败").showDialog();
                            } else {
                                ZWarnDialog.create(ReturnRegistrationActivity.this)
                                        .title("注意").setMessage(error.getMessage()).showDialog();
                            }
                        }
                    });
                    return true;
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * Rows for successful return registrations, each one a scanned courier number kept as a plain
     * string.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> expressAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View convertView = View.inflate(parent.getContext(), R.layout.register_item_view, null);
            return new SimpleViewHolder(convertView);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, String data, int position) {
            View view = holder.itemView;
            TextView tvScanSerial = (TextView) ViewUtil.findView(view, R.id.tv_scan_serial);
            // Numbers count up in arrival order even though new items sit at index 0. With 3
            // items, position 0 (the newest) shows 3 and position 2 (the oldest) shows 1.
            tvScanSerial.setText((getItemCount() - position) + ".快递单号： ");
            TextView tvOrderType = (TextView) ViewUtil.findView(view, R.id.tv_scan_courier);
            TextView tvExpressNumber = (TextView) ViewUtil.findView(view, R.id.tv_type);
            // tvOrderType, the tv_scan_courier view, shows the scanned code; tvExpressNumber, the
            // tv_type view, shows the fixed status text.
            tvOrderType.setText(data);
            tvExpressNumber.setText("登记成功");
        }
    };

    /**
     * 仓库扫唯一码适配器
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> warehouseAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as expressAdapter; only the label prefix and the status
            // text differ.
            View convertView = View.inflate(parent.getContext(), R.layout.register_item_view, null);
            return new SimpleViewHolder(convertView);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, String data, int position) {
            View view = holder.itemView;
            TextView tvScanSerial = (TextView) ViewUtil.findView(view, R.id.tv_scan_serial);
            // Same numbering as the courier list: the top row carries the total count, and the
            // bottom row carries 1.
            tvScanSerial.setText((getItemCount() - position) + ".唯一码： ");
            TextView tvOrderType = (TextView) ViewUtil.findView(view, R.id.tv_scan_courier);
            TextView tvExpressNumber = (TextView) ViewUtil.findView(view, R.id.tv_type);
            tvOrderType.setText(data);
            tvExpressNumber.setText("成功");
        }
    };

    /**
     * 获取物流快递列表
     */
    private void loadExpressList() {
        // Success only stores the list, and the popup reads it the next time it is opened.
        ZData.create(AfterSaleMiners.class).fetchExpressList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AfterSaleMiners.ExpressListEntity entity = (AfterSaleMiners.ExpressListEntity) dataMiner.getResponse();
                // The field is replaced, not mutated, so an already open popup keeps its old list.
                expressList = entity.getData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On failure, expressList keeps its previous value, which is null if no fetch has
                // ever succeeded.
                return false;
            }
        }).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_entrance://退货登记入口
                // The two entrance views just open other screens; updateModeViews decides which
                // one of them is visible.
                startActivity(new Intent(this, RegisterEntranceActivity.class));
                break;
            case R.id.tv_storage_entrance://保存编号页面
                startActivity(new Intent(this, WarehouseStatisticsActivity.class));
                break;
            case R.id.rb_sales_return://退货登记
                // Each radio click sets the field first and then redraws from it, so the views
                // always follow salesReturnMode.
                setSalesReturnMode(true);
                updateModeViews(salesReturnMode);
                break;
            case R.id.rb_storage://保存编号
                setSalesReturnMode(false);
                updateModeViews(salesReturnMode);
                break;
            case R.id.rl_layout://选择物流快递
                showExpressPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 退货登记模式与唯一码登记模式切换
     */
    private void updateModeViews(boolean salesReturn) {
        //退货登记
        if (salesReturn) {
            // Return mode shows the courier picker, the register entrance and the courier-number
            // list, and hides the unique-code list and the storage entrance. The else branch is
            // the exact mirror of this.
            rlLayout.setVisibility(View.VISIBLE);
            tvRegisterEntrance.setVisibility(View.VISIBLE);
            zRecyExpress.setVisibility(View.VISIBLE);
            zRecyWarehouse.setVisibility(View.GONE);
            tvStorageEntrance.setVisibility(View.GONE);
            //退货登记模式
            String hintOne = "扫描快递单号";
            SpannableString ss = new SpannableString(hintOne);
            // The true flag makes 12 a dip value, and the span covers the whole hint, so the hint
            // draws at 12dp whatever the box's own text size is.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            etPosition.setHint(new SpannableString(ss));
        } else {
            //唯一码登记模式
            rlLayout.setVisibility(View.GONE);
            tvRegisterEntrance.setVisibility(View.GONE);
            zRecyExpress.setVisibility(View.GONE);
            zRecyWarehouse.setVisibility(View.VISIBLE);
            tvStorageEntrance.setVisibility(View.VISIBLE);
            String hintOne = "请扫描唯一码";
            SpannableString ss = new SpannableString(hintOne);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            etPosition.setHint(new SpannableString(ss));
        }
    }

    /**
     * 选择快递
     */
    public void showExpressPopup() {
        // Builds a new popup and a new adapter on every call; nothing from an earlier popup is
        // reused.
        View inflate = View.inflate(this, R.layout.select_expressage_name_pop, null);
        ZRecyclerView expressRecyclerView = (ZRecyclerView) inflate.findViewById(R.id.zRecy_list);
        // The final argument makes the popup focusable, so it takes key input while it is open.
        final PopupWindow popup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        // Shown under the courier row, 5 pixels lower, before its list has data; the adapter is
        // attached right after this.
        popup.showAsDropDown(findViewById(R.id.rl_layout), 0, 5);
        final RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder>() {
            @Override
            protected void onBindItem(SimpleViewHolder holder, final ExpressListModel model, int position) {
                View itemView = holder.itemView;
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvName.setText(model.getName());
                // Tapping a row stores both the id and the name, shows the name on the page and
                // closes the popup. From then on submitCode accepts return registrations.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectName.setText(model.getName());
                        logisticsId = model.getId();
                        logisticsName = model.getName();
                        popup.dismiss();
                    }
                });
            }

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.select_name_list_view, null);
                return new SimpleViewHolder(view);
            }
        };
        // Receives whatever list reference expressList holds at the moment the popup opens.
        adapter.setData(expressList);
        expressRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setup(expressRecyclerView, getResources().getColor(R.color.common_white));
    }
}
