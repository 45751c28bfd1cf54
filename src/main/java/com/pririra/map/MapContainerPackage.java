/*
 * Plugs MapContainer into React Native as a view manager. The package adds no native modules, and
 * each call for view managers builds a fresh MapContainer.
 */
package com.pririra.map;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class MapContainerPackage implements ReactPackage {
    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // The explicit type witness makes the one-element list a List<ViewManager>, as the
        // interface requires.
        return Arrays.<ViewManager>asList(new MapContainer());
    }
}
