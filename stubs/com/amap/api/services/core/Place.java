// Part of the AMap stand-in: the small place list that geocoding, reverse geocoding and the
// location's address use in place of AMap's servers.
package com.amap.api.services.core;

import android.location.Location;

public class Place {
    public static final Place[] PLACES = {
            new Place("北京市", 39.904989, 116.405285, "110000", "北京市东城区天安门"),
            new Place("上海市", 31.231706, 121.472644, "310000", "上海市黄浦区人民广场"),
            new Place("广州市", 23.125178, 113.280637, "440100", "广东省广州市越秀区"),
            new Place("深圳市", 22.547, 114.085947, "440300", "广东省深圳市福田区"),
            new Place("成都市", 30.659462, 104.065735, "510100", "四川省成都市青羊区"),
            new Place("西安市", 34.263161, 108.948024, "610100", "陕西省西安市新城区"),
    };

    public final String name;
    public final double latitude;
    public final double longitude;
    public final String adcode;
    public final String address;

    private Place(String name, double latitude, double longitude, String adcode, String address) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.adcode = adcode;
        this.address = address;
    }

    /** The first place whose name holds the text or is held in it ("北京" finds 北京市); null for none. */
    public static Place byName(String text) {
        for (Place place : PLACES) {
            if (!text.isEmpty() && (place.name.contains(text) || text.contains(place.name))) {
                return place;
            }
        }
        return null;
    }

    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        float bestDistance = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (Place place : PLACES) {
            Location.distanceBetween(latitude, longitude, place.latitude, place.longitude, distance);
            if (distance[0] < bestDistance) {
                bestDistance = distance[0];
                best = place;
            }
        }
        return best;
    }
}
