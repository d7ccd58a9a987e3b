package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's backend, which can't be had here: the account endpoints (sign-in with
 * password, SMS code or WeChat union id, new account, forgotten and changed password) and the
 * app's own records (release, app key). State: key "user" of standin-data.json — "accounts" (the
 * user fields of the token answer plus "password", the permitted home "menus" icons and the bound
 * WeChat "unionids"), "smsCodes" (mobile → last code sent), "codeKeys" (one-time keys of the
 * account lists handed out, for findToken), "appReleases", "appKey".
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
            answer.remove("unionids");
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
            account.put("unionids", new JSONArray());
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

        // SMS sign-in, step 1: the code sent to the mobile opens the list of its accounts; the
        // codeKey handed out with it lets findToken sign one of them in.
        server.get("/blade-user/user/findUserListByMobile", call -> {
            String mobile = call.param("mobile");
            useCode(user, mobile, call.param("code"));
            JSONObject grant = new JSONObject(true);
            grant.put("mobile", mobile);
            return accountList(user, grant, "mobile", mobile);
        });

        // WeChat sign-in: the accounts bound to the union id (an empty list when none is).
        server.get("/blade-user/user/appWechat/login", call -> {
            String unionId = call.param("unionid");
            JSONObject grant = new JSONObject(true);
            grant.put("unionid", unionId);
            return accountList(user, grant, "unionids", unionId);
        });

        // Binds the union id to every account of the mobile the code was sent to.
        server.post("/blade-user/user/bindingMobileUnionIdLogin", call -> {
            String mobile = call.param("mobile");
            useCode(user, mobile, call.param("code"));
            List<JSONObject> accounts = accountsWith(user, "mobile", mobile);
            if (accounts.isEmpty()) {
                throw new StandInServer.Fail(400, "该手机号未注册账号");
            }
            for (JSONObject account : accounts) {
                if (!account.getJSONArray("unionids").contains(call.param("unionid"))) {
                    account.getJSONArray("unionids").add(call.param("unionid"));
                }
            }
            return null;
        });

        // Signs in the chosen account of a list: the codeKey must come from that list's answer and
        // the account must belong to its mobile (type 0) or union id (type 1). A codeKey is used once.
        server.get("/blade-user/user/findToken", call -> {
            JSONObject grant = user.getJSONObject("codeKeys").getJSONObject(call.param("codeKey"));
            JSONObject account = null;
            for (JSONObject candidate : accountsWith(user, "user_id", call.param("id"))) {
                account = candidate;
            }
            boolean byUnionId = "1".equals(call.param("type"));
            if (grant == null || account == null
                    || (byUnionId ? !account.getJSONArray("unionids").contains(grant.getString("unionid"))
                    : !account.getString("mobile").equals(grant.getString("mobile")))) {
                throw new StandInServer.Fail(400, "登录已失效，请重新获取验证码");
            }
            user.getJSONObject("codeKeys").remove(call.param("codeKey"));
            JSONObject token = new JSONObject(true);
            token.put("tenantId", account.getString("tenant_id"));
            token.put("userId", account.getString("user_id"));
            token.put("userName", account.getString("user_name"));
            token.put("realName", account.getString("real_name"));
            token.put("nickName", account.getString("nick_name"));
            token.put("roleName", account.getString("role_name"));
            token.put("isZjf", account.getBooleanValue("is_zjf"));
            token.put("accessToken", server.issueToken(account));
            token.put("tokenType", "bearer");
            token.put("expiresIn", 7200);
            token.put("scope", "all");
            return token;
        });

        server.get("/blade-user/user/accountIsExist", call -> {
            JSONObject answer = new JSONObject(true);
            answer.put("exist", findAccount(user, call.param("account")) != null);
            return answer;
        });

        server.get("/blade-user/getUserPhoneByAccount", call -> {
            JSONObject account = findAccount(user, call.param("account"));
            if (account == null) {
                return null;
            }
            JSONObject answer = new JSONObject(true);
            answer.put("phone", account.getString("mobile"));
            return answer;
        });

        // Forgotten password: the code sent to the mobile sets a new password on its accounts.
        server.post("/blade-user/forgetLoginPwd", call -> {
            String mobile = call.param("mobile");
            useCode(user, mobile, call.param("smsCode"));
            List<JSONObject> accounts = accountsWith(user, "mobile", mobile);
            if (accounts.isEmpty()) {
                throw new StandInServer.Fail(400, "该手机号未注册账号");
            }
            for (JSONObject account : accounts) {
                account.put("password", call.param("pwd"));
            }
            return null;
        });

        // Password change of the signed-in account, confirmed by a code sent to its own mobile.
        server.post("/blade-user/updatepwd", call -> {
            JSONObject account = call.requireUser();
            if (!call.param("newPwd").equals(call.param("repeatPwd"))) {
                throw new StandInServer.Fail(400, "两次输入的密码不一致");
            }
            if (!account.getString("mobile").equals(call.param("mobile"))) {
                throw new StandInServer.Fail(400, "手机号与账号不符");
            }
            useCode(user, call.param("mobile"), call.param("smsCode"));
            account.put("password", call.param("newPwd"));
            return null;
        });
    }

    /**
     * Checks the code last sent to the mobile and uses it up; a wrong one answers 400.
     */
    static void useCode(JSONObject user, String mobile, String code) {
        if (code == null || mobile == null || !code.equals(user.getJSONObject("smsCodes").getString(mobile))) {
            throw new StandInServer.Fail(400, "验证码错误");
        }
        user.getJSONObject("smsCodes").remove(mobile);
    }

    /**
     * The accounts whose field equals value, or, for a list field, holds it.
     */
    static List<JSONObject> accountsWith(JSONObject user, String field, String value) {
        JSONArray accounts = user.getJSONArray("accounts");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            Object held = accounts.getJSONObject(i).get(field);
            if (held instanceof JSONArray ? ((JSONArray) held).contains(value) : String.valueOf(held).equals(value)) {
                found.add(accounts.getJSONObject(i));
            }
        }
        return found;
    }

    /**
     * {codeKey, userList} of the accounts found, the codeKey kept with its grant for findToken.
     */
    private static JSONObject accountList(JSONObject user, JSONObject grant, String field, String value) {
        String codeKey = UUID.randomUUID().toString().replace("-", "");
        user.getJSONObject("codeKeys").put(codeKey, grant);
        JSONArray list = new JSONArray();
        for (JSONObject account : accountsWith(user, field, value)) {
            JSONObject row = new JSONObject(true);
            row.put("id", account.getIntValue("user_id"));
            row.put("account", account.getString("account"));
            row.put("headImgUrl", account.getString("avatar"));
            row.put("authentication", account.getString("real_name"));
            list.add(row);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("codeKey", codeKey);
        answer.put("userList", list);
        return answer;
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
