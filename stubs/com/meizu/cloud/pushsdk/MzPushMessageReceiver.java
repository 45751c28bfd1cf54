// Stand-in for the Meizu (Flyme) push SDK's MzPushMessageReceiver: hands the SDK's results to the
// app's receiver. Messages come from Meizu's servers, which this stand-in has not: a caller plays
// them through onMessage and the notification callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    static final String EXTRA_PUSH_ID = "push_id";
    static final String EXTRA_ALIAS = "alias";
    static final String EXTRA_TAGS = "tags";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_PUSH_ID)) {
            onRegister(context, intent.getStringExtra(EXTRA_PUSH_ID));
        } else if (intent.hasExtra(EXTRA_ALIAS)) {
            onSubAliasStatus(context, intent.getStringExtra(EXTRA_ALIAS));
        } else if (intent.hasExtra(EXTRA_TAGS)) {
            onSubTagsStatus(context, intent.getStringArrayListExtra(EXTRA_TAGS));
        }
    }

    public abstract void onRegister(Context context, String pushId);

    /** alias: the alias now set, "" for none. */
    public abstract void onSubAliasStatus(Context context, String alias);

    /** tags: the tags now set. */
    public abstract void onSubTagsStatus(Context context, List<String> tags);

    public void onMessage(Context context, String message) {
    }

    public void onNotificationClicked(Context context, String title, String content) {
    }
}
