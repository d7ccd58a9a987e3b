/*
 * Binds ScanActivity's three view fields by id from the source view, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the fields again.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanActivity_ViewBinding implements Unbinder {
	private ScanActivity target;

	public ScanActivity_ViewBinding(ScanActivity target, View source) {
		this.target = target;

		target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
		target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
		target.zRecyScan = Utils.findRequiredViewAsType(source, R.id.zRecy_scan, "field 'zRecyScan'", ZRecyclerView.class);
	}

	@Override
	public void unbind() {
		ScanActivity target = this.target;
		// unbind works once: target is cleared immediately after, so a second call throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPosition = null;
		target.linear = null;
		target.zRecyScan = null;
	}
}
