// Stand-in for AMap's CameraUpdate: a change of the camera, applied by AMap.moveCamera.
package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, View view);
}
