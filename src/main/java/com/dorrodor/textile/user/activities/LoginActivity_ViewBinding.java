/*
 * Wires a LoginActivity to its view tree. The constructor looks up each required view by id,
 * stores the typed result in the activity's field, and attaches a debouncing click listener to
 * each clickable view. Every listener forwards to the activity's single onViewClicked handler. The
 * binding keeps its own references to the clickable views so that unbind can later detach their
 * listeners. The constructor needs a source that already contains these ids, and unbind may be
 * called once; after it, the activity's view fields are null again.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Each of the ten view fields here keeps one clickable view so unbind can remove the listener
   * attached in the constructor. unbind clears the activity's fields before it detaches the
   * listeners, so these references are what reach the views at that point. Register and
   * forgot-password have no activity field at all and are reachable only through these fields.
   */
  private View viewShowPassword;

  private View viewTvSure;

  private View viewIvSelectArrangement;

  private View viewSendCodeView;

  private View viewTvWechatLogin;

  private View viewTvSmsLogin;

  private View viewTvAccountPasswordLogin;

  private View viewIvRememberPwd;

  private View viewTvRegister;

  private View viewTvForgetPassword;

  /**
   * source is the root to search. Each Utils lookup fails with an error quoting its description
   * string if the id is absent or the view has the wrong type, so a layout that drops one of these
   * ids breaks construction instead of leaving a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
    // Clickable views take a longer path: find the raw View once, cast it for the activity field,
    // keep it here for unbind, then attach the listener. The description names both the field and
    // the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    viewShowPassword = view;
    // DebouncingOnClickListener ignores further taps until the UI thread has handled the previous
    // one, so a quick double tap reaches onViewClicked once. The handler tells the views apart by
    // the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llLogin and viewBg are used as plain View, so no cast or type check is applied to them.
    target.llLogin = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
    target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
    viewIvSelectArrangement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchFlavorSpinner = Utils.findRequiredViewAsType(source, R.id.SwitchFlavorSpinner, "field 'switchFlavorSpinner'", SwitchFlavorSpinner.class);
    target.llLayoutAccountPassword = Utils.findRequiredViewAsType(source, R.id.ll_layout_account_password, "field 'llLayoutAccountPassword'", LinearLayout.class);
    target.llLayoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_layout_phone_login, "field 'llLayoutPhoneLogin'", LinearLayout.class);
    target.llArrangement = Utils.findRequiredViewAsType(source, R.id.ll_arrangement, "field 'llArrangement'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code_view, "field 'sendCodeView' and method 'onViewClicked'");
    target.sendCodeView = Utils.castView(view, R.id.send_code_view, "field 'sendCodeView'", SendCodeView.class);
    viewSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
    target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    viewTvWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'onViewClicked'");
    target.tvSmsLogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    viewTvSmsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin' and method 'onViewClicked'");
    target.tvAccountPasswordLogin = Utils.castView(view, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin'", TextView.class);
    viewTvAccountPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onViewClicked'");
    target.ivRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
    viewIvRememberPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Register only needs a click handler, so nothing is written to the activity. The view is kept
    // only so unbind can detach its listener; forgot-password below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before any clearing makes a second unbind throw
    // instead of touching the views again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity no longer holds the views.
    target.editUserName = null;
    target.editPassword = null;
    target.showPassword = null;
    target.tvSure = null;
    target.llLogin = null;
    target.tvArrangement = null;
    target.viewBg = null;
    target.ivSelectArrangement = null;
    target.switchFlavorSpinner = null;
    target.llLayoutAccountPassword = null;
    target.llLayoutPhoneLogin = null;
    target.llArrangement = null;
    target.editPhone = null;
    target.editSmsCode = null;
    target.sendCodeView = null;
    target.tvMemo = null;
    target.tvWechatLogin = null;
    target.tvSmsLogin = null;
    target.tvAccountPasswordLogin = null;
    target.ivRememberPwd = null;

    // Removing each listener drops an anonymous handler that captured target, so the views stop
    // referencing the activity. The binding's own reference to each view is then released.
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvSelectArrangement.setOnClickListener(null);
    viewIvSelectArrangement = null;
    viewSendCodeView.setOnClickListener(null);
    viewSendCodeView = null;
    viewTvWechatLogin.setOnClickListener(null);
    viewTvWechatLogin = null;
    viewTvSmsLogin.setOnClickListener(null);
    viewTvSmsLogin = null;
    viewTvAccountPasswordLogin.setOnClickListener(null);
    viewTvAccountPasswordLogin = null;
    viewIvRememberPwd.setOnClickListener(null);
    viewIvRememberPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
