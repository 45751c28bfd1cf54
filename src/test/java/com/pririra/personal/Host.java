package com.pririra.personal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Plays the JS side: starts MainActivity, reaches modules and views by JS name, reads events. */
public class Host {
    public final MainActivity activity;
    public final ReactApplicationContext context;

    public Host() {
        DeviceEventManagerModule.EVENTS.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = activity.getReactContext();
    }

    @SuppressWarnings("unchecked")
    public <T> T module(String name) {
        return (T) context.nativeModules.get(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T view(String managerName) {
        return (T) context.viewManagers.get(managerName).createView(new ThemedReactContext(context, activity));
    }

    /** The data of each event of that name JS received, in order. */
    public static List<Object> events(String name) {
        idle();
        List<Object> data = new ArrayList<>();
        synchronized (DeviceEventManagerModule.EVENTS) {
            for (Pair<String, Object> event : DeviceEventManagerModule.EVENTS) {
                if (event.first.equals(name)) {
                    data.add(event.second);
                }
            }
        }
        return data;
    }

    /** A field of a map JS received, read as PersonalMapView reads one: the JSON under "NativeMap". */
    public static String field(Object map, String name) {
        try {
            return (String) new JSONObject(map.toString()).getJSONObject("NativeMap").opt(name);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a log line holds the text. */
    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
