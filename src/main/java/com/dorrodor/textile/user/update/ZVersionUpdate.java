/*
 * Shows the new-version dialog from an UpdateModel and carries out the chosen action. The choices
 * are an in-app APK download through UpdateService, a browser visit to updateUrl, or, where
 * allowed, going straight into the app by posting EnterAppEvent. The in-app path asks for storage
 * permissions, then starts and binds UpdateService through the shared VersionUpdateServiceConn.
 * Progress and the finished file come back through updateProgress and setDownloadInfo, and a file
 * already marked downloaded is installed instead. dispose closes the dialog and unbinds if the
 * connection is still bound.
 */
package com.dorrodor.textile.user.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dorrodor.textile.user.event.EnterAppEvent;
import com.dorrodor.textile.user.event.UpdateVersionEvent;
import com.dorrodor.textile.user.model.UpdateModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZVersionUpdate {
    private ZUpdateDialog dialog;
    private String apkUrl;
    private Uri apkUri;
    private Context context;
    private VersionUpdateServiceConn serviceConn;
    private String apkFileName;
    /**
     * Remembered from the last button tap so the permission callback, which runs later, knows
     * whether to send the user on into the app.
     */
    private boolean forced;

    public ZVersionUpdate(Context context) {
        this.context = context;
        serviceConn = new VersionUpdateServiceConn(context);
    }

    public void showUpdateDialog(final UpdateModel model, final boolean forced) {
        if (model == null) {
            return;
        }

        dialog = new ZUpdateDialog(context);
        dialog.setTitle("发现新版本");
        dialog.setMessage(model.message);
        // With forced true the dialog can be cancelled and also gets the cancel button; cancelling
        // and that button both post EnterAppEvent.
        dialog.setCancelable(forced);

        apkUrl = model.apkUrl;
        if (StringUtil.isNotEmpty(apkUrl)) {
            dialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    handleUpdateAction(model, 0, forced);
                }
            }, true);
            apkFileName = APKUtil.getFileName(apkUrl);
            // The dialog starts in the downloaded state when APKUtil.isApkDownloaded reports this
            // URL's APK as already downloaded.
            dialog.setDownloaded(APKUtil.isApkDownloaded(context, apkUrl));
        }
        if (StringUtil.isNotEmpty(model.updateUrl)) {
            dialog.addButton("官网下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // EnterAppEvent is posted before the browser opens, so the app moves on
                    // whether or not the URL can be shown.
                    EventBus.getDefault().post(new EnterAppEvent());
                    handleUpdateAction(model, 1, forced);
                }
            }, false);
        }

        //显示取消按钮，点击后进入 APP
        if (forced) {
            dialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new EnterAppEvent());
                }
            }, false);
        }

        dialog.create();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new EnterAppEvent());
            }
        });

        dialog.show();
    }


    private void handleUpdateAction(final UpdateModel model, int downloadType, boolean forced) {
        this.forced = forced;
        if (model == null) {
            return;
        }

        if (downloadType == 0) { //下载 APK
            // apkUri holds only what setDownloadInfo last stored. An install result of -1 puts the
            // dialog back in its not-downloaded state, so the next tap downloads again.
            if (dialog.isDownloaded()) {//已下载，直接安装
                int installResult = APKUtil.installApk(apkUri, context, apkFileName);
                if (installResult == -1) {
                    dialog.resetDownloadState();
                }
                return;
            }
            // The cast requires the context passed to the constructor to be an Activity.
            requestPermissionsAndDownload((Activity) context, model.apkUrl);

        } else { //去下载地址
            // A failure to open updateUrl, such as having no app to handle it, is ignored.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(model.updateUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    private void requestPermissionsAndDownload(final Activity activity, final String url) {
        //权限申请
        MultiplePermissionsListener dialogMultiplePermissionsListener =
                new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The download starts only with both storage permissions granted. With
                        // forced true, the sticky UpdateVersionEvent keeps apkUrl available to
                        // subscribers that register later, and the user is sent on into the app
                        // while the download runs.
                        if (report.areAllPermissionsGranted()) {
                            startUpdateService(url);
                            if (forced) {//进入后台更新，跳转首页
                                EventBus.getDefault().postSticky(new UpdateVersionEvent(apkUrl));
                                EventBus.getDefault().post(new EnterAppEvent());
                                ToastUtil.show(activity, "已进入后台下载");
                            }
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ToastUtil.show(activity, "您拒绝了权限，相关功能将无法使用！");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // The request continues at once without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                };
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(dialogMultiplePermissionsListener)
                .check();
    }

    public void updateProgress(int progress) {
        // dialog must already exist, so showUpdateDialog has to run before this method and before
        // setDownloadInfo.
        dialog.setProgress(progress);
    }

    public void setDownloadInfo(Uri uri, String apkFileName) {
        dialog.setDownloaded(true);
        apkUri = uri;
        this.apkFileName = apkFileName;
    }

    public void dispose() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Skipping the unbind when the connection already unbound itself on completion avoids a
        // second unbindService call.
        if (serviceConn.isBound()) {
            context.unbindService(serviceConn);
        }
    }

    private void startUpdateService(String url) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("downloadurl", url);
        // Starting the service before binding keeps it alive after the connection unbinds on
        // completion. Binding with BIND_AUTO_CREATE triggers onBind, which reads the "downloadurl"
        // extra and begins the download.
        context.startService(intent);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }
}
