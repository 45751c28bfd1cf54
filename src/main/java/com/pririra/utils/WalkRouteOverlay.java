/*
 * Builds one polyline from the start point, each step's points in order, and the end point. It
 * puts a plain marker at each step's first point and icon markers at start and end. It keeps the
 * line and marker handles so removeFromMap can take them all off again. Until addToMap runs,
 * removeFromMap and setNodeIconVisibility have nothing to act on. zoomToSpan and getLatLngBounds
 * read only the path and the two end points, so they work without addToMap.
 */
package com.pririra.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.pririra.personal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drive path on the map: one line through its points, start and end markers, and a marker
 * at the start of each step.
 */
public class WalkRouteOverlay {
    /** Pixels kept clear around the route by zoomToSpan. */
    private static final int ROUTE_PADDING = 100;

    private final AMap aMap;
    private final DrivePath path;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /**
     * Step markers are kept apart from the start and end markers so setNodeIconVisibility can show
     * or hide just these.
     */
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.path = path;
        // Converted once here and reused by addToMap and getLatLngBounds.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        for (DriveStep step : path.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // Each step's polyline must hold at least one point, because its first point places
            // the step marker.
            stationMarkers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(stepPoints.get(0)))));
            for (LatLonPoint point : stepPoints) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        points.add(endPoint);
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#537edc")).width(18));
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
    }

    /**
     * Nulling the line and clearing both lists leaves nothing behind, so a second call removes
     * nothing twice.
     */
    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        stationMarkers.clear();
        markers.clear();
    }

    /**
     * Moves the camera so that the whole route shows.
     */
    public void zoomToSpan() {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), ROUTE_PADDING));
    }

    /**
     * Includes the same points the polyline runs through, so the camera fitted from these bounds
     * shows the whole line.
     */
    LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        return builder.build();
    }

    /**
     * Acts only on the step markers from the last addToMap; the start and end markers keep their
     * visibility.
     */
    public void setNodeIconVisibility(boolean visible) {
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }
}
