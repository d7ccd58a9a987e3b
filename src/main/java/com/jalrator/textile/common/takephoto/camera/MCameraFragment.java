/*
 * Wraps the CWAC camera fragment so that a caller picks the front or back camera through
 * newInstance and gets each saved picture through its Contract. onCreate installs a
 * SimpleCameraHost that keeps the file path the parent host hands out. After a save, the host
 * posts that file to the main thread for the contract. The ready flag follows the view: it is true
 * from onViewCreated until onDestroyView.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.commonsware.cwac.camera.CameraFragment;
import com.commonsware.cwac.camera.PictureTransaction;
import com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.File;

/**
 * 前置或后置摄像头的取景；拍到的照片存成文件后交给 Contract。
 */
public class MCameraFragment extends CameraFragment {

    private static final String KEY_FRONT = "front";

    public interface Contract {
        /**
         * On the main thread, once the picture is saved.
         */
        void onPictureTaken(PictureTransaction xact, File picture);
    }

    private Contract contract;
    private boolean ready;

    public static MCameraFragment newInstance(boolean frontCamera) {
        MCameraFragment fragment = new MCameraFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FRONT, frontCamera);
        fragment.setArguments(args);
        return fragment;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle that newInstance sets; an instance built another way has
        // none to read.
        final boolean front = getArguments().getBoolean(KEY_FRONT);
        setHost(new SimpleCameraHost(getActivity()) {
            private File picture;

            @Override
            public boolean useFrontFacingCamera() {
                return front;
            }

            @Override
            protected File getPhotoPath() {
                // Keeps the path the parent host chooses so that saveImage can report that same
                // file to the contract.
                picture = super.getPhotoPath();
                return picture;
            }

            @Override
            public void saveImage(final PictureTransaction xact, byte[] image) {
                super.saveImage(xact, image);
                // Copies the field into a local before posting, so the runnable reports this
                // picture even if a later shot replaces picture before the runnable runs.
                final File saved = picture;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The contract is read when the runnable runs on the main thread; with
                        // none set, the picture is still saved but no one is told.
                        if (contract != null) {
                            contract.onPictureTaken(xact, saved);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears the view down, so isReady is false while the view goes
        // away.
        ready = false;
        super.onDestroyView();
    }

    /**
     * 取景已就绪，可以拍照、切换闪光灯和镜头
     */
    public boolean isReady() {
        return ready;
    }
}
