/*
 * Handles scan-into-warehouse. A code comes either from a hardware scanner broadcast through
 * ScannerHelper or from the editor action of the focused input, and each one is sent to
 * scanWarehousing with the logged-in user's name and id. On success the code is inserted at the
 * top of the list. onDataError returns false and takes no action of its own. The input is cleared
 * on every submit and refocused when the activity restarts.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

public class ScanActivity extends TitleBarActivity {
	@BindView(R.id.et_position)
	EditTextWithDelete etPosition;
	@BindView(R.id.linear)
	LinearLayout linear;
	@BindView(R.id.zRecy_scan)
	ZRecyclerView zRecyScan;

	/**
	 * When KeyUtil reports a single click, the text of whichever EditTextWithDelete currently has
	 * focus is submitted, not necessarily etPosition. Nothing is sent if focus is on another kind
	 * of view.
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


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		ButterKnife.bind(this);
		setTitle("扫描入仓");
		ReceivedCodeUtil.init();
		etPosition.setOnEditorActionListener(editorActionListener);
		etPosition.requestFocus();

		ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
			@Override
			public void onScanned(String code) {
				submitCode(code);
				// The beep is played only on devices whose model string contains "5501"; other
				// models get no beep from this path.
				if (Build.MODEL.contains("5501")) {
					ScanBeepManager.playScanBeep();
				}
			}
		});
		zRecyScan.setAdapter(adapter);
		RecyclerViewUtil.setup(zRecyScan, getResources().getColor(R.color.color_gray_d1));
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
	 * The boolean from KeyUtil.onKey is returned to the TextView as whether the editor action was
	 * consumed.
	 */
	TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return keyUtil.onKey(actionId, event);
	}

	@Override
	protected void handleIntent(Intent intent) {

	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {

	}

	@Override
	protected void saveState(Bundle outState) {

	}

	final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() { //RecyclerViewBaseAdapter
		@Override
		protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
			return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_item_view, null));
		}

		@Override
		protected void onBindItem(SimpleViewHolder holder, String _item, final int position) {
			TextView tvSerial = ViewUtil.findView(holder.itemView, R.id.tv_scan_serial);
			// Serials count down from the item count. With 3 items, position 0 shows 3 and
			// position 2 shows 1, so the first scan keeps number 1 as newer ones are added above
			// it.
			tvSerial.setText(String.valueOf(getItemCount() - position));
			TextView tvCourier = ViewUtil.findView(holder.itemView, R.id.tv_scan_courier);
			tvCourier.setText(_item);
		}
	};

	/**
	 * No emptiness check is made, so an empty field still produces a request. The field is cleared
	 * before the request, so the next code can be entered while it runs. LoginManager.getUser() is
	 * dereferenced directly, which requires a logged-in user.
	 */
	private void submitCode(final String code) {
		if (etPosition != null) {
			etPosition.setText("");
		}
		User user = LoginManager.getUser();
		ZData.create(OMSMiners.class).scanWarehousing(code, user.getUser_name(), user.getUser_id(), new DataMiner.DataMinerObserver() {
			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				// The adapter change is posted through TaskUtil.runOnUiThread because list updates
				// must happen on the UI thread.
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Inserted at 0, newest first, matching the countdown numbering in
						// onBindItem.
						adapter.insertItem(0, code);
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}
		}).execute();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refocuses the input so keyboard-wedge scanner input lands in it again after returning to
		// this screen.
		etPosition.requestFocus();
	}
}
