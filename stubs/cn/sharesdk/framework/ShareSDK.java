package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ShareSDK sign-in/share service, which can't be had here: it keeps the app keys
 * it is given and hands out one {@link Platform} per name.
 */
public class ShareSDK {

    /** The dev info (AppId, AppSecret …) registered per platform name, for a run to read. */
    public static final Map<String, HashMap<String, Object>> devInfo = new HashMap<>();

    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfo.put(name, new HashMap<>(info));
    }
}
