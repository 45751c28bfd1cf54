/*
 * Plugs the PersonalMapView view manager into React Native and adds no native modules.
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

/**
 *  获取地图组件
 */
public class MapViewPackage implements ReactPackage {
    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // This is empty, so JavaScript gets no native module from this package.
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // A new manager is built on each call, and the type witness keeps the list typed as
        // ViewManager.
        return Arrays.<ViewManager>asList(new PersonalMapView());
    }
}
