// Stand-in for the Huawei push SDK's PushManager (not served; it needs Huawei's push service on the
// phone and Huawei's servers). It makes the token itself and hands it to the app's PushReceiver by
// broadcast, as the SDK does; tags are kept here.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.android.pushagent.PushReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushManager {
    private static final Map<String, String> tags = new HashMap<>();

    public static void requestToken(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + device).getBytes()).toString();
        context.sendBroadcast(new Intent(PushReceiver.ACTION_REGISTRATION).setPackage(context.getPackageName())
                .putExtra(PushReceiver.EXTRA_DEVICE_TOKEN, token));
    }

    public static void setTags(Context context, Map<String, String> newTags) {
        tags.putAll(newTags);
    }

    public static void deleteTags(Context context, List<String> keys) {
        tags.keySet().removeAll(keys);
    }
}
