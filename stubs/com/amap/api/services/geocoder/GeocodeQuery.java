// Stand-in for AMap's GeocodeQuery: a name, and the city to look in (the stand-in's place list has
// one place a city, so the city is not used).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
