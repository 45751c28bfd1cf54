package com.pririra.personal;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
    /**
     * The saved state, which PersonalMapView hands to each map it creates.
     */
    public static Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bundle = savedInstanceState;
        super.onCreate(savedInstanceState);
    }
}
