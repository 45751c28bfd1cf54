/*
 * Lets JavaScript quit the app: exitSystem finishes any attached activity, then ends the process.
 */
package com.pririra.exit;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 系统退出暴露
 */
public class ExitModule extends ReactContextBaseJavaModule {
    private final String TAG = this.getName();
    private Context context;

    public ExitModule(ReactApplicationContext context){
        super(context);
        this.context = context;
    }

    @ReactMethod
    public void exitSystem(){
        if (getCurrentActivity() != null){
            getCurrentActivity().finish();
        }
        // Runs even without an activity, with exit status 0.
        System.exit(0);
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this name, so renaming it breaks callers.
        return "exitSystem";
    }
}
