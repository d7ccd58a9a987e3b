/*
 * Shows and edits the voice announcement settings for one config type, which is "SORT" unless the
 * launch intent carries a non-empty configType. loadVoiceConfig fetches the settings and fills two
 * adapters: one for ordinary items and one for custom tag items. The custom tag section is hidden
 * when behalf is 1. Both adapters bind rows through bindVoiceItem, where turning a switch on
 * speaks a sample phrase and saves the value; custom tags first ask for confirmation. Every save,
 * whether it succeeds or fails, reloads the whole list so the switches show the stored state.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.VoiceConfigModel;
import com.pririvel.omsapp.service.VoiceSetMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class VoiceSetActivity extends TitleBarActivity {
    @BindView(R.id.rl_custom_tag)
    RelativeLayout rlCustomTag;
    @BindView(R.id.iv_show_custom_tag)
    ImageView ivShowCustomTag;
    @BindView(R.id.rcv_normal_voice_list)
    ZRecyclerView rcvNormalVoiceList;
    @BindView(R.id.rcv_custom_tag_list)
    ZRecyclerView rcvCustomTagList;

    /**
     * Default type. handleIntent replaces it only with a non-empty extra, and it is sent with both
     * the list request and every save.
     */
    String configType = "SORT";

    /**
     * Ordinary items. Their rows bind with customTag false, so other rows never disable them.
     */
    RecyclerViewBaseAdapter<VoiceConfigModel.ItemsBean, SimpleViewHolder> normalVoiceAdapter = new RecyclerViewBaseAdapter<VoiceConfigModel.ItemsBean, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_voice_set, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, VoiceConfigModel.ItemsBean item, int position) {
            bindVoiceItem(holder, item, false);
        }
    };

    /**
     * Custom tag items. bindVoiceItem also scans this list so that only one tag can be checked.
     */
    RecyclerViewBaseAdapter<VoiceConfigModel.ItemsBean, SimpleViewHolder> customTagAdapter = new RecyclerViewBaseAdapter<VoiceConfigModel.ItemsBean, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_voice_set, null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, VoiceConfigModel.ItemsBean item, int position) {
            bindVoiceItem(holder, item, true);
        }
    };

    /**
     * A custom tag row's enabled state comes from the checked flags in the custom tag data at bind
     * time. It therefore reflects the last loaded data, not switch changes that are still unsaved.
     * Example: with tag A checked and tag B unchecked, B's switch is disabled and A's stays
     * enabled, so A must be turned off before another tag can be turned on.
     */
    private void bindVoiceItem(SimpleViewHolder holder, final VoiceConfigModel.ItemsBean item, final boolean customTag) {
        TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
        SwitchButton switchButton = (SwitchButton) ViewUtil.findView(holder.itemView, R.id.btn_switch);
        switchButton.setDisabledMsg("只能选中一个自定义标签");

        tvTitle.setText(item.getCfgInfo());
        switchButton.setChecked(item.isCheck());
        switchButton.setEnabled(true);

        if (customTag) {
            boolean hasChecked = false;
            for (VoiceConfigModel.ItemsBean item1 : customTagAdapter.getDataList()){
                if (item1.isCheck())
                    hasChecked = true;
            }
            if (hasChecked && !item.isCheck())
                switchButton.setEnabled(false);
        }

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isCheck) {
                // The saved value is "1" for on and "0" for off.
                final String checkStatus = isCheck ? "1" : "0";

                // A sample is spoken only when switching on. Two keys use fixed phrases, and any
                // other key speaks the item's own text.
                if (isCheck) {
                    if (StringUtil.isEqual("VOICE_MULTIPLE", item.getCfgKey())) {
                        BaiDuAi.getInstance().speak(VoiceSetActivity.this, "多件订单");
                    } else if (StringUtil.isEqual("VOICE_HAS_REMARK", item.getCfgKey())) {
                        BaiDuAi.getInstance().speak(VoiceSetActivity.this, "有备注");
                    } else {
                        BaiDuAi.getInstance().speak(VoiceSetActivity.this, item.getCfgInfo());
                    }
                }

                // Turning a custom tag on needs confirmation: the positive button saves, while
                // cancel flips the switch back and saves nothing. Turning a tag off, or changing
                // any ordinary item, saves at once.
                if (customTag && isCheck) {

                    ZAlertDialog dialogBox = ZAlertDialog.create(VoiceSetActivity.this)
                            .setMessageText((CharSequence) "注意，若订单同时存在备注内容和所选自定义标签，扫描时将不会播报“有备注”，是否继续开启？")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveVoiceConfig(item.getCfgKey(), configType, checkStatus);
                                }
                            }).setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switchButton.setChecked(!switchButton.isChecked());
                                }
                            });
                    dialogBox.setCancelable(false);
                    dialogBox.showDialog();
                } else {
                    saveVoiceConfig(item.getCfgKey(), configType, checkStatus);
                }
            }
        });
    }

    /**
     * Sends the key, type and value as one update. Both success and error reload the list on the
     * UI thread, so the rows are refetched after either outcome.
     */
    private void saveVoiceConfig(String configKey, String configType, final String configValue) {
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("configKey",configKey);
        params.put("configType",configType);
        params.put("configValue",configValue);

        ZData.create(VoiceSetMiners.class).updateVoiceConfig(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError err) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadVoiceConfig();
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadVoiceConfig();
                    }
                });
            }
        }).execute();
    }

    @Override
    protected void handleIntent(Intent intent) {
        String configType = intent.getStringExtra("configType");
        if (StringUtil.isNotEmpty(configType))
            this.configType = configType;
    }

    @Override
    protected void restoreState(Bundle outBundle) {

    }

    @Override
    protected void saveState(Bundle inBundle) {

    }

    public static Intent createIntent(Context context, String configType) {
        Intent intent = new Intent(context, VoiceSetActivity.class);
        intent.putExtra("configType", configType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_set);
        ButterKnife.bind(this);

        // Three known types have their own titles, and any other value gets the fourth.
        if (StringUtil.isEqual(configType, "SORT")) {
            setTitle("分拣播报内容");
        } else if (StringUtil.isEqual(configType, "HOME_DELIVERY_STORE")) {
            setTitle("送货上门-备货播报内容");
        } else if (StringUtil.isEqual(configType, "NO_PURCHASE_INSTOCK")) {
            setTitle("无采购入库播报内容");
        } else {
            setTitle("出入库播报内容");
        }

        // Both lists are set up the same way, each with a divider after the last row and none
        // before the first.
        rcvNormalVoiceList.setAdapter(normalVoiceAdapter);
        ListDivider divider = new ListDivider(this, 1,getResources().getColor(R.color.color_f8f8f8))
                .setShowLast(true).setShowFirst(false);
        RecyclerViewUtil.setupList(rcvNormalVoiceList,1,divider);

        rcvCustomTagList.setAdapter(customTagAdapter);
        ListDivider divider1 = new ListDivider(this, 1,getResources().getColor(R.color.color_f8f8f8))
                .setShowLast(true).setShowFirst(false);
        RecyclerViewUtil.setupList(rcvCustomTagList,1,divider1);

        loadVoiceConfig();
    }

    /**
     * The result is applied on the UI thread. A null data model changes nothing. An empty item
     * list leaves the earlier ordinary rows in place. behalf 1 hides the custom tag section
     * without clearing its adapter; any other value shows the section and replaces its rows.
     */
    private void loadVoiceConfig() {

        ZData.create(VoiceSetMiners.class).getVoiceConfigList(configType, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceSetMiners.VoiceConfigEntity responseEntity = (VoiceSetMiners.VoiceConfigEntity) miner.getResponse();
                        VoiceConfigModel configListModel = responseEntity.getData();
                        if (configListModel == null)
                            return;

                        if (ListUtil.isNotEmpty(configListModel.getItems())) {
                            normalVoiceAdapter.setData(configListModel.getItems());
                        }

                        if (configListModel.getBehalf() == 1) {
                            rlCustomTag.setVisibility(View.GONE);
                        } else {
                            rlCustomTag.setVisibility(View.VISIBLE);
                            customTagAdapter.setData(configListModel.getLabelItems());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError err) {
                return false;
            }
        }).execute();
    }

    /**
     * Starts false. Each tap on the header flips it, shows or hides the custom tag list, and swaps
     * the arrow icon to match.
     */
    boolean customTagExpanded = false;
    @OnClick(R.id.rl_custom_tag)
    public void onViewClicked() {
        customTagExpanded = !customTagExpanded;
        rcvCustomTagList.setVisibility(customTagExpanded ? View.VISIBLE : View.GONE);
        if (customTagExpanded) {
            ivShowCustomTag.setImageResource(R.mipmap.image_unfold);
        } else {
            ivShowCustomTag.setImageResource(R.mipmap.right_enterinto_black);
        }
    }
}
