package com.alsania.zymk.been;

/**
 * The token of the signed-in user for this run; "" until a login sets it.
 */
public class LoginData {

    private static final LoginData instance = new LoginData();
    private String token;

    public static LoginData getInstance() {
        return instance;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
