/*
 * Handles events from the Getui push SDK. Data messages are acknowledged back to the SDK, and
 * their payload is decoded to a string and forwarded to the app's own receiver. A newly assigned
 * client id is forwarded the same way. Online state, command results and notification arrivals or
 * clicks are only logged. Each forward is an explicit broadcast naming the package's
 * service.PushReceiver class.
 */
package com.seldania.pi.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    public PushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);
        // A null payload is logged as an error and nothing is forwarded.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes the payload bytes with the platform default charset.
            String data = new String(payload);

            sendPushMessage(data);
        }
    }

    private void sendPushMessage(String data) {
        // Action and component are built from the running package name, so the intent is addressed
        // to that package's own service.PushReceiver class.
        String action = getApplication().getPackageName() + ".service.receiver";
        ComponentName cn = new ComponentName(getApplication().getPackageName(), getApplication().getPackageName() + ".service.PushReceiver");
        Intent  intent = new Intent();
        intent.setAction(action);
        intent.setComponent(cn);
        // Receivers read the message text from the "data" extra.
        intent.putExtra("data", data);
        sendBroadcast(intent);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Logs the client id at error level under a separate "client_id" tag.
        Log.e("client_id", clientid);

        String action = getApplication().getPackageName() + ".service.receiver";
        ComponentName cn = new ComponentName(getApplication().getPackageName(), getApplication().getPackageName() + ".service.PushReceiver");
        Intent  intent = new Intent();
        intent.setAction(action);
        intent.setComponent(cn);
        // Same explicit intent as sendPushMessage, but carrying the id in the "cid" extra instead
        // of "data".
        intent.putExtra("cid", clientid);
        sendBroadcast(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }
}
