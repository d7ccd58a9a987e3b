/*
 * Builds a map of default parameters: app version, channel, format, device model, OS name and
 * version, a per-install UDID, an optional industrial-belt flag and a millisecond timestamp. The
 * UDID is stored in an INSTALLATION file in the app's files directory. That file is written on
 * first use from a UUID derived from device identifiers and is read back on every call.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.os.Build;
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

public class ZDefaultParamProvider implements DefaultParamsProvider {

    private String appChannel;

    public ZDefaultParamProvider(String appChannel){
        this.appChannel =appChannel;
    }
    public ZDefaultParamProvider(){

    }
	@Override
	public ArrayMap<String, Object> getParams() {
		ArrayMap<String, Object> params = new ArrayMap<>();
		String appVersion = VersionUtil.getVersionName(ZData.getContext());
		params.put("AppVersion", appVersion);
		// The channel starts as "default" and is replaced below only when a channel was given to
		// the constructor.
		params.put("AppChannel", "default");
		params.put("Format", "json");
		// 将品牌追加到设备型号前面
		String mode = Build.BRAND + "_" + Build.MODEL.replace(" ", "_");
		params.put("Model", mode);
		params.put("SystemName", "ANDROID");
		params.put("os", "ANDROID");
		params.put("SystemVersion", Build.VERSION.RELEASE);
		// udid生成规则
		params.put("UDID", getUdid(ZData.getContext()));
		//工业带flag
		AppStoreInfo mAppStoreInfo = AppStoreManager.getInstance().getAppStoreInfo();
		if(mAppStoreInfo!=null){
			params.put("industrialBeltFlag",mAppStoreInfo.getIndustrialBeltFlag());
		}
		//使用当前具体渠道
		if (appChannel != null) {
			params.put("AppChannel", appChannel);
		}
		String timestamp = String.valueOf(System.currentTimeMillis());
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
		// The field is cleared first, so the UDID is reread from the file on each call.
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

				// A write failure is rethrown unchecked; a read failure is caught inside readFile,
				// which then returns null.
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	private static String readFile(File f) {
		try {
			RandomAccessFile raf = new RandomAccessFile(f, "r");
			// The buffer is sized to the file length, and new String decodes it with the default
			// charset, matching getBytes in writeUdidFile.
			byte[] bytes = new byte[(int) raf.length()];
			raf.readFully(bytes);
			raf.close();
			return new String(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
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
			// The Android ID hash fills the high 64 bits; the device ID hash is shifted into the
			// top half of the low 64 bits and OR-ed with the SIM serial hash. A null identifier
			// concatenates to "null" and still hashes.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
			return deviceUuid.toString();
		} catch (Throwable e) {
			// Any failure, such as a missing phone permission, falls back to a random UUID, which
			// the file then keeps fixed.
			return UUID.randomUUID().toString();
		}
	}
}
