/*
 * Gives each push test a fresh module over process-wide state that earlier tests may have changed.
 * The constructor clears the module's static channel and callback maps, its queues, the sound
 * timer and every channel manager's event. The results and messages helpers flatten the events JS
 * received into comparable strings.
 */
package com.pririra.push.mixpush;

import com.pririra.personal.Host;
import com.pririra.push.flymepush.FlymePushManager;
import com.pririra.push.getui.GeTuiManager;
import com.pririra.push.huaweipush.HuaweiPushManager;
import com.pririra.push.mipush.MiPushManager;
import com.pririra.push.oppopush.OppoPushManager;
import com.pririra.push.umeng.UmengPushManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Host for the push tests: the process-wide push state of earlier tests is dropped first. */
public class PushHost extends Host {
    /**
     * Field initializers run after the superclass constructor and before the body below, so this
     * module is obtained before the static state is cleared.
     */
    public final MixPushMoudle push = module("MixPushModule");

    public PushHost() {
        try {
            // Both maps are non-public statics, so they are reached by reflection with a null
            // receiver and emptied.
            for (String name : new String[]{"sPushManagerMap", "sCallbackMap"}) {
                Field field = MixPushMoudle.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test outright rather than leaving stale state.
            throw new AssertionError(e);
        }
        MixPushMoudle.queues.clear();
        SoundPlayUtil.thisTime = 0;
        // Clearing each manager's event lets a test check that setupPush itself wires it to the
        // module's event.
        MiPushManager.event = null;
        GeTuiManager.event = null;
        GeTuiManager.clientId = null;
        OppoPushManager.event = null;
        UmengPushManager.event = null;
        HuaweiPushManager.event = null;
        FlymePushManager.event = null;
    }

    /** "source:result" of each result event of that name JS received. */
    public static List<String> results(String name) {
        List<String> results = new ArrayList<>();
        for (Object data : events(name)) {
            // A null field prints as "null" by string concatenation, e.g. a message with no extras
            // gives "xiaomi:early:null".
            results.add(field(data, "source") + ":" + field(data, "result"));
        }
        return results;
    }

    /** "source:message:extras" of each message event of that name JS received. */
    public static List<String> messages(String name) {
        List<String> messages = new ArrayList<>();
        for (Object data : events(name)) {
            messages.add(field(data, "source") + ":" + field(data, "message") + ":" + field(data, "extras"));
        }
        return messages;
    }
}
