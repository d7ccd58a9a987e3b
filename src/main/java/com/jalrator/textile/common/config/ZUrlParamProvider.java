/*
 * Builds a second parameter map: source marker, UDID, app version, the ZData key, an optional
 * industrial-belt flag and a timestamp, all under lowercase names. Its UDID code reads and writes
 * the same INSTALLATION file as ZDefaultParamProvider, so once that file exists both report the
 * same value.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class ZUrlParamProvider implements DefaultParamsProvider {

    @Override
    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        String appVersion = VersionUtil.getVersionName(ZData.getContext());
        params.put("isfrom", "androidapp");
        params.put("udid", getUdid(ZData.getContext()));
        params.put("appversion", appVersion);
        params.put("key", ZData.getKey());
        //工业带flag
        AppStoreInfo mAppStoreInfo = AppStoreManager.getInstance().getAppStoreInfo();
        if(mAppStoreInfo!=null){
            // The flag is added only when AppStoreManager returns store info; otherwise the key is
            // absent.
            params.put("industrialBeltFlag",mAppStoreInfo.getIndustrialBeltFlag());
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The timestamp is in milliseconds since the epoch and is taken fresh on each call.
        params.put("timestamp", timestamp);
        return params;
    }

    private static String cachedUdid = null;

    /**
     * 获取udid
     */
    public static String getUdid(Context context) {
        if (context == null) {
            return null;
        }
        // The field is cleared first, so the value always comes from the file on disk.
        cachedUdid = null;
        if (null == cachedUdid) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeUdidFile(installation, context);
                }
                cachedUdid = readFile(installation);
                return cachedUdid;
            } catch (Exception e) {

                // Both read and write errors land here, because this readFile declares IOException
                // instead of catching it, and they surface as an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    private static String readFile(File f) throws IOException
    {
        RandomAccessFile raf = new RandomAccessFile(f, "r");
        // The buffer is sized to the file length, and the bytes decode with the default charset,
        // matching getBytes on write.
        byte[] bytes = new byte[(int) raf.length()];
        raf.readFully(bytes);
        raf.close();
        return new String(bytes);
    }

    private static void writeUdidFile(File installation, Context context) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String udid = generateUdid(context);
        out.write(udid.getBytes());
        out.close();
    }

    private static String generateUdid(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice = "" + telephonyManager.getDeviceId();
            final String tmSerial = "" + telephonyManager.getSimSerialNumber();
            final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Android ID hash forms the high 64 bits; the low 64 bits hold the device ID hash
            // above the SIM serial hash. A null identifier becomes the string "null" and still
            // hashes.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            return deviceUuid.toString();
        }
        catch (Throwable e)
        {
            // Falls back to a random UUID, for example when the telephony permission is missing;
            // once it is written to the file it stays fixed.
            return UUID.randomUUID().toString();
        }
    }
}
