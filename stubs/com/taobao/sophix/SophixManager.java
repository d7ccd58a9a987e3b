package com.taobao.sophix;

/** Stand-in for the Sophix hot-fix service, which can't be had here: there is never a new patch. */
public class SophixManager {

    private static final SophixManager instance = new SophixManager();

    public static SophixManager getInstance() {
        return instance;
    }

    public void queryAndLoadNewPatch() {
    }
}
