// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). There is no Getui server here.
// initialize makes this process's client id (UUID-based) and hands it to the app's GTIntentService
// (the one its manifest declares) by starting that service, as the push service would.
// deliverTransmitMessage is the way for a test to hand in a transparent message the same way.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Intent intent = serviceIntent(context);
        if (intent == null) return;
        intent.putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context));
        context.startService(intent);
    }

    public synchronized String getClientid(Context context) {
        if (clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
        return clientId;
    }

    /** Acknowledgements go to the Getui server, which is not here: none is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Test hook: starts the app's GTIntentService with a transparent message, as the push service
     * does when one arrives (under Robolectric, run the started service to deliver it).
     */
    public static void deliverTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        Intent intent = serviceIntent(context);
        if (intent == null) throw new IllegalStateException("no GTIntentService in the manifest");
        intent.putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_TRANSMIT);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, INSTANCE.getClientid(context));
        intent.putExtra(GTIntentService.EXTRA_TASK_ID, taskId);
        intent.putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        context.startService(intent);
    }

    /** An intent for the first service of the app's manifest that extends GTIntentService. */
    private static Intent serviceIntent(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return null;
            for (ServiceInfo service : info.services) {
                Class<?> cls;
                try {
                    cls = Class.forName(service.name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    return new Intent().setClassName(context, service.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
