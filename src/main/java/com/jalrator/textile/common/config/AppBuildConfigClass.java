/*
 * Holds a build config class name as a mutable static string.
 */
package com.jalrator.textile.common.config;

public class AppBuildConfigClass {
    public static String appBuildConfigName = "com.fangzhibao.omsapp.BuildConfig";
}
