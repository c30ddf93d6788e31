// Stand-in for the Getui push SDK's PushService (com.igexin.sdk), the service that holds the push
// connection; the app subclasses it. There is no Getui server here, so it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
