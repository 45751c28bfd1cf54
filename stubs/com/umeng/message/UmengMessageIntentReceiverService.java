// Stand-in for the Umeng push SDK's UmengMessageIntentReceiverService, one of the SDK's own services; it does nothing here.
package com.umeng.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UmengMessageIntentReceiverService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
