/*
 * Each callback carries the channel's NAME, so one implementation can serve every channel.
 * getEvent takes a PushResult sequence number, either alone or with a channel name.
 */
package com.pririra.push.core;

import android.content.Context;

/**
 * What the channels report: messages, notifications, clicks and command results.
 */
public interface ReceiveEvent {
    void onReceiveCustomMessage(Context context, String name, PushMessage message);

    void onReceiveNotification(Context context, String name, PushMessage message);

    void onOpenNotification(Context context, String name, PushMessage message);

    void onReceiveResult(Context context, String name, String appId, PushResult message);

    PushResult getEvent(int sequence);

    PushResult getEvent(int sequence, String name);
}
