package com.commonsware.cwac.camera;

/** Stand-in for CWAC-Camera's record of one picture being taken, which can't be had here. */
public class PictureTransaction {

    private final CameraHost host;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }

    public CameraHost getHost() {
        return host;
    }
}
