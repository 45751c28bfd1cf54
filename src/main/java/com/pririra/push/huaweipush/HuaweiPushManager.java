/*
 * Huawei channel. check tells whether Huawei's push service package is installed. register asks
 * the SDK for a token, and HuaweiPushReceiver stores that token in the static field that
 * getClientId returns. unRegister only clears the stored token and makes no SDK call. The alias
 * calls only log, and tags go to the SDK as a map to set or as a list to delete.
 */
package com.pririra.push.huaweipush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.android.pushagent.PushService;
import com.huawei.android.pushagent.api.PushManager;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.utils.LoggerOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Push channel backed by the Huawei push SDK. The token and messages reach event through
 * HuaweiPushReceiver. Huawei push has no alias.
 */
public class HuaweiPushManager implements com.pririra.push.core.PushManager {
    private static final String TAG = "HuaweiPushManager";
    public static final String NAME = "huawei";
    /**
     * Huawei's push service, which the SDK needs on the phone.
     */
    private static final String PUSH_SERVICE_PACKAGE = "com.huawei.android.pushagent";

    //----------------------------------相关回调接口  event是个静态变量 需要跟receiver同时修改
    public static ReceiveEvent event;
    /**
     * Written by HuaweiPushReceiver.onToken and cleared by unRegister; null until the first token
     * arrives.
     */
    public static String token;
    public static String appId;
    private static String appSecret;

    private Context context;

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that is the only
     * path to false.
     */
    public static boolean check(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void stopService(Context context) {
        LoggerOrder.d(TAG, "stopService");
        // Stops the SDK's PushService; static, so no manager instance is needed.
        context.stopService(new Intent(context, PushService.class));
    }

    public HuaweiPushManager(String appId, String appSecret) {
        HuaweiPushManager.appId = appId;
        HuaweiPushManager.appSecret = appSecret;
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
        return token;
    }

    @Override
    public void setEvent(ReceiveEvent event) {
        HuaweiPushManager.event = event;
    }

    @Override
    public void init(Context context, Activity mainActivity) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void register() {
        LoggerOrder.d(TAG, "register");
        // The token comes back asynchronously through HuaweiPushReceiver.onToken, not as a return
        // value.
        PushManager.requestToken(context);
    }

    @Override
    public void unRegister() {
        token = null;
    }

    @Override
    public void setAlias(String alias) {
        LoggerOrder.d(TAG, "setAlias: no alias on huawei " + alias);
    }

    @Override
    public void unSetAlias(String alias) {
        LoggerOrder.d(TAG, "unSetAlias: no alias on huawei " + alias);
    }

    @Override
    public void setTags(Set<String> tags) {
        // Each tag maps to itself, because the SDK takes key-value tags: {a, b} becomes {a=a,
        // b=b}.
        Map<String, String> map = new HashMap<>();
        for (String tag : tags) {
            map.put(tag, tag);
        }
        PushManager.setTags(context, map);
    }

    @Override
    public void unSetTags(Set<String> tags) {
        // Deletion takes only the tag names, copied from the set into a list.
        PushManager.deleteTags(context, new ArrayList<>(tags));
    }
}
