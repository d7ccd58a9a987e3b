/*
 * Opens a system chooser, headed by title, for any openable image content; the picked image comes
 * back to the fragment's onActivityResult under reqCode.
 */
package com.jalrator.textile.common.takephoto.manager;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 从相册选图：结果以 reqCode 回到 fragment 的 onActivityResult，图片在 data.getData()
 */
public class GalleryManager {

    public static void openGallery(Fragment fragment, String title, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, title), reqCode);
    }
}
