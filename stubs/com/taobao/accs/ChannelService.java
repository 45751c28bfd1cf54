// Stand-in for Umeng's accs ChannelService and its KernelService, services of the Umeng push SDK;
// they do nothing here.
package com.taobao.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChannelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class KernelService extends ChannelService {
    }
}
