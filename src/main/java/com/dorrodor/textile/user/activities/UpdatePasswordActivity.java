/*
 * Lets a logged-in user set a new password using an SMS code sent to the phone number on record.
 * onCreate shows the stored user name and asks the server for that account's phone, which fills
 * phone and tvPhone, so the user types only the password and the code. Text watchers keep password
 * and registerCode current and re-check them on each edit, showing or hiding the warning labels.
 * Submitting checks account, password, phone and code and sends the update. On success it logs
 * out, opens the login screen, posts PassWordUpdateEvent and finishes.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.PassWordUpdateEvent;
import com.dorrodor.textile.user.model.account.PhoneModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends TitleBarActivity {

    @BindView(R2.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.tv_worn_password)
    TextView tvWornPassword;
    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R2.id.SendCodeView)
    SendCodeView SendCodeView;
    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;

    /**
     * All four start null; phone stays null when no user is stored or the lookup returns no phone,
     * which makes validatePhone fail and blocks both sending a code and submitting.
     */
    private String account, phone, password, registerCode;
    /**
     * Starts false, so the password field begins masked; each tap on showPassword flips it.
     */
    private boolean passwordVisible;

    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        setTitle(R.string.text_update_password2);
        User user = LoginManager.getUser();
        // Without a stored user name the phone lookup is skipped and account stays null, so
        // hasAccount later fails and submission is refused.
        if (user != null && StringUtil.isNotEmpty(user.getUser_name())) {
            tvAccountName.setText(user.getUser_name());
            this.account = user.getUser_name();
            ZData.create(AccountMiners.class).getPhoneByAccount(account, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    AccountMiners.PhoneForAccountEntity phoneEntity = (AccountMiners.PhoneForAccountEntity) dataMiner.getResponse();
                    final PhoneModel phoneModel = phoneEntity.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or blank phone from the server is ignored and leaves phone
                            // unchanged, which is null on first load.
                            if (phoneModel != null && StringUtil.isNotBlank(phoneModel.getPhone())) {
                                phone = phoneModel.getPhone();
                                tvPhone.setText(phone);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        }
        // Listeners are attached whether or not a user was found.
        initListeners();
    }


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    private void initListeners() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    // The text is trimmed before it is stored, so leading or trailing spaces never
                    // become part of the submitted password.
                    password = s.toString().trim();
                }
                // Each edit re-runs the check, so the warning label updates as the user types.
                validatePassword();
            }
        });
        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    registerCode = s.toString().trim();
                }
                validateRegisterCode();
            }
        });
        ViewUtil.setOnClickListener(tvSure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordUpdate();
            }
        });
    }

    /**
     * 验证账号是否存在
     */
    private boolean hasAccount() {
        return !StringUtil.isEmpty(account);
    }

    /**
     * 密码验证规则：需满8位，并且包含字母、数字和符号三种
     */
    private boolean validatePassword() {
        if (StringUtil.isEmpty(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
            // An empty password gets its own message, separate from the format message in the last
            // branch.
            tvWornPassword.setText("请输入密码");
            return false;
        } else if (Validator.isValidPassword(password)) {
            tvWornPassword.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("密码需满8位，包含字母、数字和符号三种");
            return false;
        }
    }

    /**
     * 验证码不为空
     */
    private boolean validateRegisterCode() {
        if (StringUtil.isEmpty(registerCode)) {
            // Only the visibility of the code warning changes here; its text is whatever the
            // layout gives it.
            tvWornRegisterCode.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * 手机格式验证
     */
    private boolean validatePhone() {
        if (StringUtil.isEmpty(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("手机号不能为空");
            return false;
        } else if (Validator.isMobile(phone)) {
            tvWornPhone.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("手机格式不正确");
            return false;
        }
    }

    /**
     * 提交修改密码
     */
    private void submitPasswordUpdate() {
        // Single & makes every check run and every warning label update in one tap; for example,
        // an empty password and an invalid phone both show their warnings, where && would stop
        // after the first failure.
        if (hasAccount() & validatePassword() & validatePhone() & validateRegisterCode()) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("newPwd", password);
            // The same trimmed password fills both newPwd and repeatPwd, since the screen has only
            // one password field.
            param.put("repeatPwd", password);
            param.put("mobile", phone);
            param.put("smsCode", registerCode);
            // tenantId, appCode and type are fixed values sent with every request from this
            // screen.
            param.put("tenantId", "000000");
            param.put("appCode", "ERP");
            param.put("type", "1");
            ZData.create(AccountMiners.class)
                    .updatePassword(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // The success task changes views and starts an activity, so it is
                            // posted to the UI thread.
                            TaskUtil.runOnUiThread(passwordChangedTask);
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The server's error message is shown in a one-button dialog;
                                    // setShowError(false) is set on the request, and this dialog
                                    // reports the error instead.
                                    ZWarnDialog warnDialog = ZWarnDialog.create(UpdatePasswordActivity.this).title("请注意").setMessage((CharSequence) error.getMessage());
                                    warnDialog.setSingleButton(true);
                                    warnDialog.showDialog();
                                }
                            });
                            return false;
                        }
                    }).setShowError(false).execute();

        }
    }

    private Runnable passwordChangedTask = new Runnable() {
        @Override
        public void run() {
            // The stored login is cleared before the login screen is opened.
            LoginManager.logout();
            Router.open(UpdatePasswordActivity.this, "LoginActivity");
            ToastUtil.show(UpdatePasswordActivity.this, "登录密码改变，请重新登录");
            // Subscribers to PassWordUpdateEvent on the default EventBus are notified that the
            // password changed.
            EventBus.getDefault().post(new PassWordUpdateEvent());
            finish();
        }
    };

    @OnClick({R2.id.SendCodeView, R2.id.show_password})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.SendCodeView) {
            // A code is requested only for a valid phone; when it is not valid, validatePhone
            // shows the reason.
            if (validatePhone())
                SendCodeView.sendCode(phone, "3");
        } else if (i == R.id.show_password) {
            passwordVisible = !passwordVisible;
            // Icon and transformation are switched from the same flag, so the icon always matches
            // whether the text is shown.
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }
    }
}
