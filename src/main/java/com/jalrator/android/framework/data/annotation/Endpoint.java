package com.jalrator.android.framework.data.annotation;

/**
 * The base URLs of the two server domains. Set them, then call JavaDomain.init() and
 * NodeJsDomain.init() to take them into use.
 */
public class Endpoint {
    public static String javaBaseUrl;
    public static String nodeJsBaseUrl;
}
