/*
 * Handles outbound scanning for one owner. The intent carries the owner's short name, shown in the
 * title bar, and an omsUuid sent with every request. Codes from the scanner broadcast or from the
 * focused input's editor action go to submitCode. It rejects empty codes with a failure tone and a
 * warning; otherwise it clears the input and posts submitInOutOrder. The success model is inserted
 * at the top of the list and its broadcast text, if any, is spoken. A failure speaks a fixed
 * phrase and shows the server's error message in an alert.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

public class ScanOutOfStorageListActivity extends BaseActivity {

	private String ownerShortName;
	/**
	 * Defaults to 0 when the extra is absent and is sent unchanged with every request.
	 */
	private int omsUuid;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.iv_reset)
	ImageView ivReset;
	@BindView(R.id.tv_name_short)
	TextView tvNameShort;
	@BindView(R.id.vg_title)
	LinearLayout vgTitle;
	@BindView(R.id.edit_only_code)
	EditTextWithDelete editOnlyCode;
	@BindView(R.id.ll_linear)
	LinearLayout llLinear;
	@BindView(R.id.zRecy_list)
	ZRecyclerView zRecyList;
	private ZWarnDialog warnDialog;
	private boolean ready = true;

	public static Intent buildIntent(Context context, String ownerShortName, int omsUuid) {
		Intent intent = new Intent(context, ScanOutOfStorageListActivity.class);
		intent.putExtra("ownerShortName", ownerShortName);
		intent.putExtra("omsUuid", omsUuid);
		return intent;
	}

	@Override
	protected void handleIntent(Intent intent) {
		ownerShortName = intent.getStringExtra("ownerShortName");
		omsUuid = intent.getIntExtra("omsUuid", 0);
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
		setContentView(R.layout.activity_scan_outof_storage_list);
		ButterKnife.bind(this);
		// With a null or empty short name, the label keeps whatever text the layout gives it.
		if (!TextUtils.isEmpty(ownerShortName)) {
			tvNameShort.setText(ownerShortName);
		}
		ReceivedCodeUtil.init();
		editOnlyCode.setOnEditorActionListener(editorActionListener);
		editOnlyCode.requestFocus();
		zRecyList.setAdapter(adapter);
		RecyclerViewUtil.setup(zRecyList, getResources().getColor(R.color.common_white));

		ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
			@Override
			public void onScanned(String code) {
				submitCode(code);
				if (Build.MODEL.contains("5501")) {
					ScanBeepManager.playScanBeep();
				}
			}
		});
		InitPermission.requestPermissions(this);
	}

	private EditTextWithDelete findFocusedEditText() {
		View view = getWindow().getDecorView().findFocus();
		if (view instanceof EditTextWithDelete) {
			return (EditTextWithDelete) view;
		}
		return null;
	}

	/**
	 * As in the inbound scan screen, a KeyUtil single click submits the text of whichever
	 * EditTextWithDelete has focus.
	 */
	private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
		@Override
		public void onSingleClick(int count) {
			EditTextWithDelete editTextWithDelete = findFocusedEditText();
			if (editTextWithDelete != null) {
				submitCode(editTextWithDelete.getText().toString());
			}
		}
	});


	TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return keyUtil.onKey(actionId, event);
	}

	final RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder>() { //RecyclerViewBaseAdapter
		@Override
		protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
			return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_putin_item_view, null));
		}

		@Override
		protected void onBindItem(SimpleViewHolder holder, PutInOutOfStorageModel _item, final int position) {
			ZImageView zImgGoodsImg = ViewUtil.findView(holder.itemView, R.id.zimg_goods_img);
			// Any value containing "http" anywhere is loaded as a full URL. Otherwise it is
			// treated as a file name under the store's folder: storeId "12" and image "a.jpg" give
			// the base address plus "12/a.jpg". A null image value would throw here.
			if (_item.getGoodsImage().contains("http")) {
				zImgGoodsImg.setCornerRadius(10).loadUrl(_item.getGoodsImage());
			} else {
				zImgGoodsImg.setCornerRadius(10).loadUrl("http://images.example/store/goods/" + _item.getStoreId() + "/" + _item.getGoodsImage());
			}

			TextView tvGoodsCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
			TextView tvStashNum = ViewUtil.findView(holder.itemView, R.id.tv_stash_num);//暂存架
			TextView tvNameShort = ViewUtil.findView(holder.itemView, R.id.tv_name_short);//所属公司
			TextView tvOrderNum = ViewUtil.findView(holder.itemView, R.id.tv_order_num);//订单数
			TextView tvStateText = ViewUtil.findView(holder.itemView, R.id.tv_state_text);
			ImageView ivStateLogo = ViewUtil.findView(holder.itemView, R.id.iv_state_logo);

			tvGoodsCode.setText("商品唯一码：" + _item.getUniqueCode());
			tvStashNum.setText(_item.getOrderSn());
			// The company label is hidden but keeps its space because INVISIBLE, not GONE, is
			// used. Every row gets the fixed success icon and text, since only successful
			// responses are inserted.
			tvNameShort.setVisibility(View.INVISIBLE);
			tvOrderNum.setText("订单X" + _item.getUniqueCodeNum());
			ivStateLogo.setImageResource(R.mipmap.icon_outof_logo);
			tvStateText.setText("出库成功");
		}
	};

	private void submitCode(final String code) {
		// Empty or missing codes stop here with the failure tone and a warning, and no request is
		// sent.
		if (StringUtil.isEmpty(code)) {
			ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
			showWarning("注意", "商品唯一码不能为空");
			return;
		}
		if (editOnlyCode != null) {
			editOnlyCode.setText("");
		}
		ArrayMap<String, Object> map = new ArrayMap<>();
		// These keys form the request body, and every request from this screen uses operationType
		// 20.
		map.put("operationType", 20);
		map.put("uniqueCode", code);
		map.put("omsUuid", omsUuid);

		ZData.create(PutInOutOfStorageMiners.class).submitInOutOrder(map, new DataMiner.DataMinerObserver() {
			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The response is cast to PutInOutOfStorageEntity, and its data is used
						// without a null check. Broadcast text is spoken only when it is
						// non-empty.
						PutInOutOfStorageMiners.PutInOutOfStorageEntity entity = (PutInOutOfStorageMiners.PutInOutOfStorageEntity) dataMiner.getResponse();
						PutInOutOfStorageModel data = entity.getData();
						adapter.insertItem(0, data);
						if (!TextUtils.isEmpty(data.getBroadcastContent())) {
							BaiDuAi.getInstance().speak(ScanOutOfStorageListActivity.this, data.getBroadcastContent());
						}
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				// Failure feedback is posted to the UI thread, and the method returns true after
				// showing its own alert with the server message.
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BaiDuAi.getInstance().speak(ScanOutOfStorageListActivity.this, "出库失败");
						ZAlertDialog.create(ScanOutOfStorageListActivity.this)
								.setTitleText("温馨提示")
								.setSingleButton()
								.setPositiveText("知道了")
								.setMessageText(dataMinerError.getMessage())
								.showDialog();
					}
				});
				return true;
			}
		}).execute();
	}

	/**
	 * A single warning dialog is created lazily and reused. Each call replaces its title and
	 * message and shows it only if it is not already showing, so repeated empty scans update the
	 * open dialog instead of stacking new ones.
	 */
	private void showWarning(String title, String error) {
		if (this.warnDialog == null) {
			this.warnDialog = ZWarnDialog.create(this);
		}
		this.warnDialog.title(title).setMessage(error);
		if (!this.warnDialog.isShowing()) {
			this.warnDialog.showDialog();
		}
	}

	@Override
	protected void initStatusBar() {
		super.initStatusBar();
		// The status bar is tinted with main_color after the base class has set it up.
		StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
	}

	@OnClick({R.id.iv_back, R.id.iv_reset})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				// The back icon closes the screen.
				finish();
				break;
		}
	}
}
