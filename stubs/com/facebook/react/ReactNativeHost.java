// Stand-in for React Native's ReactNativeHost. It does the host's part: one ReactApplicationContext,
// the listed packages, their native modules and view managers kept by JS name.
package com.facebook.react;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /** Built on the first call, which ReactActivity makes. */
    public ReactApplicationContext getReactContext() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    reactContext.nativeModules.put(module.getName(), module);
                    Log.d("ReactNative", "native module " + module.getName());
                }
                for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                    reactContext.viewManagers.put(manager.getName(), manager);
                    Log.d("ReactNative", "view manager " + manager.getName());
                }
            }
        }
        return reactContext;
    }
}
