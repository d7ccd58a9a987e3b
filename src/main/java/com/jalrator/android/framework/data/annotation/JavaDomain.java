package com.jalrator.android.framework.data.annotation;

/**
 * The domain of the @JavaApi endpoints; init() takes Endpoint.javaBaseUrl into use.
 */
public class JavaDomain {
    private static String baseUrl;

    public static void init() {
        baseUrl = Endpoint.javaBaseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
