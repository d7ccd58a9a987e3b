package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version and dotted version comparison.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The app's versionName, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers, a missing or non-numeric part counting as
     * 0: negative when v1 is older than v2, 0 when equal, positive when newer. So "1.10" is newer
     * than "1.9", "1.2" equals "1.2.0", and a null or blank version equals any other.
     */
    public static int compareVersion(String v1, String v2) {
        if (StringUtil.isBlank(v1) || StringUtil.isBlank(v2)) {
            return 0;
        }
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? NumberUtil.parseInt(a[i], 0) : 0;
            int y = i < b.length ? NumberUtil.parseInt(b[i], 0) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
