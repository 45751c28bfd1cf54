/*
 * Receives the Huawei token and pass-through payloads. The token is stored in
 * HuaweiPushManager.token and then reported as onRegistrationId. A payload is decoded and sent on
 * as a custom message with no title.
 */
package com.pririra.push.huaweipush;

import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.pririra.push.core.PushMessage;
import com.pririra.push.core.PushResult;
import com.pririra.utils.LoggerOrder;

import java.nio.charset.StandardCharsets;

/**
 * The app's Huawei push receiver: hands the token and pass-through messages to
 * HuaweiPushManager.event.
 */
public class HuaweiPushReceiver extends PushReceiver {
    private static final String TAG = "HuaweiPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LoggerOrder.d(TAG, "onToken " + token);
        // The token is stored before the event check, so getClientId returns it even when no event
        // has been set yet.
        HuaweiPushManager.token = token;
        if (HuaweiPushManager.event != null) {
            PushResult result = new PushResult("onRegistrationId");
            result.setData(token);
            HuaweiPushManager.event.onReceiveResult(context, HuaweiPushManager.NAME, HuaweiPushManager.appId, result);
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The payload bytes are decoded as UTF-8 and become the message content.
        String content = new String(msg, StandardCharsets.UTF_8);
        LoggerOrder.d(TAG, "onPushMsg " + content);
        if (HuaweiPushManager.event != null) {
            HuaweiPushManager.event.onReceiveCustomMessage(context, HuaweiPushManager.NAME, new PushMessage(content));
        }
        return false;
    }
}
