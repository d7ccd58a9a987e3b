/*
 * Binds VoiceSetActivity's views from a source view. The constructor finds the custom-tag row,
 * casts it and stores it on the target, then routes its clicks to onViewClicked. It fills the icon
 * field and the two recycler-view fields the same way. unbind clears those fields and the row's
 * listener, and only one unbind may follow each construction.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class VoiceSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VoiceSetActivity target;

  /**
   * Kept only so unbind can detach the click listener from the row.
   */
  private View viewRlCustomTag;

  public VoiceSetActivity_ViewBinding(final VoiceSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_custom_tag, "field 'rlCustomTag' and method 'onViewClicked'");
    target.rlCustomTag = Utils.castView(view, R.id.rl_custom_tag, "field 'rlCustomTag'", RelativeLayout.class);
    viewRlCustomTag = view;
    // DebouncingOnClickListener filters repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ivShowCustomTag = Utils.findRequiredViewAsType(source, R.id.iv_show_custom_tag, "field 'ivShowCustomTag'", ImageView.class);
    target.rcvNormalVoiceList = Utils.findRequiredViewAsType(source, R.id.rcv_normal_voice_list, "field 'rcvNormalVoiceList'", ZRecyclerView.class);
    target.rcvCustomTagList = Utils.findRequiredViewAsType(source, R.id.rcv_custom_tag_list, "field 'rcvCustomTagList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceSetActivity target = this.target;
    // A second call throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCustomTag = null;
    target.ivShowCustomTag = null;
    target.rcvNormalVoiceList = null;
    target.rcvCustomTagList = null;

    // The listener captures target, so clearing it drops the last reference this binding holds to
    // the activity.
    viewRlCustomTag.setOnClickListener(null);
    viewRlCustomTag = null;
  }
}
