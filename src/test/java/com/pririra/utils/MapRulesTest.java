/*
 * Checks helper formatting and route-overlay geometry on the map. The time and length formatters
 * are probed at each unit boundary. A walk overlay built from a three-point step must bound every
 * point. Its zoom must centre on those bounds, and its removal must leave no markers or lines.
 */
package com.pririra.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void friendlyTimeAndLengthAtTheirBoundaries() {
        // Times under 60 s are shown in seconds and up to 3599 s in whole minutes. From 3600 s on
        // they use hours plus minutes, e.g. 7260 = 2 × 3600 + 60 gives 2 hours 1 minute.
        assertEquals("59秒", AMapUtil.getFriendlyTime(59));
        assertEquals("1分钟", AMapUtil.getFriendlyTime(60));
        assertEquals("59分钟", AMapUtil.getFriendlyTime(3599));
        assertEquals("1小时0分钟", AMapUtil.getFriendlyTime(3600));
        assertEquals("2小时1分钟", AMapUtil.getFriendlyTime(7260));
        // Lengths under 1000 m are shown in metres, and from 1000 to 9999 m in kilometres with one
        // decimal. 9999 gives 9.9 rather than 10.0, so the decimal is cut, not rounded. From 10000
        // m the kilometres are whole.
        assertEquals("999米", AMapUtil.getFriendlyLength(999));
        assertEquals("1.0公里", AMapUtil.getFriendlyLength(1000));
        assertEquals("9.9公里", AMapUtil.getFriendlyLength(9999));
        assertEquals("10公里", AMapUtil.getFriendlyLength(10000));
    }

    @Test
    public void overlayBoundsHoldEveryPointAndRemoveTakesItOff() {
        Context context = RuntimeEnvironment.getApplication();
        AMap map = new MapView(context).getMap();
        LatLonPoint start = new LatLonPoint(30.0, 120.0);
        LatLonPoint end = new LatLonPoint(30.5, 120.2);
        // The middle point holds both the lowest latitude (29.8) and the highest longitude
        // (120.6). The bounds therefore come out as southwest (29.8, 120.0) and northeast (30.5,
        // 120.6).
        DriveStep step = new DriveStep(Arrays.asList(start, new LatLonPoint(29.8, 120.6), end));
        WalkRouteOverlay overlay = new WalkRouteOverlay(context, map, new DrivePath(100, 10, Arrays.asList(step)), start, end);
        LatLngBounds bounds = overlay.getLatLngBounds();
        assertEquals(29.8, bounds.southwest.latitude, 0);
        assertEquals(120.0, bounds.southwest.longitude, 0);
        assertEquals(30.5, bounds.northeast.latitude, 0);
        assertEquals(120.6, bounds.northeast.longitude, 0);

        overlay.addToMap();
        overlay.zoomToSpan();
        // zoomToSpan centres the camera on the bounds: (29.8 + 30.5) / 2 = 30.15 and (120.0 +
        // 120.6) / 2 = 120.3.
        assertEquals(30.15, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(120.3, map.getCameraPosition().target.longitude, 1e-9);
        overlay.removeFromMap();
        // After removeFromMap the map holds no markers and no polylines from the overlay.
        assertEquals(0, com.amap.api.maps2d.MapProbe.markers(map).size());
        assertEquals(0, com.amap.api.maps2d.MapProbe.polylines(map).size());
    }
}
