/*
 * Binds PutInAndOutOfStorageRecordActivity's pager and Material TabLayout by id and fills its
 * tab-name array from resources; ButterKnife.bind(this) in the activity reaches this class by its
 * name.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class PutInAndOutOfStorageRecordActivity_ViewBinding implements Unbinder {
  private PutInAndOutOfStorageRecordActivity target;

  public PutInAndOutOfStorageRecordActivity_ViewBinding(
      PutInAndOutOfStorageRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the id is
    // missing or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTabNames = res.getStringArray(R.array.scan_putin_outof_storage_tabs);
  }

  @Override
  public void unbind() {
    PutInAndOutOfStorageRecordActivity target = this.target;
    // Guards against a second unbind; only the two view fields are cleared, and the string array
    // stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
