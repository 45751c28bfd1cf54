/*
 * Sets up the React Native host and registers the app's native code: two map packages, and an
 * inline package with exit, photo, push (Mipush and MixPushMoudle) and audio modules and no view
 * managers. onCreate stores the Application in the static baseApplication field. isBackground asks
 * ActivityManager for the running processes and checks this app's entry.
 */
package com.pririra.personal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.pririra.exit.ExitModule;
import com.pririra.map.MapContainerPackage;
import com.pririra.map.MapViewPackage;
import com.pririra.photoview.PhotoModule;
import com.pririra.push.Mipush;
import com.pririra.push.mixpush.MixPushMoudle;
import com.pririra.push.playsound.AudioPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Set in onCreate and null until the Application has been created.
     */
    public static Application baseApplication;

    /**
     * The host is built once per Application. React Native calls getPackages when it builds its
     * instance, and every call creates new package and module objects.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MapViewPackage(),
                    new MapContainerPackage(),
                    new ReactPackage() {
                        @Override
                        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                            // Every module gets the same ReactApplicationContext.
                            return Arrays.<NativeModule>asList(
                                    new ExitModule(reactContext),
                                    new PhotoModule(reactContext),
                                    new Mipush(reactContext),
                                    new MixPushMoudle(reactContext),
                                    new AudioPlayer(reactContext));
                        }

                        @Override
                        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                            // This inline package adds native modules only; views come from the
                            // two map packages above it.
                            return Collections.emptyList();
                        }
                    });
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /**
     * True unless this app's process runs in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null. That case, and a list without this package, both
        // fall through to true.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Processes are matched by a name equal to the package name, so only the main
                // process counts; a process named "package:suffix" does not match.
                if (info.processName.equals(context.getPackageName())) {
                    // Any importance other than exactly IMPORTANCE_FOREGROUND counts as
                    // background, a visible process included.
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
