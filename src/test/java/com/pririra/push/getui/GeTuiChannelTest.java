/*
 * Checks the "getui" channel end to end through its intent service, with no JS involved.
 * Registering twice still reports the client id to JS only once. Pass-through data, arrived
 * notifications and clicked notifications then each reach JS under the expected event name.
 */
package com.pririra.push.getui;

import static com.pririra.push.mixpush.PushHost.messages;
import static com.pririra.push.mixpush.PushHost.results;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pririra.push.mixpush.PushHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeTuiChannelTest {

    @Test
    public void clientIdOnceThenMessagesNotificationsAndClicks() {
        PushHost host = new PushHost();
        host.push.setupPush("getui");
        GeTuiMessageIntentService service = null;
        // The registration runs twice, and each started service intent is handled by hand. The
        // single onRegistrationId result expected after the loop shows that a repeated client id
        // is not reported again.
        for (int i = 0; i < 2; i++) {
            host.push.register();
            // The test expects register() to start the service. The intent taken from the shadow
            // application is both the one the service is built with and the one it handles.
            Intent start = shadowOf((Application) host.context.getApplicationContext()).getNextStartedService();
            service = Robolectric.buildService(GeTuiMessageIntentService.class, start).create().get();
            service.onHandleIntent(start);
        }
        assertEquals(Collections.singletonList("getui:" + GeTuiManager.clientId), results("onRegistrationId"));

        // Per the CLICK_NOTIFICATION assertion below, transmitted data arrives with an empty
        // message and the JSON text as extras, giving "getui::{"k":1}".
        service.onReceiveMessageData(service, new GTTransmitMessage("{\"k\":1}".getBytes()));
        service.onNotificationMessageArrived(service, new GTNotificationMessage("m1", "T", "arrived"));
        service.onNotificationMessageClicked(service, new GTNotificationMessage("m2", "T", "clicked"));
        assertEquals(Collections.singletonList("getui:arrived:null"), messages("RECEIVE_NOTIFICATION"));
        assertEquals(Arrays.asList("getui::{\"k\":1}", "getui:clicked:null"), messages("CLICK_NOTIFICATION"));
    }
}
