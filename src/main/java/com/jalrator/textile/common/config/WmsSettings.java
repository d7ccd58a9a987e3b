/*
 * Resolves and creates a wmsLog directory. It goes under the public documents folder when external
 * storage is mounted, and under the app's internal files directory otherwise. init stores the
 * application context and creates the directory when no path is set yet. getLogDir returns the
 * cached path; if that path is still empty, it rebuilds it from the stored context, so init must
 * have run with a context first.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;

import java.io.File;

/**
 * 仓库系统默认设置
 * 
 */
public class WmsSettings
{
	public static String logDir = "";
	private static Context appContext;
	/**
	 * 获取软件日志存储路径
	 */
	public static String getLogDir()
	{
		if (TextUtils.isEmpty(logDir))
		{
			Logger.warn("WmsSettings", "LOG_FILE 路径不存在");
			// With no stored context, getStorageDir returns null and the empty path is returned
			// unchanged.
			String storageDir = getStorageDir(appContext);
			if (storageDir != null)
			{
				logDir = storageDir + "/wmsLog";
				ensureDirectory(logDir);
			}
		}
		return logDir;
	}

	public static void init(Context context) {
		if (appContext == null && context != null) {
			// Only the first non-null context is kept, as its application context.
			appContext = context.getApplicationContext();
		}

		if (appContext != null && isLogDirEmpty()) {
			createLogDir(appContext);
		}
	}
	
	private static boolean isLogDirEmpty() {
		return StringUtil.isEmpty(logDir);
	}
	
	
	/**
	 * 创建日志路径
	 */
	private static void createLogDir(Context context)
	{
		if (context == null )
		{
			return;
		}

		String storageDir = getStorageDir(context);

		try
		{
			logDir = storageDir + "/wmsLog";
			new File(logDir).mkdirs();
		}
		catch (Exception e)
		{
			Logger.error("WmsSettings", e.toString());
		}
	}
	
	private static String getStorageDir(Context context) 
	{
		if (context == null) {
			return null;
		}

		String storageDir = null;
		//没有权限或者sd卡不可用,试试获取内部目录
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){  
		    storageDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
		}
		else{  
		    Logger.warn("WmsSettings", "sd卡不可用");
		}  
		
		if (storageDir == null) {
			// The internal files fallback means a storage path is returned whenever a context is
			// given.
			storageDir = context.getFilesDir().getAbsolutePath();
		}

		return storageDir;
	}
	
	private static void ensureDirectory(String directoryPath)
	{
		try
		{
			if (TextUtils.isEmpty(directoryPath))
			{
				Logger.warn("WmsSettings", "路径不存在");
			}

			new File(directoryPath).mkdirs();

		}
		catch (Exception e)
		{
			Logger.error("WmsSettings", e.toString());
		}
	}
}
