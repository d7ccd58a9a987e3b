/*
 * Holds a progress number with an optional Uri and path, all kept in public mutable fields.
 */
package com.dorrodor.textile.user.event;

import android.net.Uri;

public class UpdateProgressEvent {

    public int progress;
    public Uri uri;
    public String path;

    /**
     * Starts at progress zero, with both the Uri and the path null.
     */
    public UpdateProgressEvent() {
        this(0, null, null);
    }

    public UpdateProgressEvent(int progress, Uri uri, String path) {
        this.progress = progress;
        this.uri = uri;
        this.path = path;
    }
}
