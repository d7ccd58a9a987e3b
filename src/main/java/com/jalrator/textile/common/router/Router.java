package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by route key. A path is "Key" or "Key?name=value&name2=value2": the activity
 * registered under Key is started with each query value as a String extra under its name. A url is
 * a path behind the SCHEME prefix, as getUrl builds it.
 */
public class Router {

    public static final String SCHEME = "router://";

    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    public static void register(String key, Class<? extends Activity> activityClass) {
        ROUTES.put(key, activityClass);
    }

    /**
     * Starts the activity registered under the path's key. An unregistered key starts nothing.
     * Query values are URL-decoded; a name without "=" gets an empty value.
     */
    public static void open(Context context, String path) {
        int query = path.indexOf('?');
        String key = query < 0 ? path : path.substring(0, query);
        Class<? extends Activity> activityClass = ROUTES.get(key);
        if (activityClass == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (query >= 0) {
            for (String pair : path.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                intent.putExtra(Uri.decode(name), Uri.decode(value));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The url of a route key.
     */
    public static String getUrl(String key) {
        return SCHEME + key;
    }

    /**
     * Adds a query string ("a=1&b=2") to a url or path, after "?" or, when it already has a
     * query, after "&".
     */
    public static String appendParams(String url, String params) {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + params;
    }

    /**
     * Opens a url built by getUrl (a bare path opens the same way).
     */
    public static void openUrl(Context context, String url) {
        open(context, url.startsWith(SCHEME) ? url.substring(SCHEME.length()) : url);
    }
}
