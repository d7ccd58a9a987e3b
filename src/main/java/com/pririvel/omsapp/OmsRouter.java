package com.pririvel.omsapp;

import com.jalrator.textile.common.router.Router;

/**
 * 注册主模块的路由
 */
public class OmsRouter {

    /**
     * Each key is the activity's simple class name, as the home menu's paths name them, plus the
     * keys the code opens by other names ("Home", "stowage").
     */
    public static void registerRoutes() {
    }
}
