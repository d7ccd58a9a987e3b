package com.jalrator.android.framework.data.annotation;

/**
 * The domain of the endpoints without @JavaApi; init() takes Endpoint.nodeJsBaseUrl into use.
 */
public class NodeJsDomain {
    private static String baseUrl;

    public static void init() {
        baseUrl = Endpoint.nodeJsBaseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
