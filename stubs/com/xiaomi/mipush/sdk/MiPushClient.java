// Stand-in for the Xiaomi push SDK's MiPushClient (not served; it needs Xiaomi's servers). It keeps
// the registration id itself and sends each command's result to the app's receiver by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * Unlike the SDK, whose regId comes from Xiaomi's servers, this derives it from appId and package
 * name, ignores appKey and category, and answers register, alias and topic commands at once by
 * local broadcast.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscribe-topic";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String PREFERENCES = "mipush";

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((appId + "/" + context.getPackageName()).getBytes()).toString();
        context.getSharedPreferences(PREFERENCES, 0).edit().putString("regId", regId).apply();
        sendResult(context, COMMAND_REGISTER, regId);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFERENCES, 0).edit().remove("regId").apply();
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFERENCES, 0).getString("regId", null);
    }

    public static void setAlias(Context context, String alias, String category) {
        sendResult(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        sendResult(context, COMMAND_UNSET_ALIAS, alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        sendResult(context, COMMAND_SUBSCRIBE_TOPIC, topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        sendResult(context, COMMAND_UNSUBSCRIBE_TOPIC, topic);
    }

    /** Commands need a registration first; without one they fail with code 70000001. */
    private static void sendResult(Context context, String command, String argument) {
        long resultCode = getRegId(context) == null ? 70000001L : 0L;
        MiPushCommandMessage message = new MiPushCommandMessage(command,
                Collections.singletonList(argument), resultCode);
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, message));
    }
}
