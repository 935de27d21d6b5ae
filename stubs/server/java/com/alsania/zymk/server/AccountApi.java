/* Stand-in server calls of the account area (login, password, phone, portrait, version); see StubServer. */
package com.alsania.zymk.server;

import com.google.gson.JsonObject;

class AccountApi {

    static void register(StubServer s) {
        s.on("login", req -> {
            JsonObject user = req.store.find("users", "username", req.get("username", ""));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                return Store.fail("用户名或密码错误");
            }
            return Store.ok(profile(req.store, user, req.store.issueToken(user)));
        });
    }

    /** What login answers of a user: the stored profile (no password or mail) and a new token. */
    static JsonObject profile(Store store, JsonObject user, String token) {
        JsonObject body = user.deepCopy();
        body.remove("password");
        body.remove("username");
        body.remove("email");
        body.addProperty("token", token);
        return body;
    }
}
