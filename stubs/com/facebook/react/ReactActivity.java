// Stand-in for React Native's ReactActivity. It does the host's part: it builds one
// ReactApplicationContext, asks the application's ReactNativeHost for its packages, creates their
// native modules and view managers and keeps them by JS name; it is the current activity while
// resumed.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

public abstract class ReactActivity extends Activity {
    private ReactApplicationContext reactContext;

    public ReactApplicationContext getReactContext() {
        return reactContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        if (host.reactContext == null) {
            host.reactContext = new ReactApplicationContext(host.application);
            for (ReactPackage reactPackage : host.getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(host.reactContext)) {
                    host.reactContext.nativeModules.put(module.getName(), module);
                    Log.d("ReactNative", "native module " + module.getName());
                }
                for (ViewManager manager : reactPackage.createViewManagers(host.reactContext)) {
                    host.reactContext.viewManagers.put(manager.getName(), manager);
                    Log.d("ReactNative", "view manager " + manager.getName());
                }
            }
        }
        reactContext = host.reactContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactContext.currentActivity == this) {
            reactContext.currentActivity = null;
        }
    }
}
