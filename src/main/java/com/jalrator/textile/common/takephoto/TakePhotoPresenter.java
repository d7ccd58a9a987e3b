/*
 * Keeps the view it was built for and registers itself with it in the constructor; start is empty,
 * and openGallery passes fragment, title and request code to GalleryManager.
 */
package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

import com.jalrator.textile.common.takephoto.manager.GalleryManager;

public class TakePhotoPresenter implements TakePhotoContract.Presenter {
    private final TakePhotoContract.View view;

    public TakePhotoPresenter(TakePhotoContract.View takePhotoView) {
        view = takePhotoView;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void openGallery(Fragment fragment, String title, int reqCode) {
        GalleryManager.openGallery(fragment, title, reqCode);
    }
}
