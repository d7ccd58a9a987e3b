/*
 * Binds the views of the password-update layout to the activity's fields through Butter Knife, and
 * sends taps on the show-password icon and on the send-code view to the activity's single
 * onViewClicked handler. The constructor does every lookup at once, given the activity and the
 * root view that holds those ids. unbind reverses it: it nulls each field and detaches both
 * listeners. Only one unbind is allowed per binding.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View viewShowPassword;

  private View viewSendCode;

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another type, so a layout mismatch shows up at bind time.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same object gets the field,
    // the click listener and the saved reference used by unbind.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    viewShowPassword = view;
    // Debouncing drops a tap that follows another too quickly. Both listeners call the same
    // onViewClicked, so that method must tell the two views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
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
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvPhone = null;
    target.tvWornPhone = null;
    target.etPassword = null;
    target.showPassword = null;
    target.tvWornPassword = null;
    target.etRegisterCode = null;
    target.SendCodeView = null;
    target.tvWornRegisterCode = null;
    target.tvSure = null;

    // The saved views still hold listeners whose inner classes reference the activity, and
    // removing the listeners ends that reference.
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
  }
}
