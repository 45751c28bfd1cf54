// Stand-in for React Native's DeviceEventManagerModule. Its emitter logs each event under the tag
// ReactNativeJS and keeps (name, data) in order in EVENTS, where a caller playing JS reads them.
package com.facebook.react.modules.core;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventManagerModule {
    public static final List<Pair<String, Object>> EVENTS = new ArrayList<>();

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }

    public static final RCTDeviceEventEmitter EMITTER = new RCTDeviceEventEmitter() {
        @Override
        public void emit(String eventName, Object data) {
            Log.d("ReactNativeJS", eventName + ": " + data);
            synchronized (EVENTS) {
                EVENTS.add(Pair.create(eventName, data));
            }
        }
    };
}
