// Stand-in for the Meizu (Flyme) push SDK's PushManager (not served; it needs Meizu's servers). It
// makes the push id itself, keeps the alias and tags, and sends each result to the app's
// MzPushMessageReceiver by broadcast, as the SDK does.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static String pushId;
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void register(Context context, String appId, String appKey) {
        pushId = UUID.nameUUIDFromBytes((appId + "/" + context.getPackageName()).getBytes()).toString();
        send(context, new Intent().putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, pushId));
    }

    /**
     * Sends no broadcast, unlike the SDK, which reports the unregister to the receiver; alias and
     * tags stay as they were.
     */
    public static void unRegister(Context context, String appId, String appKey) {
        pushId = null;
    }

    public static String getPushId(Context context) {
        return pushId;
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        if (isRegistered(pushId)) {
            PushManager.alias = alias;
        }
        send(context, new Intent().putExtra(MzPushMessageReceiver.EXTRA_ALIAS, PushManager.alias));
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        if (isRegistered(pushId) && PushManager.alias.equals(alias)) {
            PushManager.alias = "";
        }
        send(context, new Intent().putExtra(MzPushMessageReceiver.EXTRA_ALIAS, PushManager.alias));
    }

    /** tags: comma separated. */
    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        if (isRegistered(pushId)) {
            PushManager.tags.addAll(Arrays.asList(tags.split(",")));
        }
        send(context, new Intent().putExtra(MzPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(PushManager.tags)));
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        if (isRegistered(pushId)) {
            PushManager.tags.removeAll(Arrays.asList(tags.split(",")));
        }
        send(context, new Intent().putExtra(MzPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(PushManager.tags)));
    }

    private static boolean isRegistered(String id) {
        return id != null && id.equals(pushId);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setAction(MzPushMessageReceiver.ACTION_MESSAGE).setPackage(context.getPackageName()));
    }
}
