/*
 * Binds ForgetPasswordActivity's sixteen views from the source view and wires six of them to the
 * activity's onViewClicked through debouncing listeners. For each of those six, the constructor
 * finds the view once, casts it into the activity's field and keeps the raw View privately so
 * unbind can detach its listener. unbind works once: it clears the target, nulls every bound
 * field, then removes each listener and drops the stored view. A second call throws
 * IllegalStateException.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of these private fields holds one clickable view, only between construction and unbind.
   */
  private View viewSendCode;

  private View viewShowPassword;

  private View viewShowSurePassword;

  private View viewGoLogin;

  private View viewGoRegister;

  private View viewTvPhone;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts the view. The quoted description names the
    // field in the error raised when the view is absent or of the wrong type.
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.tvWornAccountName = Utils.findRequiredViewAsType(source, R.id.tv_worn_account_name, "field 'tvWornAccountName'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the same View
    // object is kept for the listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so clearing this.target alone would not stop clicks from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.SendCodeView, "field 'SendCodeView' and method 'onViewClicked'");
    target.SendCodeView = Utils.castView(view, R.id.SendCodeView, "field 'SendCodeView'", SendCodeView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWornRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_worn_register_code, "field 'tvWornRegisterCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    viewShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_sure_password, "field 'showSurePassword' and method 'onViewClicked'");
    target.showSurePassword = Utils.castView(view, R.id.show_sure_password, "field 'showSurePassword'", ImageView.class);
    viewShowSurePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWornSurePassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_sure_password, "field 'tvWornSurePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    viewGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onViewClicked'");
    target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    viewGoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSure is bound as a plain field with no listener here, because the activity attaches its
    // click handler itself.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the null check above.
    this.target = null;

    target.etAccountName = null;
    target.tvWornAccountName = null;
    target.tvPhone = null;
    target.tvWornPhone = null;
    target.etRegisterCode = null;
    target.SendCodeView = null;
    target.tvWornRegisterCode = null;
    target.etPassword = null;
    target.showPassword = null;
    target.tvWornPassword = null;
    target.etSurePassword = null;
    target.showSurePassword = null;
    target.tvWornSurePassword = null;
    target.tvGoLogin = null;
    target.tvGoRegister = null;
    target.tvSure = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewShowSurePassword.setOnClickListener(null);
    viewShowSurePassword = null;
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
    viewGoRegister.setOnClickListener(null);
    viewGoRegister = null;
  }
}
