// Stand-in for React Native's ReactNativeHost: lists the packages and keeps the one
// ReactApplicationContext that ReactActivity builds from them.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {
    final Application application;
    ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();
}
