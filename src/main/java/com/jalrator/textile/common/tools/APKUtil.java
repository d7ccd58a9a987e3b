package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Update downloads and installed-app checks. Downloaded APKs go to the app's external Documents
 * folder under getSaveDir, named by getFileName.
 */
public class APKUtil {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * The last path segment of the url, without its query.
     */
    public static String getFileName(String url) {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The download sub-folder, relative to the app's external Documents folder.
     */
    public static String getSaveDir(Context context) {
        return "/" + context.getPackageName() + "/";
    }

    public static boolean isApkDownloaded(Context context, String url) {
        return getApkFile(context, getFileName(url)).exists();
    }

    /**
     * Opens the installer for the APK at uri, or, when uri is null, for the downloaded file of that
     * name (from Android 7 on handed over through the app's FileProvider). Returns 0 when the
     * installer was started and -1 when it could not be (no file, or no installer accepts it), so
     * the caller can download again.
     */
    public static int installApk(Uri uri, Context context, String fileName) {
        if (uri == null) {
            File file = getApkFile(context, fileName);
            if (!file.exists()) {
                return -1;
            }
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static File getApkFile(Context context, String fileName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getSaveDir(context) + fileName);
    }
}
