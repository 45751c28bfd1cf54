/*
 * Meizu channel. The constructor puts appId and appKey into static fields, init keeps the
 * application context, and each later call passes all three to the SDK's PushManager. The alias
 * and tag calls also pass the push id, which getClientId reads from the SDK each time. Results
 * arrive later in FlymePushReceiver, which reads the static event and appId fields.
 */
package com.pririra.push.flymepush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.NotificationService;
import com.meizu.cloud.pushsdk.PushManager;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.utils.LoggerOrder;

import java.util.Set;

/**
 * Push channel backed by the Meizu (Flyme) push SDK. The push id, results and messages reach event
 * through FlymePushReceiver.
 */
public class FlymePushManager implements com.pririra.push.core.PushManager {
    private static final String TAG = "FlymePushManager";
    public static final String NAME = "meizu";

    //----------------------------------相关回调接口  event是个静态变量 需要跟receiver同时修改
    public static ReceiveEvent event;
    /**
     * Static so that FlymePushReceiver can put it on each PushResult; a second constructor call
     * replaces it for every instance.
     */
    public static String appId;
    private static String appKey;

    /**
     * Application context from init. It is null before init, and every SDK call below would then
     * receive null.
     */
    private Context context;

    public static void stopService(Context context) {
        LoggerOrder.d(TAG, "stopService");
        // Stops the SDK's NotificationService. The method is static, so it needs no manager
        // instance.
        context.stopService(new Intent(context, NotificationService.class));
    }

    public FlymePushManager(String appId, String appKey) {
        FlymePushManager.appId = appId;
        FlymePushManager.appKey = appKey;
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
        return PushManager.getPushId(context);
    }

    @Override
    public void setEvent(ReceiveEvent event) {
        FlymePushManager.event = event;
    }

    @Override
    public void init(Context context, Activity mainActivity) {
        // The application context is kept rather than the caller's, so an Activity passed in here
        // is not held.
        this.context = context.getApplicationContext();
    }

    @Override
    public void register() {
        LoggerOrder.d(TAG, "register");
        PushManager.register(context, appId, appKey);
    }

    @Override
    public void unRegister() {
        PushManager.unRegister(context, appId, appKey);
    }

    @Override
    public void setAlias(String alias) {
        // The current push id from getClientId is the target of the subscription.
        PushManager.subScribeAlias(context, appId, appKey, getClientId(), alias);
    }

    @Override
    public void unSetAlias(String alias) {
        PushManager.unSubScribeAlias(context, appId, appKey, getClientId(), alias);
    }

    @Override
    public void setTags(Set<String> tags) {
        // The SDK gets the tags as one comma-joined string: {a, b} becomes "a,b" in the set's
        // iteration order.
        PushManager.subScribeTags(context, appId, appKey, getClientId(), String.join(",", tags));
    }

    @Override
    public void unSetTags(Set<String> tags) {
        PushManager.unSubScribeTags(context, appId, appKey, getClientId(), String.join(",", tags));
    }
}
