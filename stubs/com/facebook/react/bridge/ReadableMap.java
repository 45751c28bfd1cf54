// Stand-in for React Native's ReadableMap, kept as JSON; toString gives {"NativeMap":{...}} as the
// native map does.
package com.facebook.react.bridge;

import org.json.JSONObject;

public class ReadableMap {
    final JSONObject json = new JSONObject();

    @Override
    public String toString() {
        return "{\"NativeMap\":" + json + "}";
    }
}
