/*
 * Runs the personal-center screen: account actions (password change, logout, account cancellation,
 * a call to customer service), two saved toggles for log recording and scan mode, a log upload,
 * and an app-update check. ButterKnife binds the views and sends every click in the @OnClick list
 * to onViewClicked. EventBus delivers password, logout and download-progress events on the main
 * thread. The update flow runs checkUpdate → updateModel field → checkInstallPermission →
 * versionUpdate.showUpdateDialog. If install permission is missing, the settings screen opens and
 * onActivityResult repeats the same decision from the stored model. updateModel and versionUpdate
 * are shared by all these callbacks, and versionUpdate is disposed in onDestroy.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.dorrodor.textile.user.event.PassWordUpdateEvent;
import com.dorrodor.textile.user.event.UpdateProgressEvent;
import com.dorrodor.textile.user.model.UpdateModel;
import com.dorrodor.textile.user.service.AppMiners;
import com.dorrodor.textile.user.update.UpdateService;
import com.dorrodor.textile.user.update.ZVersionUpdate;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.tools.email.EmailSend;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterActivity extends TitleBarActivity {

    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.switchview)
    SwitchView switchview;
    @BindView(R2.id.log_switchview)
    SwitchView log_switchview;
    @BindView(R2.id.tv_scan_version)
    TextView tvScanVersion;
    @BindView(R2.id.scan_version_switchview)
    SwitchView scanVersionSwitchview;
    /**
     * Last release info stored by checkUpdate's success callback; null until then. The install
     * dialog's cancel path and onActivityResult read it again to repeat the update decision.
     */
    private UpdateModel updateModel;
    /**
     * Created lazily on the first successful update fetch and otherwise null, so the progress
     * handler and onDestroy both test it before use.
     */
    private ZVersionUpdate versionUpdate;

    /**
     * Explicit intent with no extras, which matches the empty handleIntent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UserCenterActivity.class);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Registers this activity so the three @Subscribe methods below receive events.
        EventBusHelper.register(this, this);
        // Must come before any use of the @BindView fields in the lines below; until then they are
        // null.
        ButterKnife.bind(this);
        setTitle("个人中心");
        // LinkMovementMethod is what makes the ClickableSpans from buildArrangementText react to
        // taps; without it they would only be drawn.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(buildArrangementText(this));
        String versionName = VersionUtil.getVersionName(this);
        ((TextView)findViewById(R.id.tv_version_number)).setText("版本号:"+versionName);

        // Both switches start from live state (whether LogCatUtil is running, the static
        // Config.enabled), not from the SettingManager values that onViewClicked writes.
        log_switchview.setChecked(LogCatUtil.getInstance().isRunning());
        scanVersionSwitchview.setChecked(Config.enabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any listener that uploadLog installed. That listener captures this activity and
        // calls sendLogEmail from onClose.
        LogCatUtil.getInstance().clearSwitchListener();
        if (versionUpdate != null) {
            versionUpdate.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassWordUpdateEvent(PassWordUpdateEvent event) {
        // A password change closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Progress events are ignored until checkUpdate has created versionUpdate.
        if (versionUpdate != null) {
            versionUpdate.updateProgress(event.progress);
            // a progress value of 200 marks the finished download
            if (event.progress/100f==Float.valueOf(2.0f)){
                // Example: progress 200 gives 200/100f = 2.0, so the update service is stopped and
                // the downloaded file's uri and path are handed to the updater; progress 100 gives
                // 1.0 and only updates the bar.
                stopService(new Intent(UserCenterActivity.this, UpdateService.class));
                versionUpdate.setDownloadInfo(event.uri, event.path);
            }
        }
    }

    /**
     * Identifies the return from the unknown-sources settings screen in onActivityResult.
     */
    private final int unknownSourceRequestCode = 10086;
    /**
     * 检查安装包安装权限
     */
    public boolean checkInstallPermission() {
        boolean install = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            install = getPackageManager().canRequestPackageInstalls();
            if (!install) {
                //没有权限,将用户引导至安装未知应用设置界面
                ZAlertDialog dialog = ZAlertDialog.create(this).setTitleText("安装权限")
                        .setMessageText((CharSequence) "需要应用安装权限，请去设置中开启此权限")
                        .setPositiveListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            openUnknownSourceSettings();
                        }
                    }
                }).setCancelListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (updateModel != null && versionUpdate != null) {
                            // needUpdate is parsed with 1 as the fallback; only a value of 0 shows
                            // the no-update toast, and anything else shows the update dialog.
                            int updateNumber = NumberUtil.parseInt(updateModel.needUpdate, 1);
                            if (updateNumber == 0) {
                                ToastUtil.show(UserCenterActivity.this, "无需更新");
                            } else {
                                versionUpdate.showUpdateDialog(updateModel, true);
                            }
                        }
                    }
                });
                // Back and outside taps cannot dismiss it, so one of the two buttons must be
                // chosen.
                dialog.setCancelable(false);
                dialog.showDialog();
            }
        }
        return install;
    }
    private void openUnknownSourceSettings() {
        // The package: URI opens the settings entry for this app only.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        // This action string is the value of Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
        startActivityForResult(intent, unknownSourceRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from that screen, whatever resultCode is, repeats the decision the dialog's
        // cancel path makes, using the stored updateModel.
        if (requestCode==unknownSourceRequestCode){
            if (updateModel != null && versionUpdate != null) {
                int updateNumber = NumberUtil.parseInt(updateModel.needUpdate, 1);
                if (updateNumber == 0) {
                    ToastUtil.show(UserCenterActivity.this, "无需更新");
                } else {
                    versionUpdate.showUpdateDialog(updateModel, true);
                }
            }
        }
    }

    @OnClick({R2.id.rl_update_password,R2.id.tv_logout,R2.id.rl_contact_the_customer_service,R2.id.rl_log_off,R2.id.switchview,R2.id.rl_check_update,R2.id.log_switchview,R2.id.rl_save_log,
            R2.id.scan_version_switchview})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list has one branch; a clicked id with no branch does nothing.
        int viewId = view.getId();
        if (viewId == R.id.rl_update_password) {
            startActivity(UpdatePasswordActivity.createIntent(this));
        } else if (viewId==R.id.tv_logout){
            logoutRunnable.run();
        }else if (viewId==R.id.rl_contact_the_customer_service){
            Utils.dial(this, "4000000000");
        }else if (viewId==R.id.rl_log_off){
            startActivity(new Intent(this, AccountCancellationActivity.class));
        }else if (viewId==R.id.switchview){
            // This switch only flips its shown state; nothing is stored.
            switchview.setChecked(!switchview.isSwitchOn());
        }else if (viewId==R.id.rl_check_update){
            checkUpdate();
        }else if(viewId==R.id.rl_save_log){
            uploadLog();
        }else if(viewId==R.id.log_switchview){
            // Saves "1" (on) or "2" (off) under "saveLog" and flips the switch, but does not start
            // or stop LogCatUtil itself.
            if (log_switchview.isSwitchOn()) {
                log_switchview.setChecked(false);
                SettingManager.putString("saveLog",  "2");
                ToastUtil.show(this,"关闭日志记录,重启App即可生效!");
            } else {
                log_switchview.setChecked(true);
                SettingManager.putString("saveLog", "1");
                ToastUtil.show(this,"开启日志记录,重启App即可生效!");
            }
        }else if (viewId==R.id.scan_version_switchview){
            // Saves 1 (new) or 2 (old) under "scanVersion" and relabels tvScanVersion. It also
            // flips the static Config.enabled at once, which onCreate reads for this switch's
            // starting state.
            if (scanVersionSwitchview.isSwitchOn()) {
                scanVersionSwitchview.setChecked(false);
                SettingManager.putInt("scanVersion",  2);
                tvScanVersion.setText("旧版扫码");
                Config.enabled = false;
                ToastUtil.show(this,"旧版扫码拿货!");
            } else {
                scanVersionSwitchview.setChecked(true);
                SettingManager.putInt("scanVersion", 1);
                tvScanVersion.setText("新版扫码");
                Config.enabled = true;
                ToastUtil.show(this,"新版扫码拿货!");
            }
        }
    }

    /**
     * If recording is running, it is stopped first and the mail is sent only from onClose, after
     * recording is switched back on. Otherwise the mail is sent straight away.
     */
    private void uploadLog(){
        ToastUtil.showLong(this, "日志上报中请稍后");
        Logger.debug("LogCatUtil", "upload log---------->");
        if (LogCatUtil.getInstance().isRunning()) {
            LogCatUtil.getInstance().setRunning(false);
            LogCatUtil.getInstance().setSwitchListener(new LogCatUtil.SwitchListener() {
                @Override
                public void onWrite(int processId, String writeFile) {
                    Logger.debug("LogCatUtil", "startPrint  " + processId + writeFile);
                }

                @Override
                public void onClose(int processId, String writeFile) {
                    Logger.debug("LogCatUtil", "stopPrint  " + processId + writeFile);
                    // Recording resumes before the send begins.
                    LogCatUtil.getInstance().setRunning(true);
                    sendLogEmail();
                }
            });
        } else {
            sendLogEmail();
        }
    }

    private void sendLogEmail(){
        // The send runs through TaskUtil.runInBackground. An exception from any step, including
        // createLogFile, ends in the failure toast.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    User user = LoginManager.getUser();
                    // With a logged-in user, the subject is the user name, a full-width colon,
                    // then the fixed text; without one, it is the fixed text alone.
                    if (user != null) {
                        sb.append(user.getUser_name() + "：");
                    }
                    EmailSend.send("logs@mail.example", sb.append("Android日志上报").toString(), LogCatUtil.getInstance().createLogFile());
                    ToastUtil.showLong(UserCenterActivity.this, "日志已上报成功");
                } catch (Exception e) {
                    ToastUtil.showLong(UserCenterActivity.this, "日志已上报失败");
                }
            }
        });
    }

    /**
     * Makes two 《…》 titles clickable and red: the first pair opens the privacy page with type=1,
     * the last pair with type=2. Example "A《x》B《y》": the first span is 1..4 and the second 5..8,
     * each with an exclusive end just past 》. With a single pair, both spans cover the same text.
     * The string needs at least one pair, or the range is invalid for setSpan.
     */
    private SpannableString buildArrangementText(final Context context) {
        final String arrangementText = context.getString(R.string.tip_arrangement2);
        int startIndex = arrangementText.indexOf("《");
        int endIndex = arrangementText.indexOf("》") + 1;
        SpannableString ss = new SpannableString(arrangementText);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Router.open(context, "PrivacyStateDetailActivity?type=1");
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        startIndex = arrangementText.lastIndexOf("《");
        endIndex = arrangementText.lastIndexOf("》") + 1;
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Router.open(context, "PrivacyStateDetailActivity?type=2");
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLogoutEvent(LogoutEvent event){
        logoutRunnable.run();
    }

    /**
     * Shared by the logout tap and LogoutEvent: clears the login, opens the login screen and
     * closes this one.
     */
    private Runnable logoutRunnable = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            Router.open(UserCenterActivity.this, "LoginActivity");
            finish();
        }
    };

    private void checkUpdate(){
        // Asks for release details with the fixed argument "6". Both callbacks post their UI work
        // through TaskUtil.runOnUiThread.
        DataMiner dataMiner = ZData.create(AppMiners.class).getAppReleaseDetail("6",new DataMiner.DataMinerObserver(){
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(UserCenterActivity.this, "检查更新失败,请稍后重试");
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getResponse();
                // Stored before the posted runnable reads it, so the permission dialog and
                // onActivityResult can use it later.
                updateModel = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateModel != null) {
                            // One updater is kept for this screen, so a running download's
                            // progress events above still reach it. onDestroy disposes it.
                            if (versionUpdate == null) {
                                versionUpdate = new ZVersionUpdate(UserCenterActivity.this);//初始化
                            }
                            int updateNumber = NumberUtil.parseInt(updateModel.needUpdate, 1);
                            String apk = updateModel.apkUrl;
                            String appLocalVersionCode = VersionUtil.getVersionName(UserCenterActivity.this);
                            // Only a negative result from comparing the local version name with
                            // appVersion leads to any prompt; zero or positive ends silently.
                            int result = VersionUtil.compareVersion(appLocalVersionCode, updateModel.appVersion);
                            if (result < 0) {
                                // With no apk URL and no update URL, nothing is shown.
                                if (StringUtil.isEmpty(apk) && StringUtil.isEmpty(updateModel.updateUrl)) {
                                    return;
                                }
                                // needUpdate 0 shows the no-update toast. Otherwise, when
                                // permission is missing, checkInstallPermission returns false and
                                // its own dialog takes over.
                                if (updateNumber==0){
                                    ToastUtil.show(UserCenterActivity.this, "无需更新");
                                }else {
                                    if (checkInstallPermission()) {
                                        versionUpdate.showUpdateDialog(updateModel, true);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
        // The request starts only here; the observer above handles its result.
        dataMiner.execute();
    }
}
