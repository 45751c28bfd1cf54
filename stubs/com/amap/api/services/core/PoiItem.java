// Stand-in for AMap's search SDK PoiItem. Nothing here searches POIs; the type is for the listener.
package com.amap.api.services.core;

public class PoiItem {
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String cityName;
    private int distance;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistance() {
        return distance;
    }
}
