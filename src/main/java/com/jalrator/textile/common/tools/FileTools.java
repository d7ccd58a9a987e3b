package com.jalrator.textile.common.tools;

import android.os.Environment;

import java.io.File;

public class FileTools {

    /**
     * Creates the folder of that name at the top of external storage, if missing. Without storage
     * permission nothing is created.
     */
    public static void createAppDir(String name) {
        new File(Environment.getExternalStorageDirectory(), name).mkdirs();
    }
}
