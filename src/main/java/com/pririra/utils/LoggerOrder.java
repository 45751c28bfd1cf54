package com.pririra.utils;

import android.util.Log;

/**
 * App log, written through android.util.Log.
 */
public class LoggerOrder {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
