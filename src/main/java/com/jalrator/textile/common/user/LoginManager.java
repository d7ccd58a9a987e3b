package com.jalrator.textile.common.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user. It is kept as JSON in the settings, so it outlives the process; the app
 * calls init once at start, after SettingManager.init, to read it back. Its access token is what
 * the data layer sends with each request.
 */
public class LoginManager {

    private static final String KEY_USER = "login_user";

    /**
     * The login screen's route key.
     */
    private static final String LOGIN_ROUTE = "LoginActivity";

    private static volatile User user;

    /**
     * What to run once the login screen opened by login signs a user in.
     */
    private static Runnable afterLogin;

    /**
     * Reads the stored user back from the settings and gives the data layer the signed-in user's
     * access token from now on.
     */
    public static void init() {
        String json = SettingManager.getString(KEY_USER);
        user = json == null ? null : JSON.parseObject(json, User.class);
        ZData.setTokenSupplier(new ZData.TokenSupplier() {
            @Override
            public String getToken() {
                User current = user;
                return current == null ? null : current.getAccess_token();
            }
        });
    }

    /**
     * Null while nobody is signed in.
     */
    public static User getUser() {
        return user;
    }

    /**
     * Signs this user in (null signs out): stores it and tells UserChangeEvent subscribers. A
     * signed-in user also starts, on the main thread, what a pending login was waiting to run.
     * May be called from any thread.
     */
    public static void setUser(User newUser) {
        user = newUser;
        SettingManager.putString(KEY_USER, newUser == null ? null : JSON.toJSONString(newUser));
        EventBus.getDefault().post(new UserChangeEvent());
        final Runnable then = afterLogin;
        if (newUser != null && then != null) {
            afterLogin = null;
            new Handler(Looper.getMainLooper()).post(then);
        }
    }

    public static boolean isLoggedOut() {
        return user == null;
    }

    /**
     * Runs then right away when someone is signed in; otherwise opens the login screen and runs
     * then once it has signed a user in.
     */
    public static void checkLogin(Activity activity, Runnable then) {
        if (isLoggedOut()) {
            login(activity, then);
        } else {
            then.run();
        }
    }

    /**
     * Opens the login screen; then runs once it has signed a user in. A later login replaces a
     * then that has not run yet.
     */
    public static void login(Activity activity, Runnable then) {
        afterLogin = then;
        Router.open(activity, LOGIN_ROUTE);
    }

    public static void logout() {
        setUser(null);
    }
}
