/*
 * Lets a user sign in with an account and password, with a phone number and SMS code, or through
 * WeChat, and finishes with RESULT_OK when sign-in succeeds. The int loginMode (0 password, 1 SMS,
 * 2 bind a phone to a WeChat account) decides which panel updateLoginModeViews shows and what the
 * confirm button runs. startWechatLogin fetches a unionid, and loginWithWechat then either opens
 * the account picker or switches to mode 2, where bindPhone links a phone. SMS, WeChat and bind
 * logins all end in SelectLoginAccountListActivity, and a cancelled pick drops back to mode 0. The
 * last account is kept as JSON in SettingManager, with the password only when remember is
 * selected, encrypted with AES-GCM under an Android key store key.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.service.LoginParser;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    /** The key store alias of the key that encrypts the remembered password. */
    private static final String PASSWORD_KEY_ALIAS = "login_password";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R2.id.SwitchFlavorSpinner)
    SwitchFlavorSpinner switchFlavorSpinner;
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    /**
     * Whether the password field shows plain text; it starts false, so the field is masked, and
     * the show_password click flips it.
     */
    private boolean passwordVisible;
    @BindView(R2.id.iv_remember_pwd)
    ImageView ivRememberPwd;
    /**
     * Set by the agreement checkbox. Password, SMS and WeChat login each refuse to start with a
     * toast while it is false.
     */
    private boolean agreementChecked = false;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    @BindView(R2.id.tv_memo)
    TextView tvMemo;
    @BindView(R2.id.tv_account_password_login)
    TextView tvAccountPasswordLogin;
    @BindView(R2.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R2.id.ll_layout_phone_login)
    LinearLayout llLayoutPhoneLogin;
    @BindView(R2.id.ll_layout_account_password)
    LinearLayout llLayoutAccountPassword;
    @BindView(R2.id.edit_sms_code)
    TextView editSmsCode;
    @BindView(R2.id.send_code_view)
    SendCodeView sendCodeView;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_wechat_login)
    TextView tvWechatLogin;
    /**
     * 0 is account and password, 1 is phone and SMS code, 2 is binding a phone to the WeChat
     * unionid. The confirm click, the send-code click and updateLoginModeViews all read it, so
     * change it only together with a call to updateLoginModeViews.
     */
    private int loginMode = 0;
    @BindView(R2.id.ll_arrangement)
    LinearLayout llArrangement;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.edit_phone)
    TextView editPhone;
    /**
     * Filled from the WeChat PlatformDb in startWechatLogin's callback and read later by
     * loginWithWechat and bindPhone; it is null until a WeChat login has returned user info.
     */
    private String wechatUnionId;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login2_fzb);
        // ButterKnife.bind must follow setContentView so the @BindView ids resolve, and it must
        // come before any use of the view fields below.
        ButterKnife.bind(this);
        // LinkMovementMethod is what routes taps to the ClickableSpans built by
        // buildArrangementText; without it the agreement links would not respond.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(buildArrangementText(this));


        animateIntro();

        loadSavedAccount();

        // The environment switcher is shown only in debug builds. A choice goes to
        // Config.setEnvironment at once and is stored under "Flavor", so the next launch restores
        // it; "test1" is the default.
        if (APKUtil.isApkInDebug(this)) {
            switchFlavorSpinner.setVisibility(View.VISIBLE);
            switchFlavorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selectedItem = (String) switchFlavorSpinner.getSelectedItem();
                    Config.setEnvironment(selectedItem);
                    SettingManager.putString("Flavor", selectedItem);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            String flavor = SettingManager.getStringOrDefault("Flavor", "test1");
            switchFlavorSpinner.setFlavor(flavor);
        } else {
            switchFlavorSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Prefills the login form from SettingManager. The JSON under key_logined_account_pwd, written
     * by loginByPassword, holds "account" and "password" (encrypted, or ""). When that entry is
     * absent, key_logined_account supplies just the user name. A value that fails to parse is
     * swallowed and the form stays as it was.
     */
    private void loadSavedAccount() {
        String account_pwd = SettingManager.getString("key_logined_account_pwd");
        if (StringUtil.isNotEmpty(account_pwd)) {
            try {
                HashMap map = JSON.parseObject(account_pwd, HashMap.class);
                editUserName.setText(String.valueOf(map.get("account")));
                editPassword.setText(decryptPassword(String.valueOf(map.get("password"))));
                // Remember is shown as selected whenever a non-empty password string was stored,
                // even if decryptPassword could not open it.
                ivRememberPwd.setSelected(StringUtil.isNotEmpty(String.valueOf(map.get("password"))));
            } catch (Exception ignored) {

            }
        } else {
            String savedAccount = SettingManager.getString("key_logined_account");
            if (StringUtil.isNotEmpty(savedAccount)) {
                editUserName.setText(savedAccount);
            }
        }

        // Added after the prefill above so that setting the saved name does not run it. Each edit
        // re-reads the stored JSON: when the typed name equals the saved account the decrypted
        // password is filled in, otherwise the password is cleared. For example, with "abc" saved,
        // typing "ab" clears the password and typing "abc" refills it. Emptied text leaves the
        // password as it is.
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNotEmpty(editable.toString())) {
                    String account_pwd = SettingManager.getString("key_logined_account_pwd");
                    if (StringUtil.isNotEmpty(account_pwd)) {
                        try {
                            HashMap map = JSON.parseObject(account_pwd, HashMap.class);
                            editPassword.setText(editable.toString().equals(String.valueOf(map.get("account"))) ?
                                    decryptPassword(String.valueOf(map.get("password"))) : "");
                        } catch (Exception ignored) {
                        }
                    }
                }

            }
        });
        editUserName.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void afterDelete() {

            }

            // Clears both fields here because clearing the name alone only runs the watcher, which
            // skips empty text and would leave the password in place.
            @Override
            public void onDelete() {
                editUserName.setText("");
                editPassword.setText("");
            }
        });
    }

    /**
     * Nothing is taken from the launching intent or kept across recreation, so loginMode and
     * wechatUnionId start again from their field defaults.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle bundle) {

    }

    @Override
    protected void saveState(Bundle bundle) {

    }

    /**
     * Turns tip_arrangement into two links. The first 《…》 pair opens PrivacyStateDetailActivity
     * with type=1 and the last pair opens it with type=2. The string must contain 《 and 》,
     * otherwise the start index is -1 and setSpan throws. With only one pair, both spans cover the
     * same range.
     */
    private SpannableString buildArrangementText(Context context) {

        // 处理文本
        String text = context.getString(R.string.tip_arrangement);
        int agreementStart = text.indexOf("《");
        // The +1 makes the exclusive end include the closing bracket; for "A《x》B《y》" the first
        // span runs from 1 to 4, covering 《x》.
        int agreementEnd = text.indexOf("》") + 1;

        SpannableString ss = new SpannableString(text);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link colour and without an underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                String href = "PrivacyStateDetailActivity?type=1";
                Router.open(context, href);
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 0xFFFF0000 is opaque red in ARGB, applied over the same range as the click span.
        ss.setSpan(new ForegroundColorSpan(0xFFFF0000), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf picks the final pair; for "A《x》B《y》" that span runs from 5 to 8.
        int privacyStart = text.lastIndexOf("《");
        int privacyEnd = text.lastIndexOf("》") + 1;

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                String href = "PrivacyStateDetailActivity?type=2";
                Router.open(context, href);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFFFF0000), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * viewBg is the backdrop that fades, and llLogin is the panel that scales in the intro and
     * exit animations.
     */
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.ll_login)
    View llLogin;

    @OnClick({R2.id.show_password, R2.id.tv_sure, R2.id.tv_register, R2.id.tv_forget_password, R2.id.iv_select_arrangement, R2.id.tv_wechat_login, R2.id.tv_sms_login, R2.id.tv_account_password_login, R2.id.send_code_view, R2.id.iv_remember_pwd})
    public void onViewClicked(View view) {
        // A single handler for all the listed ids, branching on the clicked view's id.
        int id = view.getId();
        if (id == R.id.show_password) {
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            // HideReturnsTransformationMethod shows the text as typed, while
            // PasswordTransformationMethod masks it.
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_register) {
            startActivityForResult(RegisterActivity.newIntent(this), Generator.nextRequestCode());
        } else if (id == R.id.tv_forget_password) {
            startActivityForResult(ForgetPasswordActivity.createIntent(this), Generator.nextRequestCode());
        } else if (id == R.id.tv_sure) {
            // What the confirm button does depends on loginMode; any value other than 0, 1 or 2
            // does nothing.
            if (loginMode == 0) {
                loginByPassword();
            } else if (loginMode == 1) {
                loginBySms();
            } else if (loginMode == 2) {
                bindPhone();
            }
        } else if (id == R.id.iv_select_arrangement) {
            agreementChecked = !agreementChecked;
            if (agreementChecked) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        } else if (id == R.id.send_code_view) {
            String s = editPhone.getText().toString().trim();
            if (StringUtil.isEmpty(s)) {
                ToastUtil.show(LoginActivity.this, getString(R.string.tip_phone_empty));
                return;
            }
            // The type argument is "2" when loginMode is 1 and "15" for any other mode.
            sendCodeView.sendCode(s, loginMode == 1 ? "2" : "15");
        } else if (id == R.id.tv_wechat_login) {
            startWechatLogin();
        } else if (id == R.id.tv_sms_login) {
            loginMode = 1;
            updateLoginModeViews();
        } else if (id == R.id.tv_account_password_login) {
            loginMode = 0;
            updateLoginModeViews();
        } else if (id == R.id.iv_remember_pwd) {
            // The selected state of ivRememberPwd is itself the remember flag. loginByPassword
            // reads it only after a successful login, to decide whether to store the password.
            ivRememberPwd.setSelected(!ivRememberPwd.isSelected());
            if (ivRememberPwd.isSelected()) {
                ToastUtil.show(LoginActivity.this, "记住密码，下次登录无需输入密码");
            }
        }
    }

    /**
     * Shows the panel for loginMode and sets the switch links, WeChat button, agreement row, memo
     * and button text to match. The panel being left becomes INVISIBLE rather than GONE, so it
     * keeps its space. The new panel is brought in by AnimationUtil.animateIn over 600 ms. Modes 1
     * and 2 clear the phone and code fields on every switch.
     */
    private void updateLoginModeViews() {
        if (loginMode == 0) {
            llLayoutPhoneLogin.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.GONE);
            tvSmsLogin.setVisibility(View.VISIBLE);
            tvWechatLogin.setVisibility(View.VISIBLE);
            llArrangement.setVisibility(View.VISIBLE);
            tvMemo.setVisibility(View.GONE);
            editUserName.setHint("请输入您的账号");
            tvSure.setText("登录");
            AnimationUtil.getInstance().animateIn(llLayoutAccountPassword, 600L, null);
        } else if (loginMode == 1) {
            llLayoutAccountPassword.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.VISIBLE);
            tvSmsLogin.setVisibility(View.GONE);
            tvWechatLogin.setVisibility(View.VISIBLE);
            tvSure.setText("登录");
            tvMemo.setVisibility(View.GONE);
            llArrangement.setVisibility(View.VISIBLE);
            editPhone.setText("");
            editSmsCode.setText("");
            editPhone.setHint("请输入手机号");
            AnimationUtil.getInstance().animateIn(llLayoutPhoneLogin, 600L, null);
        } else if (loginMode == 2) {
            // Bind mode hides the WeChat button and the agreement row and shows the memo. The SMS
            // and password links both stay visible so the user can leave bind mode.
            tvSure.setText("绑定");
            llLayoutAccountPassword.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.VISIBLE);
            tvMemo.setVisibility(View.VISIBLE);
            tvSmsLogin.setVisibility(View.VISIBLE);
            tvWechatLogin.setVisibility(View.GONE);
            llArrangement.setVisibility(View.GONE);
            editPhone.setText("");
            editSmsCode.setText("");
            editPhone.setHint("请输入手机号");
            AnimationUtil.getInstance().animateIn(llLayoutPhoneLogin, 600L, null);
        }
    }

    /**
     * Checks the agreement and that the WeChat app is installed, then asks ShareSDK for the user's
     * info. removeAccount(true) drops the stored authorization so each tap authorizes again. The
     * listener handles the result: errors show a toast and cancellation does nothing.
     */
    private void startWechatLogin() {

        if (!agreementChecked) {
            ToastUtil.show(LoginActivity.this, "请先阅读并同意协议");
            return;
        }
        if (!APKUtil.isWechatInstalled(this)) {
            ToastUtil.show(LoginActivity.this, "应用未安装,请先安装应用");
            return;
        }
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the user-info action carries the unionid; other action codes are
                        // ignored.
                        if (i == Platform.ACTION_USER_INFOR) {
                            final PlatformDb platDB = platform.getDb();//获取数据库当中的数据
                            wechatUnionId = platDB.get("unionid");
                            loginWithWechat();
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(LoginActivity.this, "获取信息失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // showUser(null) starts authorization and reports back through the listener above, so the
        // listener has to be set before this call.
        wechat.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }

    /**
     * Asks the server which accounts belong to wechatUnionId. A non-empty list opens
     * SelectLoginAccountListActivity in mode 1 with the list and codeKey. An empty or null list
     * switches to bind mode 2, and null data does nothing. The loading dialog cannot be cancelled.
     */
    private void loginWithWechat() {
        ZData.create(AccountMiners.class).getAppWechatLogin(wechatUnionId, new DataMiner.DataMinerObserver<AccountMiners.UserListByMobileEntity>() {
            @Override
            public void onDataSuccess(DataMiner<AccountMiners.UserListByMobileEntity> dataMiner) {
                UserListByMobileModel data = dataMiner.getResponse().getData();
                if (data != null) {
                    List<UserListByMobileModel.UserListBean> userList = data.getUserList();
                    if (userList != null && userList.size() > 0) {
                        startActivityForResult(SelectLoginAccountListActivity.createIntent(LoginActivity.this, "", wechatUnionId, 1, userList, data.getCodeKey()), Generator.nextRequestCode(), new OnActivityResultListener() {
                            @Override
                            public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                // Picking an account finishes this screen with RESULT_OK; any
                                // other result returns to password mode.
                                if (resultCode == RESULT_OK) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    loginMode = 0;
                                    updateLoginModeViews();
                                }
                            }
                        });
                    } else {
                        // 需要绑定
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // runOnUiThread keeps these view changes on the main thread.
                                loginMode = 2;
                                updateLoginModeViews();
                            }
                        });
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner<AccountMiners.UserListByMobileEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(this, "正在登录...").setCancelable(false).execute();
    }

    /**
     * Links the entered phone and SMS code to wechatUnionId with type 1, then opens the account
     * picker with no list and an empty codeKey. There is no agreement check here: the agreement
     * row is hidden in mode 2, and reaching mode 2 went through startWechatLogin, which requires
     * the box to be ticked.
     */
    private void bindPhone() {
        String phone = editPhone.getText().toString();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_phone_empty);
            return;
        }
        String code = editSmsCode.getText().toString();
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_input_code);
            return;
        }
        ZData.create(AccountMiners.class).bindMobileUnionIdLogin(phone, code, 1, wechatUnionId, new DataMiner.DataMinerObserver<BaseDataEntity>() {
            @Override
            public void onDataSuccess(DataMiner<BaseDataEntity> dataMiner) {
                BaseDataEntity dataEntity = dataMiner.getResponse();
                ToastUtil.show(LoginActivity.this, "绑定成功");
                startActivityForResult(SelectLoginAccountListActivity.createIntent(LoginActivity.this, "", wechatUnionId, 1, null, ""), Generator.nextRequestCode(), new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            loginMode = 0;
                            updateLoginModeViews();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner<BaseDataEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(this, "正在绑定...").setCancelable(false).setRetryable(true).execute();
    }

    /**
     * Checks the phone, then the code, then the agreement, so the toast names the first missing
     * item. The server's user list and codeKey go to the picker in mode 0 along with the phone.
     * The picker opens even when the list is null or empty, but not when data is null.
     */
    private void loginBySms() {
        String phone = editPhone.getText().toString();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_phone_empty);
            return;
        }
        String code = editSmsCode.getText().toString();
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_input_code);
            return;
        }

        if (!agreementChecked) {
            ToastUtil.show(LoginActivity.this, "请先阅读并同意协议");
            return;
        }

        ZData.create(AccountMiners.class).findUserListByMobile(phone, code, new DataMiner.DataMinerObserver<AccountMiners.UserListByMobileEntity>() {
            @Override
            public void onDataSuccess(DataMiner<AccountMiners.UserListByMobileEntity> dataMiner) {
                UserListByMobileModel data = dataMiner.getResponse().getData();
                if (data != null) {
                    List<UserListByMobileModel.UserListBean> userList = data.getUserList();
                    startActivityForResult(SelectLoginAccountListActivity.createIntent(LoginActivity.this, phone, "", 0, userList, data.getCodeKey()), Generator.nextRequestCode(), new OnActivityResultListener() {
                        @Override
                        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                loginMode = 0;
                                updateLoginModeViews();
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner<AccountMiners.UserListByMobileEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(this, "正在登录...").setCancelable(false).execute();
    }

    /**
     * Requests an OAuth token with the password grant. LoginParser turns the response into a
     * UserEntity, which is handed to LoginManager before anything else runs. A blank account, a
     * blank password or an unticked agreement stops before any request is made.
     */
    private void loginByPassword() {
        final String account = editUserName.getText().toString();
        if (StringUtil.isBlank(account)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_input_account);
            return;
        }
        final String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.show(LoginActivity.this, R.string.tip_input_password);
            return;
        }

        if (!agreementChecked) {
            ToastUtil.show(LoginActivity.this, "请先阅读并同意协议");
            return;
        }

        ZData.create(AccountMiners.class).requestOauthToken(account, password, "password", "all", "000000", "ERP", new DataMiner.DataMinerObserver<LoginParser.UserEntity>() {
            @Override
            public boolean onDataError(final DataMiner<LoginParser.UserEntity> dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only error code 400 becomes the wrong account or password toast; other
                        // codes show nothing from here.
                        if (dataMinerError.getCode() == 400){
                            ToastUtil.show(LoginActivity.this, "账号或密码错误");
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner<LoginParser.UserEntity> dataMiner) {
                LoginManager.setUser(dataMiner.getResponse().getData());
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // The account is always stored, replacing the previous entry. The password
                        // is stored only when remember is selected and encryption works, otherwise
                        // it is "". loadSavedAccount and the name watcher read this entry back.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("account", account);
                        map.put("password", ivRememberPwd.isSelected() ? encryptPassword(password) : "");
                        SettingManager.putString("key_logined_account_pwd", JSON.toJSONString(map));
                        ToastUtil.show(LoginActivity.this, R.string.tip_login_suc);
                        // The loading dialog is dismissed explicitly before the activity finishes.
                        LoadingDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            }
        }).setParser(new LoginParser()).showLoading(this, "正在登录...").execute();
    }

    /**
     * The remembered password is kept encrypted (AES-GCM, "iv:ciphertext" in Base64) under a key
     * that stays in the Android key store. Gives "" where the key store has no AES keys (before
     * Android 6) or fails, so nothing is remembered.
     */
    private static String encryptPassword(String password) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed: the key store key requires randomized encryption, so init picks a
            // fresh IV, which getIV reads back to store with the result. A 12-byte IV becomes 16
            // Base64 characters. An 8-byte password plus the 16-byte tag is 24 bytes, which
            // becomes 32 characters, so the stored value is 16 + 1 + 32 = 49 characters long.
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The password encryptPassword stored, or "" for one it can't open (none, or one stored in
     * plain text by an earlier version).
     */
    private static String decryptPassword(String stored) {
        // Base64 output never contains ':', so the first colon separates the IV from the
        // ciphertext; in the 49-character example it sits at index 16.
        int colon = stored.indexOf(':');
        if (colon < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length matches the GCM tag used when encrypting. A wrong key or
            // changed text makes doFinal throw, and that is turned into "".
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(stored.substring(colon + 1), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static SecretKey passwordKey() throws Exception {
        // load(null) is required before the AndroidKeyStore can be queried. The first call
        // generates the key under PASSWORD_KEY_ALIAS, and later calls return that same key, so
        // earlier values stay decryptable. Key store entries here have no password, hence the
        // null.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(PASSWORD_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(PASSWORD_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // GCM with no padding is declared on the key so that it matches the "AES/GCM/NoPadding"
        // ciphers that use it.
        generator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * Returning true consumes the back press, so leaving goes only through the confirm dialog.
     */
    @Override
    protected boolean handleBackPressed() {

        showExitConfirmDialog();
        return true;
    }

    /**
     * The backdrop fades in over 300 ms while the login panel pops in over 200 ms; both start
     * together.
     */
    private void animateIntro() {
        fadeIn(viewBg);
        popIn(llLogin);
    }

    /**
     * The positive button fades the backdrop over 300 ms and starts the panel's exit animation
     * after the same 300 ms delay, so the two play one after the other.
     */
    private void showExitConfirmDialog() {
        ZAlertDialog.create(this)
                .setTitleText("App退出提示")
                .setMessageText("亲，您需要完成该项操作后才能使用App，您确定要残忍退出吗?")
                .setCancelText("继续完成")
                .setPositiveText("残忍退出")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fadeOut(viewBg);
                        TaskUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateOutAndExit(llLogin);
                            }
                        }, 300L);
                    }
                })
                .showDialog();
    }

    private void fadeIn(View target) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, alpha).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void fadeOut(View target) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, alpha).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Shrinks from 110% to full size while fading in.
     */
    private void popIn(View target) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                alpha, scaleX, scaleY).setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * The reverse of popIn, over 300 ms. When it ends, the activity finishes and then ExitAppEvent
     * is posted on the default EventBus. onAnimationCancel is empty, so a cancelled animation
     * neither finishes nor posts.
     */
    private void animateOutAndExit(View target) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                alpha, scaleX, scaleY).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                EventBus.getDefault().post(new ExitAppEvent());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

}
