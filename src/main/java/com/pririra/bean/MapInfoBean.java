/*
 * Plain holder for one marker point, with a getter and setter for each field and no checks on any
 * value.
 */
package com.pririra.bean;

/**
 * One point of pointAnnotationArray: where to put a marker, whose it is and its icon.
 */
public class MapInfoBean {
    /**
     * Fields keep their defaults until set, so an unset point sits at latitude 0, longitude 0,
     * with userID 0 and a null icon_url.
     */
    private double latitude;
    private double longitude;
    private int userID;
    private String icon_url;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
