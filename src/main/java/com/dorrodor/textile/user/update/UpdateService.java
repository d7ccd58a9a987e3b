/*
 * Downloads an APK through the system DownloadManager and reports its progress to one bound
 * listener. Binding starts everything: onBind reads the "downloadurl" extra, enqueues the request,
 * and registers a content observer on the downloads provider plus a completion receiver. A change
 * seen by the observer schedules a task that queries the download every two seconds and posts
 * bytes so far and the total to progressHandler, which turns them into a 0 to 1 ratio. When the
 * completion broadcast for the stored downloadId arrives, polling stops, APKUtil gets the file to
 * install and the listener receives 2 as a done signal.
 */
package com.dorrodor.textile.user.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.APKUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();
    private String saveDir = "";
    private String downloadUrl;
    private DownloadChangeObserver changeObserver;
    private DownloadBinder binder;
    private OnProgressListener progressListener;//下载的进度回调
    private DownloadManager downloadManager;//下载管理器
    private BroadcastReceiver downloadReceiver;//下载完成监听广播，并且触发安装
    private long downloadId;//下载的 id
    private String fileName;//文件名

    //从后台逻辑，定时拿进度，推送给主线程 Handler
    public Handler progressHandler = new Handler() {
        // Only messages with what 1, a known byte count and a positive total pass. For example,
        // arg1 512000 and arg2 2048000 give 0.25, while the -1 defaults from a failed query are
        // dropped. The Handler is built without a Looper argument, so it runs on the thread that
        // constructed the service.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressListener != null && 1 == msg.what && msg.arg1 >= 0 && msg.arg2 > 0) {
                progressListener.onProgress((float) msg.arg1 / msg.arg2);
            }
        }
    };

    /**
     * 下载状态内容观察者
     */
    private class DownloadChangeObserver extends ContentObserver {

        /**
         * Passing progressHandler makes onChange arrive on that handler's thread. The executor
         * created here is the one stopProgressUpdates shuts down, and changeObserver is built once
         * per service, so after a shutdown onChange schedules nothing more.
         */
        public DownloadChangeObserver() {
            super(progressHandler);
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            if (!executor.isShutdown()) {
                executor.scheduleAtFixedRate(progressTask, 0L, 2L, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 下载完成广播接收者，检测到下载完成后安装
     */
    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is absent, and the check below rejects it.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The filter also admits ACTION_NOTIFICATION_CLICKED, but only a completion for this
            // service's own enqueued id gets through.
            if (StringUtil.isEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction()) &&
                    UpdateService.this.downloadId == downloadId && downloadId != -1 &&
                    downloadManager != null) {
                downloadUri = downloadManager.getUriForDownloadedFile(UpdateService.this.downloadId);
                // Polling stops and pending handler messages are dropped before the install and
                // the 2f callback, so no stale ratio reaches the listener after the done signal.
                stopProgressUpdates();
                if (downloadUri != null) {
                    APKUtil.installApk(downloadUri, context, fileName);
                }
                //当下载完成时进度回调
                if (progressListener != null) {
                    // 2 lies outside the 0 to 1 ratio range and marks completion; the listener
                    // gets it even when no file URI came back and nothing was installed.
                    progressListener.onProgress(2f);
                }
            }
        }
    }


    /**
     * 下载进度回调
     */
    public interface OnProgressListener {
        void onProgress(float progress);
    }


    public class DownloadBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The URL must be stored in the field before startDownload runs, because the file name is
        // later taken from downloadUrl, not from the url argument.
        downloadUrl = intent.getStringExtra("downloadurl");
        startDownload(downloadUrl);
        return binder;
    }

    private void startDownload(String url) {
        saveDir = APKUtil.getSaveDir(getApplicationContext());
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (changeObserver == null) {
            changeObserver = new DownloadChangeObserver();
        }
        registerDownloadObserver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        fileName = APKUtil.getFileName(downloadUrl);
        // The target is saveDir plus the file name under the app's external Documents directory,
        // and the request title uses the same name.
        request.setDestinationInExternalFilesDir(getBaseContext(),
                Environment.DIRECTORY_DOCUMENTS, saveDir + fileName);
        request.setTitle(fileName);
        // enqueue returns the id that the completion receiver and every progress query match
        // against, so it is stored before the receiver is registered.
        downloadId = downloadManager.enqueue(request);
        registerDownloadReceiver();
    }


    /**
     * 注册广播：监听下载完成
     */
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new DownLoadBroadcast();
        registerReceiver(downloadReceiver, intentFilter);
    }


    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    private void registerDownloadObserver() {
        if (changeObserver != null) {
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), false, changeObserver);
        }
    }

    private void unregisterDownloadObserver() {
        if (changeObserver != null) {
            getContentResolver().unregisterContentObserver(changeObserver);
        }
    }

    private void stopProgressUpdates() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Exceptions are caught inside the task because a fixed-rate task that throws gets no
            // further runs from the executor.
            try {
                reportProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private ScheduledExecutorService executor;

    private void reportProgress() {
        int[] progress = queryDownloadProgress(downloadId);
        // The message carries what 1, bytes so far in arg1, the total in arg2 and the status as
        // obj.
        progressHandler.sendMessage(progressHandler.obtainMessage(
                1, progress[0], progress[1], progress[2]
        ));
    }

    private int[] queryDownloadProgress(long reference) {
        // Defaults mean unknown: if no row is found or the query throws, arg1 stays -1 and the
        // handler ignores the message.
        int[] bytesAndStatus = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(reference);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int sofarIdx = cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalIdx = cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                bytesAndStatus[0] = cursor.getInt(sofarIdx);
                bytesAndStatus[1] = cursor.getInt(totalIdx);
                bytesAndStatus[2] = cursor.getInt(statusIdx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    public Uri getDownloadUri() {
        return downloadUri;
    }

    public String getFileName() {
        return fileName;
    }

    private Uri downloadUri;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.progressListener = onProgressListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
        unregisterDownloadObserver();
        stopProgressUpdates();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the listener on unbind stops progress from reaching a client that has gone
        // away.
        progressListener = null;
        return super.onUnbind(intent);
    }
}
