// Stand-in for AMap's 2D MapView (AMap's SDK draws tiles from AMap's servers, which can't be reached
// here): a plain View holding one AMap, which keeps the camera and what is on the map.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;

public class MapView extends View {
    private final AMap map;

    public MapView(Context context) {
        super(context);
        BitmapDescriptorFactory.setContext(context);
        map = new AMap(this);
    }

    /** The saved state would restore the tiles' cache; the stand-in has none. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }
}
