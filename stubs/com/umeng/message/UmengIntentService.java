// Stand-in for the Umeng push SDK's UmengIntentService, one of the SDK's own services; it does nothing here.
package com.umeng.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UmengIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
