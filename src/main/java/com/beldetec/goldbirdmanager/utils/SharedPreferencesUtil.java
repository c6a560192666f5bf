/*
 * Wraps one private SharedPreferences file that keeps the signed-in account, its password, two
 * tokens, the user id, the login flag and the agreement flag. init has to run with a Context
 * before any getter or setter, because every accessor goes through the static field it sets.
 * Missing string keys read as an empty string, the user id as 0 and both flags as false. Writes
 * use apply, so a read right afterwards sees the new value from memory while the disk write
 * finishes asynchronously.
 */
package com.beldetec.goldbirdmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的账号、令牌与设置
 */
public class SharedPreferencesUtil {
    private static final String NAME = "goldbird_manager";

    /**
     * Null until init runs; any accessor called before that throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences = null;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        // The empty-string default lets callers test isEmpty() instead of checking for null.
        return sharedPreferences.getString(key, "");
    }

    private static void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getUserName() {
        return getString("userName");
    }

    public static void setUserName(String userName) {
        setString("userName", userName);
    }

    public static String getUserPass() {
        return getString("userPass");
    }

    public static void setUserPass(String userPass) {
        setString("userPass", userPass);
    }

    /**
     * @return doctor、drugstore、attache，未登录过为空字符串
     */
    public static String getLastUserType() {
        return getString("lastUserType");
    }

    public static void setLastUserType(String lastUserType) {
        setString("lastUserType", lastUserType);
    }

    public static String getAccessToken() {
        return getString("accessToken");
    }

    public static void setAccessToken(String accessToken) {
        setString("accessToken", accessToken);
    }

    public static String getRongToken() {
        return getString("rongToken");
    }

    public static void setRongToken(String rongToken) {
        setString("rongToken", rongToken);
    }

    public static String getMobile() {
        return getString("mobile");
    }

    public static void setMobile(String mobile) {
        setString("mobile", mobile);
    }

    public static int getUserId() {
        // Reads 0 when no id has ever been saved.
        return sharedPreferences.getInt("userId", 0);
    }

    public static void setUserId(int userId) {
        sharedPreferences.edit().putInt("userId", userId).apply();
    }

    public static boolean getIsLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean("isLogin", isLogin).apply();
    }

    public static boolean isAgreeDealAndPolicy() {
        return sharedPreferences.getBoolean("agreeDealAndPolicy", false);
    }

    public static void setAgreeDealAndPolicy(boolean agree) {
        sharedPreferences.edit().putBoolean("agreeDealAndPolicy", agree).apply();
    }
}
