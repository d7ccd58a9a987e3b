package com.commonsware.cwac.camera;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the CWAC-Camera fragment, which can't be had here: there is no camera device, so it
 * shows a black preview and a picture it is asked to take never arrives at its host.
 */
public class CameraFragment extends Fragment {

    private CameraHost host;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public void setHost(CameraHost host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }

    /** No camera: nothing is delivered to the host. */
    public void takePicture() {
    }
}
