package com.commonsware.cwac.camera;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for CWAC-Camera's default host, which can't be had here: back camera, pictures saved
 * as JPEG files under the app's pictures folder.
 */
public class SimpleCameraHost implements CameraHost {

    private final Context context;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean useFrontFacingCamera() {
        return false;
    }

    /** A new file for the next picture. */
    protected File getPhotoPath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void saveImage(PictureTransaction xact, byte[] image) {
        File photo = getPhotoPath();
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
