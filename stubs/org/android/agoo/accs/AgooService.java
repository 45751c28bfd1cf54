// Stand-in for Umeng's agoo AgooService, a service of the Umeng push SDK; it does nothing here.
package org.android.agoo.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AgooService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
