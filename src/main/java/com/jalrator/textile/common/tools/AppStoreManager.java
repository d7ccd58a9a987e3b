package com.jalrator.textile.common.tools;

import com.jalrator.textile.common.model.AppStoreInfo;

/**
 * Holds the store (channel) information the request parameters carry, when the app has one.
 */
public class AppStoreManager {

    private static final AppStoreManager INSTANCE = new AppStoreManager();

    private AppStoreInfo appStoreInfo;

    private AppStoreManager() {
    }

    public static AppStoreManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null while no store information is known; requests then go without industrialBeltFlag.
     */
    public AppStoreInfo getAppStoreInfo() {
        return appStoreInfo;
    }

    /**
     * Called by screens on resume. The version check itself runs once at launch
     * (LaunchingActivity), and no endpoint for a later check exists, so this checks nothing more.
     */
    public static void checkUpdate() {
    }
}
