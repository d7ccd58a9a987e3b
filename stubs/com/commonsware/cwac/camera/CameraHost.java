package com.commonsware.cwac.camera;

/** Stand-in for the CWAC-Camera host, which can't be had here: what a camera fragment asks its owner. */
public interface CameraHost {

    boolean useFrontFacingCamera();

    /** Receives the JPEG bytes of a picture taken in xact. */
    void saveImage(PictureTransaction xact, byte[] image);
}
