/*
 * Turns a clicked Umeng notification into an onOpenNotification call whose message holds the
 * notification's text as content and its title.
 */
package com.pririra.push.umeng;

import android.content.Context;

import com.pririra.push.core.PushMessage;
import com.pririra.utils.LoggerOrder;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Hands a clicked Umeng notification to UmengPushManager.event.
 */
public class UmengPushNotificationClickHandler extends UmengNotificationClickHandler {
    private static final String TAG = "UmengPushNotificationClickHandler";

    @Override
    public void handleMessage(Context context, UMessage msg) {
        LoggerOrder.d(TAG, "handleMessage " + msg.text);
        // With no event set the click is only logged; unlike Xiaomi clicks, it is not queued.
        if (UmengPushManager.event != null) {
            PushMessage message = new PushMessage(msg.text);
            message.setTitle(msg.title);
            UmengPushManager.event.onOpenNotification(context, UmengPushManager.NAME, message);
        }
    }
}
