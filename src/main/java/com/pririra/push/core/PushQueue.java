/*
 * Immutable record of context, channel name and message. MIUIBroadcastReceiver builds one when a
 * click arrives while MiPushManager.event is null and hands it to MixPushMoudle.addQueue.
 */
package com.pririra.push.core;

import android.content.Context;

/**
 * A clicked notification kept until JS is ready for it.
 */
public class PushQueue {
    private final Context context;
    private final String source;
    private final PushMessage message;

    public PushQueue(Context context, String source, PushMessage message) {
        this.context = context;
        this.source = source;
        this.message = message;
    }

    public Context getContext() {
        return context;
    }

    public String getSource() {
        return source;
    }

    public PushMessage getMessage() {
        return message;
    }
}
