/*
 * Runs a registration form. Each text field's watcher copies the trimmed text into a matching
 * String field and re-runs that field's validator, which shows or hides a warning label.
 * Submitting runs all six validators, and only if every one passes does it send the account,
 * password, phone and SMS code through AccountMiners.addUser. On success it closes with a toast;
 * on error it shows a warning dialog with the error's message. onViewClicked handles the password
 * visibility toggles, sending the SMS code, leaving the screen and the agreement checkbox, whose
 * ticked state submit also requires.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

public class RegisterActivity extends TitleBarActivity {

    /**
     * Trimmed copies of the five inputs, written only by the text watchers. Each stays null until
     * its field is first edited, and submit checks whatever was last typed.
     */
    private String accountName;
    private String password;
    private String surePassword;
    private String phone;
    private String registerCode;
    /**
     * Each flag flips on a tap of its eye icon; false selects the masking transformation.
     */
    private boolean passwordVisible;
    private boolean surePasswordVisible;

    @BindView(R2.id.et_account_name)
    EditText etAccountName;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;

    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.show_sure_password)
    ImageView showSurePassword;
    @BindView(R2.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R2.id.tv_sure)
    Button tvSure;

    /**
     * The field has the same name as its type. In onViewClicked the expression
     * SendCodeView.sendCode resolves to this field, because a variable in scope takes precedence
     * over a type with the same simple name.
     */
    @BindView(R2.id.SendCodeView)
    SendCodeView SendCodeView;

    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    /**
     * Changed only by the iv_select_arrangement tap. submit refuses to send while it is false.
     */
    private boolean agreeArrangement = false;

    /**
     * Warning labels: a failing validator makes its label VISIBLE, and a passing one makes it
     * INVISIBLE. INVISIBLE keeps the label's space, so the form does not shift.
     */
    @BindView(R2.id.tv_worn_account_name)
    TextView tvWornAccountName;
    @BindView(R2.id.tv_worn_password)
    TextView tvWornPassword;
    @BindView(R2.id.tv_worn_sure_password)
    TextView tvWornSurePassword;
    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;
    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;
    @BindView(R2.id.tv_worn_arrangement)
    TextView tvWornArrangement;

    /**
     * Builds a plain explicit intent with no extras; handleIntent reads nothing from it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the annotated ids in the
        // inflated layout. bind must in turn come before tvArrangement is used.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.register);

        // LinkMovementMethod lets the ClickableSpans in the agreement text receive taps; without
        // it the text would render but not respond.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(buildAgreementText(this));

        initListeners();
    }

    private void initListeners() {
        etAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    accountName = editable.toString().trim();
                }
                validateAccountName();
            }
        });


        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    password = editable.toString().trim();
                }
                // Editing the password re-checks the confirmation only once the confirmation has
                // content, so a mismatch appears or clears live. For example, with confirmation
                // "abc1!" and the password changed to "abc1!x", the mismatch warning shows, while
                // an untouched confirmation stays silent.
                validatePassword();

                if (!StringUtil.isEmpty(surePassword)) {
                    validateSurePassword();
                }
            }
        });


        etSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    surePassword = editable.toString().trim();
                }
                validateSurePassword();
            }
        });


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    phone = editable.toString().trim();
                }
                validatePhone();
            }
        });


        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    registerCode = editable.toString().trim();
                }
                validateRegisterCode();
            }
        });

        // The submit button is wired here through ViewUtil, not through the @OnClick handler.
        ViewUtil.setOnClickListener(tvSure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Makes the first and the last 《…》 pair in the tip string tappable. The first opens type=1 and
     * the last opens type=2. The string must contain the brackets; otherwise indexOf returns -1
     * and the span range is invalid.
     */
    private SpannableString buildAgreementText(final Context context) {
        String tip = context.getString(R.string.tip_arrangement);
        String textColorStart = "《";
        String textColorEnd = "》";

        int startS = tip.indexOf(textColorStart);
        // The +1 includes the closing bracket, because the span end is exclusive. For "A《x》B《y》"
        // the first span is [1,4) and, from lastIndexOf, the second is [5,8). With a single pair,
        // both spans cover the same range.
        int endS = tip.indexOf(textColorEnd) + 1;
        SpannableString text = new SpannableString(tip);
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws with the theme's link color and no underline; the ForegroundColorSpan
                // added next covers the same range in opaque red.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // Opens the route naming PrivacyStateDetailActivity, which shows the agreement for
                // type 1 and the privacy policy for any other type.
                Router.open(context, "PrivacyStateDetailActivity?type=1");
            }
        }, startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(0xFFFF0000), startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startS = tip.lastIndexOf(textColorStart);
        endS = tip.lastIndexOf(textColorEnd) + 1;
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Router.open(context, "PrivacyStateDetailActivity?type=2");
            }
        }, startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(0xFFFF0000), startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    /**
     * Empty input shows the enter-account message. Otherwise the length, as measured by
     * StringUtil.charLength, must be at most 18, so a value measuring 18 passes and one measuring
     * 19 fails.
     */
    private boolean validateAccountName() {

        if (StringUtil.isEmpty(accountName)) {
            tvWornAccountName.setVisibility(View.VISIBLE);
            tvWornAccountName.setText("请输入账号");
            return false;
        } else if (StringUtil.charLength(accountName) <= 18) {
            tvWornAccountName.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornAccountName.setVisibility(View.VISIBLE);
            tvWornAccountName.setText("限制18个字符");
            return false;
        }
    }

    /**
     * The password rule itself lives in Validator.isValidPassword; this method only maps its
     * result onto the warning label.
     */
    private boolean validatePassword() {
        if (StringUtil.isEmpty(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("请输入密码");
            return false;
        } else {
            if (Validator.isValidPassword(password)) {
                tvWornPassword.setVisibility(View.INVISIBLE);
                return true;
            } else {
                tvWornPassword.setVisibility(View.VISIBLE);
                tvWornPassword.setText("密码需满8位，包含字母、数字和符号三种");
                return false;
            }
        }
    }

    /**
     * Compares against the current password field, so it has to run again whenever the password
     * changes, which the password watcher does.
     */
    private boolean validateSurePassword() {
        if (StringUtil.isEmpty(surePassword)) {
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("请输入密码");
            return false;
        } else {
            if (StringUtil.isEqual(password, surePassword)) {
                tvWornSurePassword.setVisibility(View.INVISIBLE);
                return true;
            } else {
                tvWornSurePassword.setVisibility(View.VISIBLE);
                tvWornSurePassword.setText("两次输入的密码不一致");
                return false;
            }
        }
    }

    /**
     * Also runs before an SMS code is sent, so an invalid number shows its warning there too.
     */
    private boolean validatePhone() {
        if (StringUtil.isEmpty(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("请输入手机号");
            return false;
        } else {
            if (Validator.isMobile(phone)) {
                tvWornPhone.setVisibility(View.INVISIBLE);
                return true;
            } else {
                tvWornPhone.setVisibility(View.VISIBLE);
                tvWornPhone.setText("手机格式不正确");
                return false;
            }
        }
    }

    /**
     * Only non-emptiness is checked here. The label keeps whatever text the layout gives it, since
     * none is set in code.
     */
    private boolean validateRegisterCode() {
        if (StringUtil.isEmpty(registerCode)) {
            tvWornRegisterCode.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    private boolean validateArrangement() {
        if (agreeArrangement) {
            tvWornArrangement.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornArrangement.setVisibility(View.VISIBLE);
            return false;
        }
    }

    private void submit() {
        // non-short-circuit so every field shows its warning
        if (validateAccountName() & validatePassword() & validateSurePassword() & validatePhone() & validateRegisterCode() & validateArrangement()) {
            // The keys are the request's field names. tenantId and appCode are fixed values sent
            // with every registration.
            ArrayMap<String, Object> body = new ArrayMap<>();
            body.put("account", accountName);
            body.put("password", password);
            body.put("mobile", phone);
            body.put("smsCode", registerCode);
            body.put("tenantId", "000000");
            body.put("appCode", "ERP");

            ZData.create(AccountMiners.class)
                    .addUser(body, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // On success a toast is shown and this screen is closed, returning to
                            // whatever started it.
                            ToastUtil.show(RegisterActivity.this, "注册成功");
                            RegisterActivity.this.finish();
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                            // The dialog is built inside runOnUiThread, so it is shown on the UI
                            // thread whichever thread reports the error.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZWarnDialog mWarnDialog = ZWarnDialog.create(RegisterActivity.this)
                                            .title("请注意")
                                            .setMessage(error.getMessage());

                                    mWarnDialog.setSingleButton(true);
                                    mWarnDialog.showDialog();
                                }
                            });

                            return false;
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }
    }

    @OnClick({R2.id.show_password, R2.id.show_sure_password, R2.id.SendCodeView, R2.id.tv_go_login, R2.id.iv_select_arrangement})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.show_password) {
            // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod
            // masks it; the icon follows the same flag.
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (viewId == R.id.show_sure_password) {
            surePasswordVisible = !surePasswordVisible;
            showSurePassword.setImageResource(surePasswordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etSurePassword.setTransformationMethod(surePasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (viewId == R.id.SendCodeView) {
            // A code is requested only for a valid phone, and validatePhone shows the reason when
            // it is not. The second argument is passed through as given.
            if (validatePhone()) {
                SendCodeView.sendCode(phone, "1");
            }
        } else if (viewId == R.id.tv_go_login) {
            finish();
        } else if (viewId == R.id.iv_select_arrangement) {
            agreeArrangement = !agreeArrangement;
            if (agreeArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
            // Revalidating here hides the agreement warning as soon as the box is ticked and shows
            // it again when the box is unticked.
            validateArrangement();
        }
    }
}
