/*
 * Binds UserCenterActivity's views and clicks. The constructor looks up each required view in
 * source, assigns the activity's five view fields, and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked on nine views. Each clickable view is kept in a field of its own so
 * unbind can detach its listener. unbind clears the activity fields, removes every listener and
 * drops the references.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UserCenterActivity target;

  private View viewUpdatePassword;

  private View viewCheckUpdate;

  private View viewLogout;

  private View viewContactService;

  private View viewSaveLog;

  private View viewLogOff;

  private View viewLogSwitch;

  private View viewScanVersionSwitch;

  private View viewSwitch;

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the given text, if the view is absent or
    // of another type.
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    // Each of the three switches is both a field and a click target, so the view is found once,
    // cast for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchview' and method 'onViewClicked'");
    target.switchview = Utils.castView(view, R.id.switchview, "field 'switchview'", SwitchView.class);
    viewSwitch = view;
    // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_switchview, "field 'log_switchview' and method 'onViewClicked'");
    target.log_switchview = Utils.castView(view, R.id.log_switchview, "field 'log_switchview'", SwitchView.class);
    viewLogSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScanVersion = Utils.findRequiredViewAsType(source, R.id.tv_scan_version, "field 'tvScanVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_version_switchview, "field 'scanVersionSwitchview' and method 'onViewClicked'");
    target.scanVersionSwitchview = Utils.castView(view, R.id.scan_version_switchview, "field 'scanVersionSwitchview'", SwitchView.class);
    viewScanVersionSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining rows only handle clicks, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.rl_update_password, "method 'onViewClicked'");
    viewUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_the_customer_service, "method 'onViewClicked'");
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_off, "method 'onViewClicked'");
    viewLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_log, "method 'onViewClicked'");
    viewSaveLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind call fails here instead of touching views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views.
    target.tvArrangement = null;
    target.switchview = null;
    target.log_switchview = null;
    target.tvScanVersion = null;
    target.scanVersionSwitchview = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the listener that captures the activity.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewLogSwitch.setOnClickListener(null);
    viewLogSwitch = null;
    viewScanVersionSwitch.setOnClickListener(null);
    viewScanVersionSwitch = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewContactService.setOnClickListener(null);
    viewContactService = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
    viewSaveLog.setOnClickListener(null);
    viewSaveLog = null;
  }
}
