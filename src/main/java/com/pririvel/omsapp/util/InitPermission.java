/*
 * Asks the user, through Dexter, for a set of general permissions or for location permissions, and
 * shows an explanatory memo dialog before only the first request of each kind. SettingManager
 * flags record whether each memo has been shown and whether any permission was refused. The shared
 * static dialog field lets the result callbacks close the memo once the system prompt is answered
 * or a rationale is due.
 */
package com.pririvel.omsapp.util;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.List;

public class InitPermission {

    /**
     * Shared by both request methods: a first-time call stores its memo here, and the callbacks
     * dismiss whatever it holds without clearing it.
     */
    static DialogView permissionDialog;

    public static void requestPermissions(Activity context) {
        // The flag is set right after the memo is shown, so the memo appears on the first call
        // only, even if the user refuses every permission.
        if (!SettingManager.getBoolean("isFirstRequstPermission")) {
            permissionDialog = ZPermissionMemoDialog.create(context).showDialog();
            SettingManager.putBoolean("isFirstRequstPermission", true);
        }
        Dexter.withActivity(context)
                .withPermissions(Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // This flag is raised when any of the six permissions is refused, not only
                        // storage, and this code only ever sets it to true.
                        if (!report.areAllPermissionsGranted()) {
                            SettingManager.putBoolean("CAN_NOT_WRITE_EXTERNAL_STORAGE", true);
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes on at once without showing a rationale of its own, and
                        // the memo is closed either way.
                        token.continuePermissionRequest();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                }).check();
    }


    public static void requestLocationPermission(Activity context) {
        // Uses its own first-time flag, so the location memo shows once, independently of the
        // general one.
        if (!SettingManager.getBoolean("isFirstRequstLocationPermission")) {
            permissionDialog = ZPermissionMemoDialog.create(context)
                    .setMessage("权限说明：当您使用app时，会在扫描设置、" +
                            "打印设置访问您的定位权限。不" +
                            "授权上述权限时，不影响App的其它功能")
                    .showDialog();
            SettingManager.putBoolean("isFirstRequstLocationPermission", true);
        }
        Dexter.withActivity(context)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) {
                            // Raised if either location permission is refused.
                            SettingManager.putBoolean("CAN_NOT_ACCESS_LOCATION", true);
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                }).check();
    }
}
