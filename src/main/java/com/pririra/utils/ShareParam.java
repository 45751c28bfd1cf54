/*
 * Reads and writes strings in one private SharedPreferences file. A key never written reads as an
 * empty string, and apply() commits writes asynchronously.
 */
package com.pririra.utils;

import android.content.Context;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class ShareParam {
    private static final String FILE_NAME = "share_param";

    public static String getStringParam(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStringParam(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
