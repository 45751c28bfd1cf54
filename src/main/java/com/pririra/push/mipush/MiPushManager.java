/*
 * Xiaomi channel. The constructor stores appId and appKey in static fields, init keeps the
 * application context, and register passes both keys to MiPushClient.registerPush. The SDK answers
 * later through MIUIBroadcastReceiver.onCommandResult. getClientId reads the registration id from
 * the SDK, not from the mRegId field the receiver sets.
 */
package com.pririra.push.mipush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pririra.push.core.PushManager;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.utils.LoggerOrder;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.XMPushService;

import java.util.Set;

/**
 * Push channel backed by the Xiaomi push SDK. Results and messages reach event through
 * MIUIBroadcastReceiver.
 */
public class MiPushManager implements PushManager {
    private static final String TAG = "MiPushManager";
    public static final String NAME = "xiaomi";

    //----------------------------------相关回调接口  event是个静态变量 需要跟receiver同时修改
    public static ReceiveEvent event;

    /**
     * Static so that MIUIBroadcastReceiver can pass it to onReceiveResult.
     */
    public static String appId;
    private static String appKey;
    private Context context;

    public static void stopService(Context context) {
        LoggerOrder.d(TAG, "stopService");
        context.stopService(new Intent(context, XMPushService.class));
    }

    public MiPushManager(String appId, String appKey) {
        MiPushManager.appId = appId;
        MiPushManager.appKey = appKey;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getClientId() {
        return MiPushClient.getRegId(context);
    }

    @Override
    public void setEvent(ReceiveEvent event) {
        MiPushManager.event = event;
    }

    @Override
    public void init(Context context, Activity mainActivity) {
        // Every later MiPushClient call passes this context, so init must run first.
        this.context = context.getApplicationContext();
    }

    @Override
    public void register() {
        LoggerOrder.d(TAG, "register");
        MiPushClient.registerPush(context, appId, appKey);
    }

    @Override
    public void unRegister() {
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void setAlias(String alias) {
        // The third argument, the SDK's category, is left null.
        MiPushClient.setAlias(context, alias, null);
    }

    @Override
    public void unSetAlias(String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    @Override
    public void setTags(Set<String> tags) {
        // Each tag is a separate subscribe call, so each one produces its own onTagChange result
        // in the receiver.
        for (String tag : tags) {
            MiPushClient.subscribe(context, tag, null);
        }
    }

    @Override
    public void unSetTags(Set<String> tags) {
        // Each tag is unsubscribed on its own and produces its own result, as in setTags.
        for (String tag : tags) {
            MiPushClient.unsubscribe(context, tag, null);
        }
    }
}
