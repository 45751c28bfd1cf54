/*
 * React Native module registered as "Mipush". It gives JavaScript the registration ID held in
 * MIUIBroadcastReceiver's static field and sets a push alias through MiPushClient using the
 * application object. It also exports SHORT and LONG constants that carry Toast duration values.
 */
package com.pririra.push;

import android.widget.Toast;

import broadcastreceiver.MIUIBroadcastReceiver;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.pririra.personal.MainApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;

public class Mipush extends ReactContextBaseJavaModule {

    public Mipush(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }

    @Override
    public String getName() {
        return "Mipush";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put(SHORT_TIME, Toast.LENGTH_SHORT);
        constants.put(LONG_TIME, Toast.LENGTH_LONG);
        return constants;
    }


    @ReactMethod
    public void show(int duration){

    }

    @ReactMethod
    public void getRegistrationID(Callback callback){
        // Reads the static field at the moment of the call. Nothing here waits for registration to
        // finish.
        callback.invoke(MIUIBroadcastReceiver.mRegId);
    }


    @ReactMethod
    public void setAlias(String alias){
        // Uses the static application object as the context, so the call does not depend on any
        // activity.
        MiPushClient.setAlias(MainApplication.baseApplication, alias, null);
    }

    /**
     * Duration for Toast notifications.
     */
    private static final String LONG_TIME = "LONG";
    private static final String SHORT_TIME = "SHORT";

}
