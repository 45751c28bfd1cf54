/*
 * Robolectric tests drive PersonalMapView through Host the way JS would. Each test builds a fresh
 * activity and map view and may seed a last known GPS fix. It then calls the manager's props and
 * reads back the events JS received and the lines logged. The tests cover locating at start,
 * reporting camera moves, round icons for point annotations and their taps, centring on a named
 * city, relocating on request, and drawing a fitted drive route.
 */
package com.pririra.map;

import static com.amap.api.maps2d.MapProbe.markers;
import static com.amap.api.maps2d.MapProbe.polylines;
import static com.pririra.personal.Host.events;
import static com.pririra.personal.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapProbe;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.pririra.personal.Host;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalMapViewTest {
    /**
     * Both fields are replaced by every create call, so manager is only valid after create.
     */
    private Host host;
    private PersonalMapView manager;

    /**
     * A latitude of 0 means no fix is seeded. The fix has to be set after Host starts the
     * activity, which setFix needs, and before the view is made, because making the view starts
     * locating.
     */
    private MapView create(double latitude, double longitude) {
        host = new Host();
        if (latitude != 0) {
            setFix(latitude, longitude);
        }
        manager = (PersonalMapView) host.context.viewManagers.get("PersonalMapView");
        return host.view("PersonalMapView");
    }

    private void setFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager lm = (LocationManager) host.activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Coordinates are passed as strings, as the JS side sends them.
     */
    private static WritableMap point(String latitude, String longitude) {
        WritableMap map = Arguments.createMap();
        map.putString("latitude", latitude);
        map.putString("longitude", longitude);
        return map;
    }

    @Test
    public void locatesCentresAndReportsTheCamera() {
        // With a fix of 31.23, 121.47, the view first reports a location-button click carrying
        // zero coordinates. It then reports the fix as longitude,latitude,location and moves the
        // camera onto it at zoom 17.
        AMap map = create(31.23, 121.47).getMap();
        assertEquals(Collections.<Object>singletonList("0.0,0.0,location_btn_click"), events("CLICK_LOCATION"));
        assertEquals(Collections.<Object>singletonList("121.47,31.23,location"), events("EVENT_RECEIVE_MAP"));
        assertEquals(17f, map.getCameraPosition().zoom, 0);
        assertEquals(31.23, map.getCameraPosition().target.latitude, 0);
        assertTrue(logged("查询经纬度对应详细地址：\n上海市黄浦区人民广场"));

        // A camera move adds a centerPoint event with the new centre and starts another reverse
        // geocode, whose address is logged.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9, 116.4)));
        assertEquals(Arrays.<Object>asList("121.47,31.23,location", "116.4,39.9,centerPoint"), events("EVENT_RECEIVE_MAP"));
        assertTrue(logged("北京市东城区天安门"));
        // Calls the geocode callback directly with a null result and a non-success code; the test
        // only needs this not to throw.
        manager.onRegeocodeSearched(null, 1802);
    }

    @Test
    public void withoutAFixLogsTheErrorAndReportsNothing() {
        create(0, 0);
        assertTrue(events("EVENT_RECEIVE_MAP").isEmpty());
        // With no fix, nothing reaches JS and only the location error is logged.
        assertTrue(logged("location Error, ErrCode:12"));
    }

    @Test
    public void pointAnnotationsBecomeRoundMarkersAndTapsReportTheirId() throws Exception {
        MapView view = create(0, 0);
        // A null array must be accepted without adding markers.
        manager.pointAnnotationArray(view, null);
        WritableArray points = Arguments.createArray();
        // Adds ids 7 and 8, each with its own 60×40 PNG icon, and one point with no icon or id.
        // Only the two with icons should end up as markers.
        for (int id = 7; id <= 8; id++) {
            File icon = File.createTempFile("icon", ".png");
            ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", icon);
            WritableMap item = point("30." + id, "120." + id);
            item.putString("icon_url", icon.getPath());
            item.putString("master_id", String.valueOf(id));
            points.pushMap(item);
        }
        points.pushMap(point("30.5", "120.5"));
        manager.pointAnnotationArray(view, points);
        AMap map = view.getMap();
        // Icons load off the main thread, so the loop idles the main looper and sleeps, for up to
        // 500 × 10 ms, until both markers are there.
        for (int i = 0; i < 500 && markers(map).size() < 2; i++) {
            Host.idle();
            Thread.sleep(10);
        }
        assertEquals(2, markers(map).size());
        // Whatever the 60×40 source shape, each icon ends up 32 dp square.
        int size = DisplayUtil.dip2px(host.activity, 32);
        for (Marker marker : markers(map)) {
            assertEquals(size, marker.getIcon().getBitmap().getWidth());
            assertEquals(size, marker.getIcon().getBitmap().getHeight());
        }
        Marker marker = markers(map).get(0);
        // A tap reports the marker's period, which holds its master_id. Markers can finish loading
        // in either order, so either 7 or 8 may come first.
        MapProbe.tap(map, marker);
        assertEquals(Collections.<Object>singletonList(marker.getPeriod()), events("EVENT_RECEIVE_MAP_ID"));
        assertTrue(marker.getPeriod() == 7 || marker.getPeriod() == 8);
    }

    @Test
    public void cityNameCentresOnAListedCity() {
        MapView view = create(0, 0);
        // An empty name and an unlisted one both report nothing and log the name error. The padded
        // name further on is trimmed before it matches a listed city.
        manager.cityName(view, "");
        manager.cityName(view, "火星");
        assertTrue(events("EVENT_RECEIVE_MAP").isEmpty());
        assertTrue(logged("地址名出错"));

        manager.cityName(view, " 上海 ");
        assertTrue(events("EVENT_RECEIVE_MAP").contains("121.472644,31.231706,centerPoint"));
        assertEquals(121.472644, view.getMap().getCameraPosition().target.longitude, 0);
    }

    @Test
    public void mapLocationTrueStartsANewFix() {
        MapView view = create(0, 0);
        // The fix is seeded after create, so only a new location request can see it. false must
        // not start one, while true must report the fix even with my-location turned off just
        // before.
        setFix(22.5, 114.1);
        manager.mapLocation(view, false);
        assertTrue(events("EVENT_RECEIVE_MAP").isEmpty());
        view.getMap().setMyLocationEnabled(false);
        manager.mapLocation(view, true);
        assertEquals(Collections.<Object>singletonList("114.1,22.5,location"), events("EVENT_RECEIVE_MAP"));
    }

    @Test
    public void driveRouteIsMarkedDrawnAndFitted() {
        MapView view = create(0, 0);
        // A null route is ignored.
        manager.driveRouteArray(view, null);
        WritableArray route = Arguments.createArray();
        route.pushMap(point("39.9", "116.3"));
        route.pushMap(point("40.1", "116.5"));
        manager.driveRouteArray(view, route);
        // Reading the events drains those sent so far; this test then checks only the map.
        events("EVENT_RECEIVE_MAP");
        AMap map = view.getMap();
        assertEquals(1, polylines(map).size());
        LatLng end = last(polylines(map).get(0).getPoints());
        assertEquals(40.1, end.latitude, 0);
        assertEquals(116.5, end.longitude, 0);
        // start and end markers, then the overlay's step, start and end markers
        assertEquals(5, markers(map).size());
        // The camera centres on the midpoint of the two points: (39.9 + 40.1) / 2 = 40.0 and
        // (116.3 + 116.5) / 2 = 116.4. Its zoom stays below the 17 used for a fix.
        assertEquals(40.0, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.4, map.getCameraPosition().target.longitude, 1e-9);
        assertTrue(map.getCameraPosition().zoom < 17 && map.getCameraPosition().zoom > 3);
    }

    private static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }
}
