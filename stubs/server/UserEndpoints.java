package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Stand-in for the app's backend, which can't be had here: the account endpoints (sign-in, SMS
 * code, new account) and the app's own records (release, app key). State: key "user" of
 * standin-data.json — "accounts" (the user fields of the token answer plus "password" and the
 * permitted home "menus" icons), "smsCodes" (mobile → last code sent), "appReleases", "appKey".
 */
public class UserEndpoints {

    public static void register(final StandInServer server) {
        final JSONObject user = server.data("user");

        // OAuth password grant: answers the account's user fields and a new token, no envelope.
        server.post("/blade-auth/oauth/token", call -> {
            JSONObject account = findAccount(user, call.param("username"));
            if (account == null || !account.getString("password").equals(call.param("password"))) {
                JSONObject error = new JSONObject(true);
                error.put("error", "invalid_grant");
                error.put("error_description", "用户名或密码不正确");
                return StandInServer.raw(400, error);
            }
            JSONObject answer = new JSONObject(true);
            answer.putAll(account);
            answer.remove("password");
            answer.remove("menus");
            answer.put("access_token", server.issueToken(account));
            answer.put("token_type", "bearer");
            answer.put("expires_in", 7200);
            answer.put("scope", call.param("scope"));
            return StandInServer.raw(200, answer);
        });

        // "Sends" a code to the mobile: the stand-in keeps it in smsCodes for the run to read.
        server.get("/blade-user/phone/getCode", call -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            user.getJSONObject("smsCodes").put(call.param("mobile"), code);
            return null;
        });

        server.post("/zjf-oms/user/add", call -> {
            String mobile = call.param("mobile");
            if (call.param("smsCode") == null || !call.param("smsCode").equals(user.getJSONObject("smsCodes").getString(mobile))) {
                throw new StandInServer.Fail(400, "验证码错误");
            }
            if (findAccount(user, call.param("account")) != null) {
                throw new StandInServer.Fail(400, "账号已存在");
            }
            JSONArray accounts = user.getJSONArray("accounts");
            long id = 0;
            for (int i = 0; i < accounts.size(); i++) {
                id = Math.max(id, accounts.getJSONObject(i).getLongValue("user_id"));
            }
            JSONObject account = new JSONObject(true);
            account.put("user_id", String.valueOf(id + 1));
            account.put("account", call.param("account"));
            account.put("user_name", call.param("account"));
            account.put("real_name", call.param("account"));
            account.put("tenant_id", call.param("tenantId"));
            account.put("mobile", mobile);
            account.put("password", call.param("password"));
            account.put("menus", new JSONArray());
            accounts.add(account);
            user.getJSONObject("smsCodes").remove(mobile);
            return null;
        });

        server.get("/blade-system/apprelease/detail/", call -> {
            JSONArray releases = user.getJSONArray("appReleases");
            for (int i = 0; i < releases.size(); i++) {
                if (releases.getJSONObject(i).getString("appId").equals(call.param("appId"))) {
                    return releases.getJSONObject(i);
                }
            }
            return null;
        });

        server.get("/blade-user/wx/move/findAppKey", call -> user.getJSONObject("appKey"));
    }

    static JSONObject findAccount(JSONObject user, String name) {
        JSONArray accounts = user.getJSONArray("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.getJSONObject(i).getString("account").equals(name)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }
}
