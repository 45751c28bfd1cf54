// Stand-in for React Native's WritableArray.
package com.facebook.react.bridge;

/**
 * Only strings and maps.
 */
public class WritableArray extends ReadableArray {
    public void pushString(String value) {
        items.add(value);
    }

    public void pushMap(ReadableMap map) {
        items.add(map);
    }
}
