/*
 * Robolectric tests of the push channels through PushHost. Each test sets up one or more named
 * channels and drives registration, alias and tag calls. It checks the results and messages
 * reported back as strings that start with the channel name. "oppo" and "huawei" take effect only
 * once their system push package is installed. The last test checks that setting up a channel
 * stops the services of the channels not chosen.
 */
package com.pririra.push;

import static com.pririra.personal.Host.idle;
import static com.pririra.personal.Host.logged;
import static com.pririra.push.mixpush.PushHost.messages;
import static com.pririra.push.mixpush.PushHost.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.pririra.personal.MainActivity;
import com.pririra.push.flymepush.FlymePushReceiver;
import com.pririra.push.huaweipush.HuaweiPushReceiver;
import com.pririra.push.mixpush.PushHost;
import com.pririra.push.oppopush.OppoPushMessageService;
import com.pririra.push.umeng.UmengPushManager;
import com.pririra.push.umeng.UmengPushMessageHandler;
import com.pririra.push.umeng.UmengPushNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * getClientIdByName also returns the id, which the tests read, so its callback can do nothing.
     */
    private final Callback ignored = new Callback() {
        @Override
        public void invoke(Object... args) {
        }
    };

    /**
     * Adding the package to the shadow package manager makes the app see it as installed, which
     * the "oppo" and "huawei" setups look for.
     */
    private static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static WritableArray tags(String tag) {
        WritableArray array = Arguments.createArray();
        array.pushString(tag);
        return array;
    }

    @Test
    public void oppoOnlyWithItsPushServiceThenRegistersAndForwards() {
        PushHost host = new PushHost();
        host.push.setupPush("oppo");
        // Without the package, setup leaves "oppo" with an empty client id.
        assertEquals("", host.push.getClientIdByName("oppo", ignored));

        install(host.context, "com.coloros.mcs");
        host.push.setupPush("oppo");
        host.push.register();
        // The comma-separated alias becomes one subscription per part, reported together in a
        // single onAliasChange.
        host.push.setAlias("a,b");
        host.push.setTags(tags("t1"));
        // Unsetting tags reports through onTagChange too, which gives two identical tag results
        // and no alias removal.
        host.push.unSetTags(tags("t1"));
        List<String> registered = results("onRegistrationId");
        // The id reported at registration must equal the client id read back.
        assertEquals(Collections.singletonList("oppo:" + host.push.getClientIdByName("oppo", ignored)), registered);
        assertEquals(Collections.singletonList("oppo:[SubscribeResult{content='a'}, SubscribeResult{content='b'}]"),
                results("onAliasChange"));
        assertEquals(Arrays.asList("oppo:[SubscribeResult{content='t1'}]", "oppo:[SubscribeResult{content='t1'}]"),
                results("onTagChange"));
        assertTrue(results("onAliasRemove").isEmpty());

        OppoPushMessageService service = Robolectric.buildService(OppoPushMessageService.class).create().get();
        // An AppMessage is reported as a notification and an SptDataMessage as a pass-through
        // message.
        service.processMessage(service, new AppMessage("note"));
        service.processMessage(service, new SptDataMessage("data"));
        assertEquals(Collections.singletonList("oppo:note:null"), messages("RECEIVE_NOTIFICATION"));
        assertEquals(Collections.singletonList("oppo:data:null"), messages("RECEIVE_MESSAGE"));
    }

    @Test
    public void umengRegistersReportsResultsAndForwards() {
        PushHost host = new PushHost();
        host.push.setupPush("umeng");
        host.push.register();
        // The "umeng" token is delivered on the main looper, so the looper must be idled before
        // the client id is read.
        idle();
        String token = host.push.getClientIdByName("umeng", ignored);
        assertEquals(Collections.singletonList("umeng:" + token), results("onRegistrationId"));
        assertEquals(UmengPushManager.deviceToken, token);

        host.push.setAlias("boss");
        host.push.unSetAliasByName("umeng", "boss");
        host.push.setTags(tags("vip"));
        host.push.unSetTags(tags("vip"));
        assertEquals(Collections.singletonList("umeng:boss"), results("onAliasChange"));
        assertEquals(Collections.singletonList("umeng:boss"), results("onAliasRemove"));
        assertEquals(Arrays.asList("umeng:[vip]", "umeng:[vip]"), results("onTagChange"));
        assertTrue(logged("event=onAliasRemove, data=boss, state=true"));

        // A UMessage with display_type "notification" counts as a notification; one with only
        // custom set counts as a message. The click handler reports the same notification under
        // CLICK_NOTIFICATION.
        UMessage notification = new UMessage();
        notification.display_type = "notification";
        notification.text = "note";
        new UmengPushMessageHandler().handleMessage(host.context, notification);
        new UmengPushNotificationClickHandler().handleMessage(host.context, notification);
        UMessage custom = new UMessage();
        custom.custom = "data";
        new UmengPushMessageHandler().handleMessage(host.context, custom);
        assertEquals(Collections.singletonList("umeng:note:null"), messages("RECEIVE_NOTIFICATION"));
        assertEquals(Collections.singletonList("umeng:note:null"), messages("CLICK_NOTIFICATION"));
        assertEquals(Collections.singletonList("umeng:data:null"), messages("RECEIVE_MESSAGE"));

        // Clearing the log first means the onAppStart line can only come from this new activity's
        // creation.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(logged("onAppStart"));
    }

    @Test
    public void huaweiWhereItsServiceIsAndMeizuRegisterAndForward() {
        PushHost host = new PushHost();
        host.push.setupPush("huawei");
        assertEquals("", host.push.getClientIdByName("huawei", ignored));

        install(host.context, "com.huawei.android.pushagent");
        // The channel list is comma-separated, so one call sets up both channels.
        host.push.setupPush("huawei,meizu");
        host.push.register();
        host.push.setAliasByName("meizu", "m1");
        List<String> registered = results("onRegistrationId");
        // Checked with contains, so the order of the two registrations does not matter.
        assertTrue(registered.contains("huawei:" + host.push.getClientIdByName("huawei", ignored)));
        assertTrue(registered.contains("meizu:" + host.push.getClientIdByName("meizu", ignored)));
        assertEquals(Collections.singletonList("meizu:m1"), results("onAliasChange"));

        // The "huawei" message arrives as bytes and is reported as their text.
        new HuaweiPushReceiver().onPushMsg(host.context, "hi".getBytes(), null);
        new FlymePushReceiver().onMessage(host.context, "yo");
        assertEquals(Arrays.asList("huawei:hi:null", "meizu:yo:null"), messages("RECEIVE_MESSAGE"));
        // A "meizu" notification click is reported with the clicked content, not the title.
        new FlymePushReceiver().onNotificationClicked(host.context, "T", "tap");
        assertEquals(Collections.singletonList("meizu:tap:null"), messages("CLICK_NOTIFICATION"));
    }

    @Test
    public void unusedChannelsServicesAreStopped() {
        PushHost host = new PushHost();
        // Choosing only "xiaomi" must stop each listed service of the other channels and leave
        // XMPushService running.
        host.push.setupPush("xiaomi");
        List<String> stopped = new ArrayList<>();
        Application app = (Application) host.context.getApplicationContext();
        // Drains the shadow application's queue of stopped-service intents one by one until it is
        // empty.
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            stopped.add(intent.getComponent().getClassName());
        }
        for (String service : new String[]{"com.pririra.push.getui.GeTuiMessageIntentService",
                "com.umeng.message.UmengMessageService", "org.android.agoo.accs.AgooService",
                "com.pririra.push.oppopush.OppoPushMessageService", "com.meizu.cloud.pushsdk.NotificationService",
                "com.huawei.android.pushagent.PushService"}) {
            assertTrue(service, stopped.contains(service));
        }
        assertFalse(stopped.contains("com.xiaomi.push.service.XMPushService"));
    }
}
