/*
 * Picks backend base URLs by environment name. The static initializer and setEnvironment both run
 * initEndpoints, which writes two base URLs into Endpoint and then calls the JavaDomain and
 * NodeJsDomain init methods. The environment starts as "prod", and the test and staging checks
 * read the same field. The agreement and privacy URLs are fixed strings that it does not change.
 */
package com.jalrator.textile.common.config;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;

public class Config {
    public static String agreementUrl = "http://www.mall-one.example/wap/tmpl/agreement.html";
    public static String privacyPolicyUrl = "https://active.mall-one.example/privacylite.html";

    public static String agreementUrlCn = "http://mall.shop-two.example/wap/tmpl/agreement.html";
    public static String privacyPolicyUrlCn = "https://privacy.shop-two.example/privacylite.html";


    private static String environment = "prod";

    static {
        // Runs when the class is first initialised, so the default environment's URLs are set
        // without any setEnvironment call.
        initEndpoints();
    }

    // 测试环境判断 不包含staging 预发布环境
    public static boolean isTestEnvironment() {
        return "test1".equals(environment)
                || "test2".equals(environment)
                || "test3".equals(environment)
                || "test4".equals(environment);
    }

    public static boolean isNonProduction(){
        return isTestEnvironment() || "staging".equals(environment);
    }

    public static boolean enabled = true;

    public static boolean debugMode = false;

    /**
     * Any name other than staging or test1 to test4, including "prod" and unknown values, falls
     * through to the production URLs.
     */
    private static void initEndpoints() {
        if ("staging".equals(environment)) {
            Endpoint.javaBaseUrl = "http://blade-gateway.stage.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://nodejs-api.stage.shop-three.example";
        } else if ("test1".equals(environment)) {
            Endpoint.javaBaseUrl = "http://blade-gateway.test1.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://nodejs-api.test1.shop-three.example";
        } else if ("test2".equals(environment)) {
            Endpoint.javaBaseUrl = "http://blade-gateway.test2.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://nodejs-api.test2.shop-three.example";
        } else if ("test3".equals(environment)) {
            Endpoint.javaBaseUrl = "http://blade-gateway.test3.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://nodejs-api.test3.shop-three.example";
        } else if ("test4".equals(environment)) {
            Endpoint.javaBaseUrl = "http://blade-gateway.test4.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://nodejs-api.test4.shop-three.example";
        } else {
            Endpoint.javaBaseUrl = "https://blade-gateway.mall-one.example";
            Endpoint.nodeJsBaseUrl = "http://api.shop-three.example";
        }
        JavaDomain.init();
        NodeJsDomain.init();
    }

    public static void setEnvironment(String env) {
        // The endpoints are rewritten at once; for example, setEnvironment("test2") makes
        // isTestEnvironment and isNonProduction true and points both base URLs at the test2 hosts.
        environment = env;
        initEndpoints();
    }
}
