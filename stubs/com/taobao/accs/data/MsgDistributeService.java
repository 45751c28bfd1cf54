// Stand-in for Umeng's accs MsgDistributeService, a service of the Umeng push SDK; it does nothing
// here.
package com.taobao.accs.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MsgDistributeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
