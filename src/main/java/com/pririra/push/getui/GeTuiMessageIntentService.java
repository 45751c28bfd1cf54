/*
 * Receives push SDK callbacks and forwards them to the listener in GeTuiManager.event, always
 * tagging "getui" as the source. Pass-through payloads and clicked notifications go to
 * onOpenNotification, arrived notifications go to onReceiveNotification, and a new client ID goes
 * to onReceiveResult as an "onRegistrationId" result. Every forwarding step is skipped while
 * GeTuiManager.event is null, so callbacks that arrive before a listener is set are dropped. The
 * shared GeTuiManager.clientId is written here only when a listener exists and the incoming ID
 * differs from it.
 */
package com.pririra.push.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pririra.push.core.PushMessage;
import com.pririra.push.core.PushResult;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GeTuiMessageIntentService extends GTIntentService {
    private static final String TAG = "GTIntentService";
    private Intent intent;

    public GeTuiMessageIntentService() {
        super();
        Log.d(TAG, "@@@@GeTuiMessageIntentService");
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        this.intent = intent;
        Log.e(TAG, "onHandleIntent：" + intent.getExtras().toString());
        super.onHandleIntent(intent);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.d(TAG, "@@@@onReceiveMessageData" );
        if (GeTuiManager.event != null) {
            // Decodes the payload bytes with the platform default charset.
            String data = new String(msg.getPayload());
            // The message body is left empty. The payload travels as extras instead, and the event
            // is reported as an opened notification.
            PushMessage pushMessage = new PushMessage("");
            pushMessage.setExtras(data);
            Log.e(TAG, "收到消息：" + data);
            GeTuiManager.event.onOpenNotification(context, "getui",pushMessage);
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d(TAG, "@@@@onReceiveClientId=" + clientid);
        // TextUtils.equals treats two nulls as equal, so an ID that matches the cached one, for
        // example "a" then "a" again, is not reported a second time.
        if (GeTuiManager.event != null && !TextUtils.equals(GeTuiManager.clientId, clientid)) {
            GeTuiManager.clientId = clientid;
            PushResult result = new PushResult("onRegistrationId");
            result.setData(clientid);
            // Passes along GeTuiManager.appId together with the new ID.
            GeTuiManager.event.onReceiveResult(context, "getui",GeTuiManager.appId, result);
            Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        }
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {}

    /**
     * 各种事件处理回执接收到业务指令执行后的反馈处理
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e(TAG, "onReceiveCommandResult -> " + "action = " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e(TAG, "onNotificationMessageClicked -> " + "action = " + msg.getMessageId());
        if (GeTuiManager.event != null) {
            String message = msg.getContent();
            String title = msg.getTitle();
            Log.e(TAG, "消息被点击："+message);
            // The content becomes the message body, and the title is set separately.
            PushMessage pushMessage = new PushMessage(message);
            pushMessage.setTitle(title);
            GeTuiManager.event.onOpenNotification(context, "getui", pushMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.e(TAG, "onNotificationMessageArrived -> " + "action = " + msg.getMessageId());
        if (GeTuiManager.event != null) {
            // Builds the same message as a click does, but reports it through
            // onReceiveNotification instead.
            PushMessage pushMessage = new PushMessage(msg.getContent());
            pushMessage.setTitle(msg.getTitle());
            pushMessage.setExtras(pushMessage.getExtras());
            Log.e(TAG, "收到通知消息："+pushMessage.getExtras());
            GeTuiManager.event.onReceiveNotification(context, "getui", pushMessage);
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {}
}
