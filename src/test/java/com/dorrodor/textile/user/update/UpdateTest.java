/*
 * Checks the update flow of the user centre against the server's first app release. For each test,
 * release rewrites that release with a version, a needUpdate flag, a download address on the
 * server and a message. setUp reports the installed version as 1.0.0 and allows package installs,
 * so a 1.2.0 release flagged "1" offers a download, while the flag "0" gives a no-update toast.
 * With no earlier file, the download test binds an UpdateService instance it created, marks that
 * instance's DownloadManager request as finished and expects an install intent and a stop of the
 * service. With the apk already on disk, the installer is started with a content uri and no
 * download is queued.
 */
package com.dorrodor.textile.user.update;

import static com.pririvel.omsapp.AppTestSupport.awaitDialog;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.jalrator.textile.common.tools.APKUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The update check of the user centre and the download of a new version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private Application app;
    private StandInServer server;
    private String apkUrl;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = startServer();
        // Fixes the installed version at 1.0.0, below the 1.2.0 every test publishes.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The file name oms-1.2.0.apk also names the file the last test places on disk in advance.
        apkUrl = server.getBaseUrl() + "/oms-1.2.0.apk";
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void release(String version, String needUpdate) {
        // Only the first release entry is changed, and the check reads it when the entry is
        // tapped, so each test calls release before that tap.
        JSONObject release = server.data("user").getJSONArray("appReleases").getJSONObject(0);
        release.put("appVersion", version);
        release.put("needUpdate", needUpdate);
        release.put("apkUrl", apkUrl);
        release.put("message", "修复了已知问题");
    }

    @Test
    public void checkFromTheUserCentreSaysWhenNoUpdateIsNeeded() {
        release("1.2.0", "0");
        UserCenterActivity centre = route("UserCenterActivity");

        click(centre.findViewById(R.id.rl_check_update));

        waitUntil("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "无需更新".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void downloadRunsInTheUpdateServiceAndInstallsTheFinishedApk() {
        release("1.2.0", "1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android's side of binding: the service, bound with the url, answers with its binder.
        Intent binding = new Intent(app, UpdateService.class).putExtra("downloadurl", apkUrl);
        // The service is created here so the test holds the very instance whose binder the app
        // receives and whose DownloadManager it inspects.
        UpdateService service = Robolectric.buildService(UpdateService.class, binding).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(binding));
        UserCenterActivity centre = route("UserCenterActivity");
        click(centre.findViewById(R.id.rl_check_update));

        // The download button is found by its text inside the dialog's view tree.
        click(text(root(awaitDialog("发现新版本")), "立即下载"));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(apkUrl, started.getStringExtra("downloadurl"));
        DownloadManager downloads = (DownloadManager) service.getSystemService(Application.DOWNLOAD_SERVICE);
        // Exactly one request, for the release's apk address, must have been queued by the bound
        // service.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(apkUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // Android's side: the download manager finishes the file and says so.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries id 0 for the only request queued. idle then runs the broadcast and
        // whatever it schedules on the main looper before the install intent is read.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // a later change of the downloads schedules nothing on the finished progress timer
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        // The test passes only if this notification, arriving after the service has stopped, runs
        // without error.
        idle();
    }

    @Test
    public void anApkDownloadedEarlierIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        release("1.2.0", "1");
        // The file goes under the external documents folder and APKUtil's save directory, named
        // like the end of the apk address, so the check finds a finished download.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), APKUtil.getSaveDir(app) + "oms-1.2.0.apk");
        // mkdirs returns false when the folder already exists, so this also checks that the test
        // starts with no earlier file.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        UserCenterActivity centre = route("UserCenterActivity");
        click(centre.findViewById(R.id.rl_check_update));

        click(text(root(awaitDialog("发现新版本")), "立即下载"));

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content scheme shows the file was handed over through the FileProvider. The request
        // count of 0 shows no new download was queued for a file already present.
        assertEquals("content", install.getData().getScheme());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
