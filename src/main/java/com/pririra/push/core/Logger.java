package com.pririra.push.core;

import android.util.Log;

/**
 * Push log, written through android.util.Log.
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
