/*
 * Connects to UpdateService and relays its progress on the EventBus as one reused
 * UpdateProgressEvent, scaled to a whole percent, so 0.25 becomes 25. On the done signal 2f, which
 * becomes 200, it unbinds once, clears bound and attaches the download URI and file name before
 * posting.
 */
package com.dorrodor.textile.user.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrodor.textile.user.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateServiceConn implements ServiceConnection {
    private static final String TAG = VersionUpdateServiceConn.class.getSimpleName();
    /**
     * Set on connect and cleared only by the completion unbind; onServiceDisconnected leaves it as
     * it is.
     */
    private boolean bound;
    private UpdateProgressEvent progressEvent;
    private Context context;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        UpdateService.DownloadBinder binder = (UpdateService.DownloadBinder) iBinder;
        final UpdateService service = binder.getService();
        bound = true;
        progressEvent = new UpdateProgressEvent();
        service.setOnProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                progressEvent.progress = (int) (progress * 100);

                // The bound check limits the unbind to one call, and ZVersionUpdate.dispose checks
                // isBound for the same reason.
                if (progress == 2f && bound) {
                    context.unbindService(VersionUpdateServiceConn.this);
                    bound = false;
                    progressEvent.uri = service.getDownloadUri();
                    progressEvent.path = service.getFileName();
                }
                EventBus.getDefault().post(progressEvent);
            }
        });
    }

    public VersionUpdateServiceConn(Context context) {
        this.context = context;
    }

    public boolean isBound() {
        return bound;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

}
