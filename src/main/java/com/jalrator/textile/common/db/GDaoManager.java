package com.jalrator.textile.common.db;

import android.content.Context;

/**
 * Holds the one greenDAO session of the app's local database. The app calls init once at start;
 * screens then reach their DAOs through getInstance().getDaoSession().
 */
public class GDaoManager {

    private static final String DB_NAME = "textile_common.db";

    private static final GDaoManager INSTANCE = new GDaoManager();

    private DaoSession daoSession;

    private GDaoManager() {
    }

    public static GDaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens (and on first use creates) the database and starts the session.
     */
    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        INSTANCE.daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
