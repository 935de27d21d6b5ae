/* Stand-in server calls of the account area (login, password, phone, portrait, version); see StubServer. */
package com.alsania.zymk.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;

class AccountApi {

    static void register(StubServer s) {
        s.on("login", req -> {
            JsonObject user = req.store.find("users", "username", req.get("username", ""));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                return Store.fail("用户名或密码错误");
            }
            return Store.ok(profile(user, req.store.issueToken(user)));
        });
        s.on("getAuthCode", req -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            req.store.data.getAsJsonObject("authCodes").addProperty(req.get("phone", ""), code);
            JsonObject body = new JsonObject();
            body.addProperty("content", code);
            return Store.ok(body);
        });
        s.on("resetPWDByMail", req -> {
            JsonObject user = req.store.find("users", "email", req.get("email", ""));
            if (user == null) return Store.fail("该邮箱未绑定账号");
            user.addProperty("password", String.format("%06d", new Random().nextInt(1000000)));
            return Store.ok(null);
        });
        s.on("modifyPWD", req -> {
            if (req.user == null) return Store.fail("请重新登录");
            if (!req.user.get("password").getAsString().equals(req.get("oldPwd"))) return Store.fail("原密码错误");
            req.user.addProperty("password", req.get("newPwd"));
            return Store.ok(null);
        });
        s.on("updatePhone", req -> {
            if (req.user == null) return Store.fail("请重新登录");
            if (!req.user.get("password").getAsString().equals(req.get("password"))) return Store.fail("密码错误");
            JsonObject codes = req.store.data.getAsJsonObject("authCodes");
            String phone = req.get("phone", "");
            if (!codes.has(phone) || !codes.get(phone).getAsString().equals(req.get("authCode"))) {
                return Store.fail("验证码错误");
            }
            codes.remove(phone);
            req.user.addProperty("phone", phone);
            return Store.ok(null);
        });
        s.on("updatePortrait", req -> {
            if (req.user == null) return Store.fail("请重新登录");
            byte[] image = Base64.getMimeDecoder().decode(req.get("portrait", ""));
            if (image.length == 0) return Store.fail("头像为空");
            req.user.addProperty("portrait", req.store.saveFile(req.user.get("userId").getAsString() + ".jpg", image));
            JsonObject body = profile(req.user, null);
            body.remove("token");
            return Store.ok(body);
        });
        s.on("checkVersion", req -> Store.ok(req.store.data.getAsJsonObject("app")));
    }

    /** What login answers of a user: the stored profile (no password or mail) and a new token. */
    static JsonObject profile(JsonObject user, String token) {
        JsonObject body = user.deepCopy();
        body.remove("password");
        body.remove("username");
        body.remove("email");
        body.addProperty("token", token);
        return body;
    }
}
