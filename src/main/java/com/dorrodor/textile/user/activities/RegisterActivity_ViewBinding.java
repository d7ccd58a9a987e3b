/*
 * Binds the register screen's views into a RegisterActivity and routes taps on five of them to its
 * onViewClicked. The constructor looks up each view by id in the given source view, casts it to
 * the field's type and stores it on the target. For each clickable view it also keeps the view in
 * a field here and attaches a debouncing listener. unbind reverses this: it clears every target
 * field, detaches the five listeners and drops the target, so it may be called only once per
 * binding.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared, and unbind throws
     * IllegalStateException when called again.
     */
    private RegisterActivity target;

    /**
     * The five clickable views are kept here only so unbind can remove their listeners; the
     * target's own fields are nulled before that happens.
     */
    private View viewSelectArrangement;
    private View viewGoLogin;
    private View viewShowPassword;
    private View viewShowSurePassword;
    private View viewSendCode;

    /**
     * Each lookup is required: a view whose id is missing from source makes the lookup throw, and
     * the quoted description names the field and method in that error.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.tvWornAccountName = Utils.findRequiredViewAsType(source, R.id.tv_worn_account_name, "field 'tvWornAccountName'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Clickable views are looked up as a plain View first and then cast, so the same object
        // can both fill the target field and receive the listener.
        View viewShowPassword = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(viewShowPassword, R.id.show_password, "field 'showPassword'", ImageView.class);
        this.viewShowPassword = viewShowPassword;
        // A debouncing listener lets a quick double tap deliver only one doClick; every clickable
        // view forwards to the same onViewClicked, which must tell them apart by view id.
        viewShowPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
        View viewShowSurePassword = Utils.findRequiredView(source, R.id.show_sure_password, "field 'showSurePassword' and method 'onViewClicked'");
        target.showSurePassword = Utils.castView(viewShowSurePassword, R.id.show_sure_password, "field 'showSurePassword'", ImageView.class);
        this.viewShowSurePassword = viewShowSurePassword;
        viewShowSurePassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornSurePassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_sure_password, "field 'tvWornSurePassword'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        View viewSendCode = Utils.findRequiredView(source, R.id.SendCodeView, "field 'SendCodeView' and method 'onViewClicked'");
        target.SendCodeView = Utils.castView(viewSendCode, R.id.SendCodeView, "field 'SendCodeView'", SendCodeView.class);
        this.viewSendCode = viewSendCode;
        viewSendCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_worn_register_code, "field 'tvWornRegisterCode'", TextView.class);
        View viewGoLogin = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
        target.tvGoLogin = Utils.castView(viewGoLogin, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        this.viewGoLogin = viewGoLogin;
        viewGoLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSure is bound as a Button but gets no listener here, so any click handling for it must
        // be set up in the activity itself.
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
        View viewSelectArrangement = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
        target.ivSelectArrangement = Utils.castView(viewSelectArrangement, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
        this.viewSelectArrangement = viewSelectArrangement;
        viewSelectArrangement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
        target.tvWornArrangement = Utils.findRequiredViewAsType(source, R.id.tv_worn_arrangement, "field 'tvWornArrangement'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of the method can still reach
        // the activity's fields.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccountName = null;
        target.tvWornAccountName = null;
        target.etPassword = null;
        target.showPassword = null;
        target.tvWornPassword = null;
        target.etSurePassword = null;
        target.showSurePassword = null;
        target.tvWornSurePassword = null;
        target.etPhone = null;
        target.tvWornPhone = null;
        target.etRegisterCode = null;
        target.SendCodeView = null;
        target.tvWornRegisterCode = null;
        target.tvGoLogin = null;
        target.tvSure = null;
        target.ivSelectArrangement = null;
        target.tvArrangement = null;
        target.tvWornArrangement = null;

        // Each listener is set to null before its view reference is dropped, so the views no
        // longer hold callbacks that lead back into the activity.
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewShowSurePassword.setOnClickListener(null);
        viewShowSurePassword = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewGoLogin.setOnClickListener(null);
        viewGoLogin = null;
        viewSelectArrangement.setOnClickListener(null);
        viewSelectArrangement = null;
    }
}
