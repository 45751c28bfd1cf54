// Stand-in for the Huawei push SDK's PushReceiver: hands the token to the app's receiver. Messages
// come from Huawei's servers, which this stand-in has not: a caller plays them through onPushMsg.
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_DEVICE_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            onToken(context, intent.getStringExtra(EXTRA_DEVICE_TOKEN), intent.getExtras());
        }
    }

    public abstract void onToken(Context context, String token, Bundle extras);

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }
}
