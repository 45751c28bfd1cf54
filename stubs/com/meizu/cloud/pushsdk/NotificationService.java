// Stand-in for the Meizu (Flyme) push SDK's NotificationService, the SDK's own service; it does
// nothing here.
package com.meizu.cloud.pushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
