/*
 * Runs the forgot-password form. Leaving the account field looks up whether the account exists and
 * which phone belongs to it, and that phone is the only source of the number used for the SMS code
 * and the reset. The password, confirmation and code fields revalidate on every change. Submit
 * reruns all checks, then sends the new password, phone and code. On success it logs out and
 * closes; on failure it shows the server's message in a dialog. The trimmed input values are
 * cached in fields shared by the listeners, the validators and submit.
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
import com.dorrodor.textile.user.model.account.CheckAccountModel;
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
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends TitleBarActivity {
    @BindView(R2.id.et_account_name)
    EditText etAccountName;
    @BindView(R2.id.tv_worn_account_name)
    TextView tvWornAccountName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;
    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;
    /**
     * This field's name matches its type's name, so inside this class a bare SendCodeView refers
     * to the bound instance, not the class.
     */
    @BindView(R2.id.SendCodeView)
    SendCodeView SendCodeView;
    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.tv_worn_password)
    TextView tvWornPassword;
    @BindView(R2.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R2.id.show_sure_password)
    ImageView showSurePassword;
    @BindView(R2.id.tv_worn_sure_password)
    TextView tvWornSurePassword;
    @BindView(R2.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R2.id.tv_go_register)
    TextView tvGoRegister;

    @BindView(R2.id.tv_sure)
    Button tvSure;
    /**
     * Trimmed copies of the inputs, filled by the text and focus listeners and, for phone, by the
     * account lookup. The validators and submit read these fields, never the edit texts directly.
     */
    private String accountName;
    private String phone;
    private String registerCode;
    private String password;
    private String surePassword;
    /**
     * Both start false to match the masked state. Each toggle click flips its flag, then sets the
     * icon and transformation to match.
     */
    private boolean passwordVisible = false;
    private boolean surePasswordVisible = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceout) {
        super.onCreate(savedInstanceout);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setTitle(R.string.forget_password);
        bindListeners();
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    private void bindListeners() {
        etAccountName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when focus leaves the field, so typing fires no requests. An empty
                // account shows the warning and sends nothing.
                if (!hasFocus) {
                    accountName = etAccountName.getText().toString().trim();
                    if (validateAccountName()) {
                        // The existence check and the phone lookup are fired back to back as
                        // independent requests, so their results can arrive in either order. This
                        // one only toggles the account warning, and a null data model leaves the
                        // warning as it was.
                        ZData.create(AccountMiners.class).checkAccountExist(accountName, "000000", new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                AccountMiners.CheckAccountEntity checkAccountEntity = (AccountMiners.CheckAccountEntity) dataMiner.getResponse();
                                final CheckAccountModel checkAccount = checkAccountEntity.getData();
                                // View changes are handed to TaskUtil.runOnUiThread rather than
                                // made inside the data callback.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (checkAccount != null) {
                                            if (checkAccount.isExist()) {
                                                tvWornAccountName.setVisibility(View.INVISIBLE);
                                            } else {
                                                tvWornAccountName.setVisibility(View.VISIBLE);
                                                tvWornAccountName.setText("账号不存在");
                                            }
                                        }
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();

                        ZData.create(AccountMiners.class).getPhoneByAccount(accountName, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                AccountMiners.PhoneForAccountEntity entity = (AccountMiners.PhoneForAccountEntity) dataMiner.getResponse();
                                final PhoneModel phoneModel = entity.getData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Either way the phone warning is hidden. An empty result
                                        // stores an empty phone, which later makes validatePhone
                                        // fail when sending a code or submitting.
                                        if (phoneModel != null && StringUtil.isNotEmpty(phoneModel.getPhone())) {
                                            phone = phoneModel.getPhone();
                                            tvPhone.setText(phone);
                                            tvWornPhone.setVisibility(View.INVISIBLE);
                                        } else {
                                            phone = "";
                                            tvPhone.setText(phone);
                                            tvWornPhone.setVisibility(View.INVISIBLE);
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
                }
            }
        });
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
                    password = s.toString().trim();
                }
                // Once a confirmation has been typed, a password change also rechecks it, so a
                // mismatch warning appears or clears right away. With no confirmation yet, no
                // confirmation warning is shown.
                validatePassword();
                if (!StringUtil.isEmpty(surePassword)) {
                    validateSurePassword();
                }
            }
        });
        etSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    surePassword = s.toString().trim();
                }
                validateSurePassword();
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
                submit();
            }
        });
    }

    /**
     * 校验账号
     */
    private boolean validateAccountName() {
        // Only checks for emptiness and never hides the warning. Hiding is done by the existence
        // lookup when the account is found.
        if (StringUtil.isEmpty(accountName)) {
            tvWornAccountName.setVisibility(View.VISIBLE);
            tvWornAccountName.setText("请输入账号");
            return false;
        }
        return true;
    }

    /**
     * 校验密码
     */
    private boolean validatePassword() {
        // Three outcomes: empty shows one message; passing Validator.isValidPassword hides the
        // warning; otherwise the format message is shown. The actual rule lives in Validator.
        if (StringUtil.isEmpty(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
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
     * 校验确认密码
     */
    private boolean validateSurePassword() {
        if (StringUtil.isEmpty(surePassword)) {
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("请输入密码");
            return false;
        }
        // Compares against the cached password. Both values are trimmed, so surrounding spaces
        // never cause a mismatch.
        if (StringUtil.isEqual(password, surePassword)) {
            tvWornSurePassword.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("两次输入的密码不一致");
            return false;
        }
    }

    /**
     * 校验验证码
     */
    private boolean validateRegisterCode() {
        // This method sets no text, so an empty code shows the warning with whatever text it
        // already has.
        if (StringUtil.isEmpty(registerCode)) {
            tvWornRegisterCode.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 校验手机号
     */
    private boolean validatePhone() {
        // The phone is never typed on this screen and comes only from the account lookup. An empty
        // value gets a message pointing to the account name, and a non-empty one must still pass
        // Validator.isMobile.
        if (StringUtil.isEmpty(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("该手机号根据账号名获取");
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

    private void submit() {
        // The non-short-circuit & makes every validator run, so each field shows its own warning
        // in one pass. For example, an empty password and an empty code show both warnings; with
        // && only the password warning would appear.
        if (validateAccountName() & validatePassword() & validateSurePassword() & validatePhone() & validateRegisterCode()) {
            // The confirmation is not sent; it only gates submission. The tenantId and appCode
            // values are sent exactly as written.
            ArrayMap<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("pwd", password);
            dataMap.put("mobile", phone);
            dataMap.put("smsCode", registerCode);
            dataMap.put("tenantId", "000000");
            dataMap.put("appCode", "ERP");
            ZData.create(AccountMiners.class).forgetLoginPwd(dataMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // On success the shared passwordChangedTask runs on the UI thread.
                    TaskUtil.runOnUiThread(passwordChangedTask);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    // Errors are shown in a single-button warning dialog carrying the error's
                    // message, and nothing closes the form, so the user can correct it and
                    // resubmit.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZWarnDialog dialog = ZWarnDialog.create(ForgetPasswordActivity.this).title("请注意").setMessage(error.getMessage());
                            dialog.setSingleButton(true);
                            dialog.showDialog();
                        }
                    });
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * Posted by submit's success callback. It logs out through LoginManager, shows a toast asking
     * the user to log in again and closes the screen.
     */
    private Runnable passwordChangedTask = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            ToastUtil.show(ForgetPasswordActivity.this, "登录密码改变，请重新登录");
            finish();
        }
    };

    @OnClick({R2.id.SendCodeView, R2.id.tv_phone, R2.id.show_password, R2.id.show_sure_password, R2.id.tv_go_login,
            R2.id.tv_go_register})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.SendCodeView) {
            // A code is requested only when validatePhone passes, so the account lookup must have
            // filled phone first.
            if (validatePhone()) {
                SendCodeView.sendCode(phone, "3");
            }
        } else if (id == R.id.show_password) {
            // The flag flips before both views are updated, so the icon and the transformation
            // always agree. HideReturnsTransformationMethod shows plain text, and
            // PasswordTransformationMethod masks it.
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.show_sure_password) {
            surePasswordVisible = !surePasswordVisible;
            showSurePassword.setImageResource(surePasswordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etSurePassword.setTransformationMethod(surePasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_go_login) {
            finish();
        } else if (id == R.id.tv_go_register) {
            // Because finish is called before startActivity, the register screen replaces this one
            // rather than stacking on top of it.
            finish();
            startActivity(RegisterActivity.newIntent(this));
        } else if (id == R.id.tv_phone) {
            // Only reveals the phone warning when no phone was found. Its text is left unchanged,
            // so it shows whichever message was last set.
            if (StringUtil.isEmpty(phone)) {
                tvWornPhone.setVisibility(View.VISIBLE);
            }
        }
    }
}
