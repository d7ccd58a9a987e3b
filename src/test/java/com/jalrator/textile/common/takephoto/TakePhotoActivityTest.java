/*
 * Runs TakePhotoActivity the way a calling screen would. start is called from a routed screen, a
 * gallery pick is answered through Robolectric's result delivery, the crop step finishes the photo
 * screen, and its result is forwarded to the caller's callback. nextOf drains the queue of started
 * intents until one matches a class name or action, so each step waits for the start it expects.
 * setUp clears Dexter's singleton, starts the server, signs in and grants camera and storage
 * permissions before any photo screen opens.
 */
package com.jalrator.textile.common.takephoto;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.StandInServer;

/**
 * Photo capture as a screen uses it: TakePhotoActivity.start from a screen, a picture picked in
 * the gallery, cropped (the crop stand-in keeps the picture) and handed back to that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // a fresh start has no permission request going on (Robolectric keeps Dexter's singleton
        // from the runs before, where its screen was started but never ran)
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        // The singleton field is static, so set with a null target replaces it for the whole run.
        dexter.set(null, null);
        server = startServer();
        signIn("admin", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The lambda cannot assign a local, so the match is passed out through a one-element array.
     * Intents that do not match are taken off the queue and dropped.
     */
    private static Intent nextOf(String className) {
        final Intent[] found = new Intent[1];
        waitUntil("a start of " + className, () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                // A chooser intent has no component, so it is matched by its action. Every other
                // intent is matched by the class it targets.
                if (intent.getComponent() != null ? intent.getComponent().getClassName().equals(className)
                        : className.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void galleryPictureComesBackToTheCallingScreen() throws Exception {
        BaseActivity caller = route("VoiceSetActivity");
        final String[] returned = new String[1];
        // The callback records the returned URI, or "cancelled" for any other result code.
        TakePhotoActivity.start(new Point(10, 20), caller, (activity, requestCode, resultCode, data) ->
                returned[0] = resultCode == Activity.RESULT_OK ? TakePhotoActivity.getUri(data) : "cancelled");
        // The take intent is kept, because the caller later receives the result keyed by this same
        // intent.
        Intent take = nextOf(TakePhotoActivity.class.getName());
        TakePhotoActivity camera = open(take);

        click(camera.findViewById(R.id.iv_photo));
        Intent gallery = nextOf(Intent.ACTION_CHOOSER);
        // The chooser wraps a GET_CONTENT request, which is the gallery pick.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The file is never written. Only its URI is passed as the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the cropped picture", camera::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Forwarding the photo screen's result code and intent to the caller, keyed by take, is
        // what runs the callback.
        shadowOf(caller).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(Uri.fromFile(picture).toString(), returned[0]);
    }

    /**
     * The photo screen as a screen opens it, with no interest in the result.
     */
    private static TakePhotoActivity openCamera() {
        // The callback is empty because these tests read the result straight off the photo screen.
        TakePhotoActivity.start(new Point(0, 0), route("VoiceSetActivity"), (activity, requestCode, resultCode, data) -> {
        });
        return open(nextOf(TakePhotoActivity.class.getName()));
    }

    @Test
    public void aGalleryPictureWithNoFilePathIsCroppedAsPicked() {
        TakePhotoActivity camera = openCamera();
        click(camera.findViewById(R.id.iv_photo));
        // no provider answers for this address, so no file path is found for it
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // This picture has no file path, and the result below must still carry the picked URI
        // unchanged.
        shadowOf(camera).receiveResult(nextOf(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil("the cropped picture", camera::isFinishing);
        assertEquals(picked.toString(), TakePhotoActivity.getUri(shadowOf(camera).getResultIntent()));
    }

    @Test
    public void cancellingReturnsNothing() {
        TakePhotoActivity camera = openCamera();
        // Clicking the cancel view finishes the screen at once, without going through the gallery
        // or the crop step.
        click(camera.findViewById(R.id.iv_cancle));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
