// Stand-in for AMap's Marker: one marker on the map, taken off by remove().
package com.amap.api.maps2d.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public int getPeriod() {
        return options.period;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void remove() {
        map.remove(this);
    }
}
