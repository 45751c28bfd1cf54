package com.amap.api.maps2d;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

import java.util.List;

/** Reaches what the AMap stand-in keeps, and plays a tap on a marker. */
public class MapProbe {
    public static List<Marker> markers(AMap map) {
        return map.markers;
    }

    public static List<Polyline> polylines(AMap map) {
        return map.polylines;
    }

    public static boolean tap(AMap map, Marker marker) {
        return map.onMarkerClickListener.onMarkerClick(marker);
    }
}
