/*
 * Maps six string keys to activity classes of the user module through the shared Router. Each key
 * is the simple name of its class. Nothing here keeps state, and the mappings are made only when
 * registerRoutes is called.
 */
package com.dorrodor.textile.user;

import com.dorrodor.textile.user.activities.ForgetPasswordActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.PrivacyStateDetailActivity;
import com.dorrodor.textile.user.activities.RegisterActivity;
import com.dorrodor.textile.user.activities.UpdatePasswordActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.jalrator.textile.common.router.Router;

/**
 * 注册用户模块的路由
 */
public class UserRouter {

    /**
     * A single call registers all six keys in one pass. Callers that route by name must use
     * exactly these strings.
     */
    public static void registerRoutes() {
        Router.register("LoginActivity", LoginActivity.class);
        Router.register("RegisterActivity", RegisterActivity.class);
        Router.register("UpdatePasswordActivity", UpdatePasswordActivity.class);
        Router.register("ForgetPasswordActivity", ForgetPasswordActivity.class);
        Router.register("UserCenterActivity", UserCenterActivity.class);
        Router.register("PrivacyStateDetailActivity", PrivacyStateDetailActivity.class);
    }
}
