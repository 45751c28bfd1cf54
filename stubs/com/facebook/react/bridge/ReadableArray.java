// Stand-in for React Native's ReadableArray; toString gives {"NativeArray":[...]} as the native
// array does.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReadableArray {
    final List<Object> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public String getString(int index) {
        return (String) items.get(index);
    }

    public ReadableMap getMap(int index) {
        return (ReadableMap) items.get(index);
    }

    /**
     * Nested maps stay ReadableMap objects, where React Native's toArrayList gives HashMaps.
     */
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(items);
    }

    @Override
    public String toString() {
        JSONArray json = new JSONArray();
        for (Object item : items) {
            json.put(item instanceof ReadableMap ? ((ReadableMap) item).json : item);
        }
        return "{\"NativeArray\":" + json + "}";
    }
}
