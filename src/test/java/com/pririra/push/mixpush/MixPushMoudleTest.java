/*
 * Drives the push module as JS would, through a fresh PushHost in each test. It checks which
 * channels setupPush adds, respecting the disabled list and the device brand, and what each
 * channel reports back as result or message events. It also covers how queued clicks and one-shot
 * addEvent callbacks divert events from the emitter, along with device info, settings intents and
 * notification sounds. Each JS callback invocation is recorded in calls, so several assertions
 * depend on the order of those invocations.
 */
package com.pririra.push.mixpush;

import static com.pririra.personal.Host.events;
import static com.pririra.personal.Host.field;
import static com.pririra.push.mixpush.PushHost.messages;
import static com.pririra.push.mixpush.PushHost.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import broadcastreceiver.MIUIBroadcastReceiver;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.pririra.personal.MainActivity;
import com.pririra.personal.R;
import com.pririra.push.Mipush;
import com.pririra.push.getui.GeTuiManager;
import com.pririra.push.mipush.MiPushManager;
import com.pririra.push.playsound.AudioPlayer;
import com.pririra.utils.ShareParam;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MixPushMoudleTest {
    /** Each call's arguments, in order. */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Records each invocation's arguments as a list, so an expected list of lists pins down both
     * how many callback calls happened and the order they came in.
     */
    private final Callback callback = new Callback() {
        @Override
        public void invoke(Object... args) {
            calls.add(Arrays.asList(args));
        }
    };

    /**
     * Builds a JS-style string array in the given order, keeping duplicates, so the tag tests can
     * pass repeated names.
     */
    private static WritableArray array(String... items) {
        WritableArray array = Arguments.createArray();
        for (String item : items) {
            array.pushString(item);
        }
        return array;
    }

    /**
     * The content becomes the "message" field of the resulting event. The title is fixed because
     * no test checks it.
     */
    private static MiPushMessage message(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        message.setTitle("title");
        return message;
    }

    @Test
    public void setupPushAddsTheChannelsAndAnswersForThem() {
        PushHost host = new PushHost();
        ShareParam.setStringParam(host.context, "pushid", "id-1");
        host.push.setupPush("xiaomi,getui");
        assertEquals("xiaomi,getui", host.context.getSharedPreferences("mix_push", 0).getString("push_list", null));
        assertEquals(Collections.singletonList("socket:id-1"), results("onRegistrationId"));
        assertTrue(MiPushManager.event == MixPushMoudle.getEvent());
        assertTrue(GeTuiManager.event == MixPushMoudle.getEvent());
        // Channel indexes follow the setup list, so index 0 is xiaomi and 1 is getui. An index
        // past the end, such as 2, yields "".
        assertEquals("getui", host.push.getPushName(1));
        assertEquals("", host.push.getPushName(2));

        host.push.getPushCount(callback);
        String getuiId = host.push.getClientIdByIndex(1, callback);
        host.push.getClientId(0, callback);
        assertEquals("", host.push.getClientIdByName("oppo", callback));
        assertEquals("", host.push.getClientIdByIndex(2, callback));
        // Only three calls are recorded: the count, getui at index 1, and xiaomi at index 0 with a
        // null id because it has not registered. So an unknown name or an out-of-range index
        // returns "" without invoking the callback.
        assertEquals(Arrays.asList(Arrays.<Object>asList(2), Arrays.<Object>asList("getui", MixPushMoudle.GETUI_APP_ID, getuiId),
                Arrays.<Object>asList("xiaomi", MixPushMoudle.MIPUSH_APP_ID, null)), calls);
        assertFalse(getuiId.isEmpty());
        // the first channel not added is umeng's
        assertEquals("com.umeng.message.UmengMessageService",
                shadowOf(host.activity.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void registerReportsTheXiaomiRegistrationId() {
        PushHost host = new PushHost();
        host.push.setupPush("xiaomi");
        host.push.register();
        String regId = MiPushClient.getRegId(host.context);
        // This only requires that the xiaomi result is among the onRegistrationId results. The
        // registration id is also expected to be saved under "pushid" and returned by the Mipush
        // module.
        assertTrue(results("onRegistrationId").contains("xiaomi:" + regId));
        assertEquals(regId, ShareParam.getStringParam(host.context, "pushid"));
        ((Mipush) host.module("Mipush")).getRegistrationID(callback);
        assertEquals(Collections.singletonList(Arrays.<Object>asList(regId)), calls);
    }

    @Test
    public void aliasAndTagsForAllChannelsAndByName() {
        PushHost host = new PushHost();
        host.push.setupPush("xiaomi,getui");
        host.push.register();
        host.push.setAlias("boss");
        host.push.unSetAliasByName("xiaomi", "boss");
        // The tags include a spaced name and a duplicate. In the expected results xiaomi reports
        // only vip_01, and the unknown channel "nobody" reports nothing.
        host.push.setTags(array("vip_01", "a b", "vip_01"));
        host.push.unSetTagsByName("getui", array("vip_01"));
        host.push.setTagsByName("nobody", array("x"));
        // Both channels answer setAlias, so the results are sorted to keep the check independent
        // of which channel answers first.
        assertEquals(Arrays.asList("getui:boss", "xiaomi:boss"), sorted(results("onAliasChange")));
        assertEquals(Collections.singletonList("xiaomi:boss"), results("onAliasRemove"));
        assertEquals(Arrays.asList("getui:[]", "getui:[vip_01]", "xiaomi:vip_01"), sorted(results("onTagChange")));
    }

    @Test
    public void disabledChannelsAreNotAdded() {
        PushHost host = new PushHost();
        host.push.disablePush("getui");
        // A module built after disablePush gets no getui channel from setupPush, which is why its
        // client id comes back empty.
        MixPushMoudle fresh = new MixPushMoudle(host.context);
        fresh.setupPush("xiaomi,getui");
        assertEquals("", fresh.getClientIdByName("getui", callback));

        // A new host only resets the shared static push state, while fresh is kept. The
        // DisableChannels value "oppo,meizu" shows the array call replaces the earlier disabled
        // list, so getui can be added again. The stored push_list still records meizu even though
        // meizu is not added.
        new PushHost();
        fresh.disablePushFromArray(array("oppo", "meizu"));
        fresh.setupPushFromArray(array("meizu", "getui"));
        assertEquals("meizu,getui", host.context.getSharedPreferences("mix_push", 0).getString("push_list", null));
        fresh.getInfo(callback);
        Object info = calls.get(0).get(0);
        assertEquals("meizu,getui", field(info, "PushChannels"));
        assertEquals("oppo,meizu", field(info, "DisableChannels"));
        assertEquals("", fresh.getClientIdByName("meizu", callback));
        assertFalse(fresh.getClientIdByName("getui", callback).isEmpty());
    }

    @Test
    public void messagesNotificationsAndClicksReachJs() {
        PushHost host = new PushHost();
        MIUIBroadcastReceiver receiver = new MIUIBroadcastReceiver();
        // This click arrives before any channel is set up. It reaches JS only after setupPush and
        // checkQueue, with null extras printed as "null".
        receiver.onNotificationMessageClicked(host.context, message("early"));
        host.push.setupPush("xiaomi");
        host.push.checkQueue();
        assertEquals(Collections.singletonList("xiaomi:early:null"), messages("CLICK_NOTIFICATION"));

        // Clears earlier playback so the next check sees only the sound played for this arrival,
        // which is expected to be the new_order resource.
        shadowOf(SoundPlayUtil.mSoundPlayer).clearPlayed();
        host.push.setSound("sound_1.mp3");
        receiver.onNotificationMessageArrived(host.context, message("order"));
        assertEquals(Collections.singletonList("xiaomi:order:null"), messages("RECEIVE_NOTIFICATION"));
        assertTrue(shadowOf(SoundPlayUtil.mSoundPlayer).wasResourcePlayed(R.raw.new_order));

        receiver.onReceivePassThroughMessage(host.context, message("data"));
        assertEquals(Collections.singletonList("xiaomi:data:null"), messages("RECEIVE_MESSAGE"));

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                host.context.getPackageName(), 0, null);
        // Reports the app's own process as cached. The click below must then still send its event,
        // bringing the total to 2, and also start MainActivity in a new task.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) host.context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        receiver.onNotificationMessageClicked(host.context, message("later"));
        assertEquals(2, events("CLICK_NOTIFICATION").size());
        Intent relaunch = shadowOf((Application) host.context.getApplicationContext()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void addEventTakesTheNextEventOnce() {
        PushHost host = new PushHost();
        MixPushMoudle.sendEvent("RECEIVE_MESSAGE", Arguments.createMap());
        host.push.addEvent("RECEIVE_MESSAGE", callback);
        host.push.addEvent("CLICK_NOTIFICATION", callback);
        host.push.removeEvent("CLICK_NOTIFICATION");
        MixPushMoudle.sendEvent("RECEIVE_MESSAGE", Arguments.createMap());
        MixPushMoudle.sendEvent("CLICK_NOTIFICATION", Arguments.createMap());
        assertEquals(1, events("RECEIVE_MESSAGE").size());
        MixPushMoudle.sendEvent("RECEIVE_MESSAGE", Arguments.createMap());
        assertEquals(2, events("RECEIVE_MESSAGE").size());
        assertEquals(1, calls.size());
        assertEquals(1, events("CLICK_NOTIFICATION").size());

        host.push.addEvent("RECEIVE_NOTIFICATION", callback);
        MixPushMoudle.sendEvent("RECEIVE_NOTIFICATION", Arguments.createMap());
        MixPushMoudle.sendEvent("RECEIVE_NOTIFICATION", Arguments.createMap());
        assertEquals(1, events("RECEIVE_NOTIFICATION").size());
        assertEquals(2, calls.size());

        host.push.addEvent("onTagChange", callback);
        // After clearEvent("") the pending onTagChange callback no longer takes the event, so "x"
        // reaches JS.
        host.push.clearEvent("");
        MixPushMoudle.sendEvent("onTagChange", "x");
        assertEquals(Collections.<Object>singletonList("x"), events("onTagChange"));
    }

    @Test
    public void infoNotificationsAndSettings() throws Exception {
        PushHost host = new PushHost();
        host.push.getInfo(callback);
        host.push.notifyIsOpen(callback);
        Object info = calls.get(0).get(0);
        assertEquals(Build.BRAND, field(info, "Brand"));
        assertEquals(Build.MODEL, field(info, "Model"));
        assertEquals("com.pririra.personal", field(info, "PackageName"));
        assertEquals("1.0", field(info, "Version"));
        assertEquals("", field(info, "IMEI"));
        assertEquals(Settings.Secure.getString(host.context.getContentResolver(), Settings.Secure.ANDROID_ID), field(info, "DeviceId"));
        assertEquals("xiaomi,getui", field(info, "PushChannels"));
        assertEquals(Arrays.<Object>asList(true), calls.get(1));

        host.push.toNotifyDialog();
        // The detail-settings method is not public, so reflection calls it. Both it and
        // toNotifyDialog must open the app's details page, which is why two started activities are
        // checked.
        Method detail = MixPushMoudle.class.getDeclaredMethod("getAppDetailSettingIntent");
        detail.setAccessible(true);
        detail.invoke(host.push);
        Application app = (Application) host.context.getApplicationContext();
        for (int i = 0; i < 2; i++) {
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:com.pririra.personal", settings.getDataString());
        }
    }

    @Test
    public void mipushConstantsAndAlias() {
        PushHost host = new PushHost();
        Mipush mipush = host.module("Mipush");
        // The Mipush constants map SHORT to 0 and LONG to 1. An alias set through that module is
        // reported as a xiaomi result.
        assertEquals(0, mipush.getConstants().get("SHORT"));
        assertEquals(1, mipush.getConstants().get("LONG"));
        host.push.setupPush("xiaomi");
        host.push.register();
        mipush.setAlias("boss");
        assertEquals(Collections.singletonList("xiaomi:boss"), results("onAliasChange"));
    }

    @Test
    public void soundsPlayTheLoadedNewOrder() {
        PushHost host = new PushHost();
        AudioPlayer player = host.module("AudioPlayer");
        player.playAudio("new_order.mp3");
        assertTrue(shadowOf(player.mSoundPlayer).wasResourcePlayed(R.raw.new_order));
        player.playAudio("sound_4.mp3");
        assertTrue(shadowOf(player.mSoundPlayer).wasResourcePlayed(R.raw.sound_4));

        shadowOf(SoundPlayUtil.mSoundPlayer).clearPlayed();
        SoundPlayUtil.play("new_order.mp3");
        // Two plays in a row produce one playback. Resetting thisTime to 0 lets the next play
        // through.
        SoundPlayUtil.play("new_order.mp3");
        assertEquals(1, shadowOf(SoundPlayUtil.mSoundPlayer).getResourcePlaybacks(R.raw.new_order).size());
        SoundPlayUtil.thisTime = 0;
        SoundPlayUtil.play("sound_5.mp3");
        assertTrue(shadowOf(SoundPlayUtil.mSoundPlayer).wasResourcePlayed(R.raw.sound_5));
    }

    @Test
    public void channelNamesAliasesAndDisabling() {
        // The host is created only for its reset of the static channel map and the disabled state.
        new PushHost();
        assertTrue(MixPushMoudle.addPushManager("MiPush"));
        // "xiaomi" returns false right after "MiPush" is added. HONOR, OppoPush and nokia are
        // refused as well.
        assertFalse(MixPushMoudle.addPushManager("xiaomi"));
        assertTrue(MixPushMoudle.addPushManager("GeTui"));
        assertTrue(MixPushMoudle.addPushManager("FlymePush"));
        assertTrue(MixPushMoudle.addPushManager("UmengPush"));
        assertFalse(MixPushMoudle.addPushManager("HONOR"));
        assertFalse(MixPushMoudle.addPushManager("OppoPush"));
        assertFalse(MixPushMoudle.addPushManager("nokia"));
        assertTrue(MixPushMoudle.checkEnable("getui"));
    }

    @Test
    public void disabledNamesMatchWithoutCase() {
        PushHost host = new PushHost();
        // Disabled names match regardless of case, so "GeTui" disables "getui" and addPushManager
        // refuses it, while xiaomi stays enabled.
        host.push.disablePush("GeTui,oppo");
        assertFalse(MixPushMoudle.checkEnable("getui"));
        assertFalse(MixPushMoudle.addPushManager("getui"));
        assertTrue(MixPushMoudle.checkEnable("xiaomi"));
    }

    @Test
    public void theBrandChannelTakesTheFirstListPlace() {
        String brand = Build.BRAND;
        // Build.BRAND is static and shared by every test in the JVM, so the finally block restores
        // it.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        try {
            PushHost host = new PushHost();
            host.push.setupPush("meizu,getui");
            assertFalse(host.push.getClientIdByName("getui", callback).isEmpty());
            // A null callback is accepted for a channel that was not added, since nothing is
            // invoked. With brand Xiaomi, the xiaomi channel answers although the list named only
            // meizu and getui.
            assertEquals("", host.push.getClientIdByName("meizu", null));
            host.push.getClientIdByName("xiaomi", callback);
            assertEquals("xiaomi", calls.get(1).get(0));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }

    /**
     * Sorts in place and returns the same list, so the list must be mutable, as the ArrayList from
     * results() is.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }
}
