package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (sign-in through another app), which can't be had here.
 * showUser answers the listener at once: with the account a run put in {@link #signedInUnionId},
 * or, when nobody is signed in, with an error.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    /** The unionid of the account the platform's app is signed in with; set by a run, null = none. */
    public static String signedInUnionId;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** There is no client app to hand the sign-in to, so the choice changes nothing here. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Authorizes and fetches the user's profile; the answer goes to the listener. */
    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        String unionId = signedInUnionId;
        if (unionId == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no " + name + " account signed in"));
            return;
        }
        db.put("unionid", unionId);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("unionid", unionId);
        listener.onComplete(this, ACTION_USER_INFOR, profile);
    }
}
