// Stand-in for React Native's WritableMap.
package com.facebook.react.bridge;

import org.json.JSONException;

public class WritableMap extends ReadableMap {
    public void putString(String key, String value) {
        try {
            // A null value removes the key here, as org.json does, where React Native stores a
            // null.
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
