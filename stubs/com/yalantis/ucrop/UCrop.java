package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the uCrop library, which can't be had here: there is no crop screen; a crop
 * answers the fragment that started it, as an activity result, with the source image unchanged.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;

    private UCrop(Uri source) {
        this.source = source;
    }

    /** A crop of source; the destination goes unused, as the result is the source itself. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source);
    }

    public void start(Context context, final Fragment fragment) {
        final Intent result = new Intent().putExtra(EXTRA_OUTPUT_URI, source);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result);
            }
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }
}
