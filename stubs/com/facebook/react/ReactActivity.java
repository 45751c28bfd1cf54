// Stand-in for React Native's ReactActivity: starts the host and is its current activity while
// resumed.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {
    private ReactApplicationContext reactContext;

    public ReactApplicationContext getReactContext() {
        return reactContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext = ((ReactApplication) getApplication()).getReactNativeHost().getReactContext();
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
