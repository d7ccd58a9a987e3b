/*
 * Startup screen that gates entry on the stored privacy-consent flag, starts the third-party SDKs,
 * checks for a newer release and then hands off to the home route. onCreate either runs initSdks
 * and checkAppUpdate at once or shows the privacy dialog, whose accept branch runs the same two
 * steps. The update callback, the install-permission dialog, onActivityResult and an EnterAppEvent
 * can each end in navigateHome. The update callback, the permission dialog and onActivityResult
 * share the updateModel and versionUpdate fields.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.pririvel.omsapp.util.ChannelUtil;
import com.dorrodor.textile.user.event.EnterAppEvent;
import com.dorrodor.textile.user.model.FindAppKeyModel;
import com.dorrodor.textile.user.model.UpdateModel;
import com.dorrodor.textile.user.service.AppMiners;
import com.dorrodor.textile.user.update.ZVersionUpdate;
import com.dorrodor.textile.user.view.privacystate.PrivacyStateDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.WmsSettings;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchingActivity extends BaseActivity {
    /**
     * Preference keys under which fetchWechatAppKey caches the WeChat app id and secret, and from
     * which it reads them back when the fetch fails.
     */
    String wxAppId = "wx_app_id";
    String wxAppSecret = "wx_app_secret";
    /**
     * Extra taken from the launching intent; navigateHome appends it to the home URL only when it
     * is not empty.
     */
    private String chainUri;
    /**
     * Created only once release info arrives. onDestroy disposes it, and the permission paths
     * check it for null before they reuse it.
     */
    private ZVersionUpdate versionUpdate;
    private UpdateModel updateModel;
    /**
     * Request code for the install-sources settings screen; onActivityResult reacts only to
     * results that carry this code.
     */
    private final int installPermissionRequestCode = 10086;


    @Override
    protected void handleIntent(Intent intent) {
        chainUri = intent.getStringExtra( "chainUriForMain" );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Registration lets onEnterAppEvent and onExitAppEvent receive their events on the main
        // thread.
        EventBusHelper.register( this, this );

        // Only debug builds pick the environment from the stored "Flavor" setting, which falls
        // back to "test1"; release builds keep the environment Config already holds.
        if (APKUtil.isApkInDebug(this)) {
            String flavor = SettingManager.getStringOrDefault( "Flavor", "test1" );
            Config.setEnvironment( flavor );
        }
        // "isAggress" holds whether the user has accepted the privacy statement
        Config.debugMode = SettingManager.getBoolean( "isAggress" );


        // With consent already given, the SDKs and the update check start at once. Otherwise
        // nothing is started until the user accepts in the privacy dialog.
        if (Config.debugMode) {
            initSdks();
            checkAppUpdate();
        } else {
            showPrivacyDialog();
        }


    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {   }

    @Override
    protected void saveState(Bundle outState) {   }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if no release info arrived before the activity closed.
        if (versionUpdate != null) {
            versionUpdate.dispose();
        }
    }

    /**
     * Fetches release details and decides between a forced update and going home. A request error,
     * a null payload, a local version equal to or newer than the server's, missing download URLs
     * and a needUpdate other than 1 all end in navigateHome.
     */
    private void checkAppUpdate() {
        ZData.create(AppMiners.class).getAppReleaseDetail("6", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                navigateHome();
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The dialog and navigation work below is posted to the UI thread instead of
                // running in this callback.
                AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getResponse();
                updateModel = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateModel != null) {
                            versionUpdate = new ZVersionUpdate(LaunchingActivity.this);
                            // The fallback here is 1, so a missing or unparsable needUpdate counts
                            // as a forced update.
                            int needUpdate = NumberUtil.parseInt( updateModel.needUpdate, 1 );
                            // An update is offered only when the installed version name compares
                            // lower than the server's appVersion and at least one download URL
                            // exists. For example, local "1.2.0" against "1.3.0" compares negative
                            // and qualifies, while "1.3.0" against "1.3.0" goes home.
                            if (VersionUtil.compareVersion(VersionUtil.getVersionName(LaunchingActivity.this), updateModel.appVersion ) < 0
                                    && (!StringUtil.isEmpty(updateModel.apkUrl) || !StringUtil.isEmpty(updateModel.updateUrl))) {
                                if (needUpdate == 1) {
                                    // Without install permission, checkInstallPermission shows its
                                    // own dialog and returns false. The update dialog then waits
                                    // for that dialog's cancel listener or for onActivityResult.
                                    if (checkInstallPermission()) {
                                        versionUpdate.showUpdateDialog( updateModel, true );
                                    }
                                } else {
                                    // An optional update (needUpdate not 1) is never shown here;
                                    // the user goes straight home.
                                    navigateHome();
                                }
                            } else {
                                navigateHome();
                            }
                        } else {
                            navigateHome();
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Any EnterAppEvent received while this screen is registered moves on to home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterAppEvent (EnterAppEvent event) {
        navigateHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        // Closes the launcher when an app-wide exit event is posted.
        finish();
    }

    /**
     * The home route is opened inside the callback handed to LoginManager.checkLogin. Because the
     * activity finishes right after opening it, back does not return to the launcher.
     */
    private void navigateHome() {
        LoginManager.checkLogin(this, new Runnable() {

            @Override
            public void run() {
                String home = Router.getUrl( "Home" );
                if (StringUtil.isNotEmpty(chainUri)) {
                    home = Router.appendParams( home, chainUri );
                }
                Router.openUrl(LaunchingActivity.this, home);
                finish();
            }
        } );
    }

    /**
     * Returns true at once below Android 8.0, which has no per-app install permission. On 8.0 and
     * later it returns the current grant; when that is missing it also shows a dialog that cannot
     * be cancelled, where one button opens the settings page and the other carries on without the
     * permission.
     */
    public boolean checkInstallPermission() {
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //先判断手机系统的版本 安卓8.0及以上
            result = getPackageManager().canRequestPackageInstalls();
            if (!result) {
                // 创建AlertDialog对话框
                ZAlertDialog zDialog = ZAlertDialog.create(this).setTitleText("安装权限")
                        .setMessageText((CharSequence)  "需要应用安装权限，请去设置中开启此权限").setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    openInstallPermissionSettings();
                                }
                            }
                        }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining makes the same forced-update-or-home choice as
                                // onActivityResult. Here a missing needUpdate falls back to 0 and
                                // so leads home.
                                if (updateModel != null && versionUpdate != null) {
                                    int needUpdate = NumberUtil.parseInt( updateModel.needUpdate, 0 );
                                    if (needUpdate == 1) {
                                        versionUpdate.showUpdateDialog( updateModel, true );
                                    } else {
                                        navigateHome();
                                    }
                                } else {
                                    navigateHome();
                                }

                            }
                        });
                // Cannot be cancelled, so the user has to pick one of the two buttons to leave the
                // dialog.
                zDialog.setCancelable(false);
                zDialog.showDialog();
            }
        }

        return result;
    }


    private void openInstallPermissionSettings() {
        // The "package:" URI narrows the unknown-sources settings page to this app.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Started for a result so that onActivityResult can resume the update flow when the user
        // comes back.
        this.startActivityForResult(intent, installPermissionRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // resultCode is ignored. A needUpdate of "1" reopens the update dialog; any other value,
        // including a missing one (fallback 0), goes home.
        if (requestCode == installPermissionRequestCode) {
            if (updateModel != null && versionUpdate != null ) {
                int needUpdate = NumberUtil.parseInt( updateModel.needUpdate, 0 );
                if (needUpdate == 1) {
                    versionUpdate.showUpdateDialog( updateModel, true );
                } else {
                    navigateHome();
                }
            } else {
                navigateHome();
            }
        }

    }


    private void showPrivacyDialog() {
        // The first runnable handles refusal: it stores false, clears the flag and finishes
        // without starting anything. The second handles acceptance and runs the same startup as a
        // user who consented earlier.
        PrivacyStateDialog dialog = PrivacyStateDialog.create( this, new Runnable() {
            @Override
            public void run() {
                SettingManager.putBoolean("isAggress", false);
                Config.debugMode = false;
                finish();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Same order as the consented path in onCreate: SDKs first, then the update check.
                initSdks();
                SettingManager.putBoolean("isAggress", true);
                Config.debugMode = true;
                checkAppUpdate();
            }
        } );

        dialog.showDialog();
    }

    /**
     * Starts the SDKs and app services, and is called only after consent. The steps run in this
     * order: policy grant, settings and app folder, image loader, analytics, activity tracking,
     * crash reporting and the sharing SDK. The WeChat key fetch comes last because it configures
     * sharing and so follows MobSDK.init.
     */
    private void initSdks() {
        ShareUtil.submitPolicyGrant();

        WmsSettings.init( this );
        FileTools.createAppDir("PririVel");


        ZImage.initialize( getApplicationContext() );

        // Analytics data is tagged with the install channel from ChannelUtil.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this) , UMConfigure.DEVICE_TYPE_PHONE, "" );

        ActivitiesManager.init( getApplication() );

        initCrashReport();

        MobSDK.init(this);

        fetchWechatAppKey();

    }

    /**
     * Fetches the WeChat app id and secret from the server, caches them in settings and applies
     * them to ShareSDK. On error it falls back to the last cached pair and applies it only when
     * both values are non-blank.
     */
    private void fetchWechatAppKey() {
        ZData.create( AppMiners.class )
                .findAppKey(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String key = SettingManager.getString( wxAppId );
                                String secret = SettingManager.getString( wxAppSecret );
                                if (StringUtil.isNotBlank( key ) && StringUtil.isNotBlank( secret )) {
                                    setWechatDevInfo( key, secret );
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        AppMiners.FindAppKeyEntity entity = (AppMiners.FindAppKeyEntity) dataMiner.getResponse();
                        final FindAppKeyModel appKey = entity.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null payload leaves both the cache and the sharing setup
                                // unchanged.
                                if (appKey != null) {
                                    SettingManager.putString( wxAppId, appKey.getAppId() );
                                    SettingManager.putString( wxAppSecret, appKey.getAppSecret() );
                                    setWechatDevInfo( appKey.getAppId(), appKey.getAppSecret() );
                                }

                            }
                        });


                    }
                })
                .execute();
    }

    /**
     * Registers the same id and secret for both WeChat chat sharing and Moments sharing, giving
     * each platform its own map.
     */
    private void setWechatDevInfo(String id, String secreat) {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("AppId", id);
        hashMap.put("AppSecret", secreat);
        hashMap.put("BypassApproval", "false");
        ShareSDK.setPlatformDevInfo( Wechat.NAME, hashMap );

        HashMap<String, Object> hashMap2 = new HashMap<>();

        hashMap2.put("AppId", id);
        hashMap2.put("AppSecret", secreat);
        hashMap2.put("BypassApproval", "false");
        ShareSDK.setPlatformDevInfo( WechatMoments.NAME, hashMap2 );

    }


    /**
     * Crash reports carry the installed version name, a fixed package name and a 20000 ms report
     * delay. The environment chooses which of the two app ids reporting uses.
     */
    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(VersionUtil.getVersionName(getApplicationContext()));
        strategy.setAppPackageName( "com.fangzhibao.omsapp" );
        strategy.setAppReportDelay(20000);
        if (Config.isTestEnvironment()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_TEST_APP_ID", true, strategy);
        } else {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        }
    }



}
