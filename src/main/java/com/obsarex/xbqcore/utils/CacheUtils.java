/*
 * Keeps sign-in data in one private SharedPreferences file: the credentials as two strings, and
 * the LoginVO as Gson JSON. Every call opens the file through UtilInitial's application, so
 * UtilInitial.init must have run first. Writes use apply, which updates the in-memory values at
 * once and the disk later.
 */
package com.obsarex.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obsarex.xbqcore.net.common.vo.LoginVO;

/**
 * The sign-in state, kept in the application's SharedPreferences so it survives a restart.
 */
public final class CacheUtils {
    static final String PREFS_NAME = "xbqcore";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_PASSWORD = "password";
    static final String KEY_LOGIN_DATA = "login_data";

    private static final Gson GSON = new Gson();

    private CacheUtils() {
    }

    private static SharedPreferences prefs() {
        return UtilInitial.application().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserNamePassword(String userName, String password) {
        // Both keys go in one edit, so they are written together.
        prefs().edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    /** Stores the signed-in user as JSON; null forgets it. */
    public static void setLoginData(LoginVO loginData) {
        SharedPreferences.Editor editor = prefs().edit();
        if (loginData == null) {
            editor.remove(KEY_LOGIN_DATA);
        } else {
            editor.putString(KEY_LOGIN_DATA, GSON.toJson(loginData));
        }
        editor.apply();
    }

    /** The stored user, or the signed-out LoginVO() (user 0, no config) before any sign-in. */
    public static LoginVO getLoginData() {
        String json = prefs().getString(KEY_LOGIN_DATA, null);
        if (json == null) {
            return new LoginVO();
        }
        try {
            // fromJson returns null for input such as the literal null and throws
            // JsonParseException for malformed text. Both cases fall back to the signed-out
            // instance instead of failing.
            LoginVO loginData = GSON.fromJson(json, LoginVO.class);
            return loginData == null ? new LoginVO() : loginData;
        } catch (JsonParseException e) {
            return new LoginVO();
        }
    }
}
