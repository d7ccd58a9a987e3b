package com.pririvel.omsapp;

import android.app.Application;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.config.ZUrlParamProvider;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.user.LoginManager;
import com.dorrodor.textile.user.UserRouter;
import com.pririvel.omsapp.util.ChannelUtil;

/**
 * Sets up what the screens use from the start: settings, the data layer with its default
 * parameters, the signed-in user, the local database and the routes.
 */
public class OmsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingManager.init(this);
        ZData.init(this, getPackageName(), new ZDefaultParamProvider(ChannelUtil.getChannel(this)), new ZUrlParamProvider());
        LoginManager.init();
        GDaoManager.init(this);
        ScanBeepManager.loadSounds(this);
        OmsRouter.registerRoutes();
        UserRouter.registerRoutes();
        // The log switch of the user centre takes effect from the next start: "1" records the log.
        if ("1".equals(SettingManager.getString("saveLog"))) {
            LogCatUtil.getInstance().start();
        }
    }
}
