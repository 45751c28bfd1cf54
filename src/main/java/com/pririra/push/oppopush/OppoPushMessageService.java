/*
 * Receives messages from the ColorOS push SDK and hands them to the ReceiveEvent stored statically
 * in OppoPushManager. Each overload first lets the SDK base class process the message. App
 * messages then go to onReceiveNotification and data messages to onReceiveCustomMessage, both
 * wrapped as a PushMessage holding the content, while command messages are only logged. If no
 * event has been set yet, the message is logged and dropped.
 */
package com.pririra.push.oppopush;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.pririra.push.core.PushMessage;
import com.pririra.utils.LoggerOrder;

public class OppoPushMessageService extends PushService {
    private final String TAG = getClass().getName();

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);

        LoggerOrder.d(TAG, "processMessage commandMessage = " + commandMessage);
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);

        String content = appMessage.getContent();
        LoggerOrder.d(TAG, "processMessage appMessage = " + appMessage + "   content=" + content);
        if (OppoPushManager.event != null) {
            PushMessage message = new PushMessage(content);
            OppoPushManager.event.onReceiveNotification(context, OppoPushManager.NAME, message);
        }
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The base class gets the application context, while the event below receives the context
        // passed in.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        LoggerOrder.d(TAG, "processMessage = " + sptDataMessage);
        if (OppoPushManager.event != null) {
            String content = sptDataMessage.getContent();
            PushMessage message = new PushMessage(content);
            OppoPushManager.event.onReceiveCustomMessage(context, OppoPushManager.NAME, message);
        }

    }
}
