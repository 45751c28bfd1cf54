/*
 * Static device lookups: the IMEI with a fallback, the Android ID, this app's version name and the
 * phone model. Each call asks a system service or Build again, with no caching.
 */
package com.pririra.push.mixpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pririra.utils.LoggerOrder;

/**
 * Device and app facts for getInfo and the channel checks.
 */
public class SystemUtil {

    /**
     * The phone's IMEI, or defaultValue when the phone gives none or it may not be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, String defaultValue) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission. Without it a SecurityException is
            // caught below and defaultValue is returned.
            String imei = tm.getDeviceId();
            // A null or an empty IMEI both fall back to defaultValue.
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (SecurityException e) {
            LoggerOrder.d("SystemUtil", "getImei: " + e.getMessage());
        }
        return defaultValue;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String GetVersion(Context context) {
        try {
            // Looks up the app's own package, whose version name is read from the PackageInfo.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string instead of null.
            return "";
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
