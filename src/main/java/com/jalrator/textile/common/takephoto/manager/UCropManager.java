/*
 * Starts uCrop from a fragment on a picture file or content Uri. The cropped result goes to a new
 * file in the app's cache directory.
 */
package com.jalrator.textile.common.takephoto.manager;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 裁剪图片：裁好的图片存到缓存目录，结果（UCrop.REQUEST_CROP）回到 fragment
 */
public class UCropManager {

    public static void startCrop(Fragment fragment, File picture) {
        startCrop(fragment, Uri.fromFile(picture));
    }

    public static void startCrop(Fragment fragment, Uri source) {
        // The name carries the current time in milliseconds, so successive crops write to separate
        // files. requireContext throws if the fragment is not attached.
        File cropped = new File(fragment.requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(cropped)).start(fragment.requireContext(), fragment);
    }
}
