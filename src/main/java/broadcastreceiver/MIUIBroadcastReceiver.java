/*
 * Turns MiPush SDK callbacks into calls on the ReceiveEvent held in MiPushManager.event, and tags
 * each call with MiPushManager.NAME. toPushMessage reduces pass-through messages, arrived
 * notifications and clicks to a PushMessage. Command results become a PushResult named after the
 * command. Each callback reads the static event that MiPushManager.setEvent stores, so callbacks
 * that arrive before it is set are dropped, except clicks. A successful register stores the
 * registration id in mRegId and in ShareParam under "pushid" even when no event is set.
 */
package broadcastreceiver;

import android.content.Context;

import com.pririra.push.core.PushMessage;
import com.pririra.push.core.PushQueue;
import com.pririra.push.core.PushResult;
import com.pririra.push.mipush.MiPushManager;
import com.pririra.push.mixpush.MixPushMoudle;
import com.pririra.utils.LoggerOrder;
import com.pririra.utils.ShareParam;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * The app's MiPush receiver: hands the Xiaomi channel's results and messages to
 * MiPushManager.event.
 */
public class MIUIBroadcastReceiver extends PushMessageReceiver {
    private static final String TAG = "MIUIBroadcastReceiver";
    /**
     * The last registration id, also stored as "pushid".
     */
    public static String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LoggerOrder.d(TAG, "onReceivePassThroughMessage " + message);
        // Without an event the message is only logged and then lost; nothing queues it.
        if (MiPushManager.event != null) {
            MiPushManager.event.onReceiveCustomMessage(context, MiPushManager.NAME, toPushMessage(message));
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LoggerOrder.d(TAG, "onNotificationMessageArrived " + message);
        if (MiPushManager.event != null) {
            MiPushManager.event.onReceiveNotification(context, MiPushManager.NAME, toPushMessage(message));
        }
    }

    /**
     * A click that comes before any event is set is queued for MixPushMoudle.checkQueue.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LoggerOrder.d(TAG, "onNotificationMessageClicked " + message);
        if (MiPushManager.event != null) {
            MiPushManager.event.onOpenNotification(context, MiPushManager.NAME, toPushMessage(message));
        } else {
            // The queued entry keeps this receiver's context and the converted message under the
            // Xiaomi channel name.
            MixPushMoudle.addQueue(new PushQueue(context, MiPushManager.NAME, toPushMessage(message)));
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LoggerOrder.d(TAG, "onCommandResult " + message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first argument is used: the code treats it as the registration id for register
        // and passes it as data for every other command. A null or empty argument list gives null.
        String argument = arguments != null && arguments.size() > 0 ? arguments.get(0) : null;
        String eventName;
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            // A failed register returns here, before mRegId, "pushid" or the event are touched, so
            // JS never hears of it. Failures of the other commands still go on with state false.
            if (message.getResultCode() != 0) {
                return;
            }
            mRegId = argument;
            ShareParam.setStringParam(context, "pushid", mRegId);
            eventName = "onRegistrationId";
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            eventName = "onAliasChange";
        } else if (MiPushClient.COMMAND_UNSET_ALIAS.equals(command)) {
            eventName = "onAliasRemove";
        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)
                || MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
            eventName = "onTagChange";
        } else {
            // Any other command is dropped without a result.
            return;
        }
        if (MiPushManager.event != null) {
            // Each PushResult takes a new sequence number when it is built, so every reported
            // command gets its own number.
            PushResult result = new PushResult(eventName);
            result.setData(argument);
            // For register this is always true, since failed registrations returned earlier.
            result.setState(message.getResultCode() == 0);
            MiPushManager.event.onReceiveResult(context, MiPushManager.NAME, MiPushManager.appId, result);
        }
    }

    /**
     * Only content and title are copied. Other fields of the MiPushMessage are not carried over,
     * so getExtras on the result returns null.
     */
    private PushMessage toPushMessage(MiPushMessage message) {
        PushMessage pushMessage = new PushMessage(message.getContent());
        pushMessage.setTitle(message.getTitle());
        return pushMessage;
    }
}
