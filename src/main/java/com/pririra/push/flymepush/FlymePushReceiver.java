/*
 * Converts Meizu receiver callbacks. Registration, alias and tag status go through report as
 * PushResults, while messages and notification clicks become PushMessages. Every path reads the
 * static FlymePushManager.event and drops its data when that is null; unlike on the Xiaomi
 * channel, clicks are not queued.
 */
package com.pririra.push.flymepush;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.pririra.push.core.PushMessage;
import com.pririra.push.core.PushResult;
import com.pririra.utils.LoggerOrder;

import java.util.List;

/**
 * The app's Meizu push receiver: hands the push id, results and messages to
 * FlymePushManager.event.
 */
public class FlymePushReceiver extends MzPushMessageReceiver {
    private static final String TAG = "FlymePushReceiver";

    @Override
    public void onRegister(Context context, String pushId) {
        report(context, "onRegistrationId", pushId);
    }

    @Override
    public void onSubAliasStatus(Context context, String alias) {
        // An empty alias counts as a removal and any other alias as a change: "" reports
        // onAliasRemove, and "x" reports onAliasChange with data "x".
        report(context, alias.isEmpty() ? "onAliasRemove" : "onAliasChange", alias);
    }

    @Override
    public void onSubTagsStatus(Context context, List<String> tags) {
        // The tag list is sent in its toString form, such as "[a, b]", not as the comma-joined
        // string used when setting tags.
        report(context, "onTagChange", tags.toString());
    }

    @Override
    public void onMessage(Context context, String message) {
        LoggerOrder.d(TAG, "onMessage " + message);
        if (FlymePushManager.event != null) {
            FlymePushManager.event.onReceiveCustomMessage(context, FlymePushManager.NAME, new PushMessage(message));
        }
    }

    @Override
    public void onNotificationClicked(Context context, String title, String content) {
        LoggerOrder.d(TAG, "onNotificationClicked " + content);
        if (FlymePushManager.event != null) {
            // A click carries only title and content, so extras stay unset.
            PushMessage message = new PushMessage(content);
            message.setTitle(title);
            FlymePushManager.event.onOpenNotification(context, FlymePushManager.NAME, message);
        }
    }

    private void report(Context context, String eventName, String data) {
        LoggerOrder.d(TAG, eventName + " " + data);
        if (FlymePushManager.event != null) {
            PushResult result = new PushResult(eventName);
            result.setData(data);
            FlymePushManager.event.onReceiveResult(context, FlymePushManager.NAME, FlymePushManager.appId, result);
        }
    }
}
