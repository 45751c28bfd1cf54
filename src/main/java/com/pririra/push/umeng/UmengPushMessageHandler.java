/*
 * Forwards Umeng pushes to UmengPushManager.event with the channel's NAME. Notifications carry
 * their text and title, while custom messages carry only the custom payload as content.
 */
package com.pririra.push.umeng;

import android.content.Context;

import com.pririra.push.core.PushMessage;
import com.pririra.utils.LoggerOrder;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Hands Umeng's notifications and custom messages to UmengPushManager.event.
 */
public class UmengPushMessageHandler extends UmengMessageHandler {
    private static final String TAG = "UmengPushMessageHandler";

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        // The superclass runs first, so Umeng still handles the notification itself; the event is
        // told afterwards.
        super.dealWithNotificationMessage(context, msg);
        LoggerOrder.d(TAG, "dealWithNotificationMessage " + msg.text);
        // With no event set the notification is only logged.
        if (UmengPushManager.event != null) {
            PushMessage message = new PushMessage(msg.text);
            message.setTitle(msg.title);
            UmengPushManager.event.onReceiveNotification(context, UmengPushManager.NAME, message);
        }
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        // The superclass is not called here, and the custom payload becomes the message content
        // with no title.
        LoggerOrder.d(TAG, "dealWithCustomMessage " + msg.custom);
        if (UmengPushManager.event != null) {
            UmengPushManager.event.onReceiveCustomMessage(context, UmengPushManager.NAME, new PushMessage(msg.custom));
        }
    }
}
