package com.alsania.zymk.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept on disk between runs ("userId", "chapterId", "sectionId"); a missing key reads "".
 */
public class SharePreferce {

    private final SharedPreferences preferences;

    private SharePreferce(Context context) {
        preferences = context.getSharedPreferences("SharePreferce", Context.MODE_PRIVATE);
    }

    public static SharePreferce getInstance(Context context) {
        return new SharePreferce(context);
    }

    public void setCache(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
