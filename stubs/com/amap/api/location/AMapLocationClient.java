// Stand-in for AMap's AMapLocationClient (the SDK asks the device and AMap's servers). It takes the
// device's last known fix from Android's LocationManager, GPS first, then network, and hands it to
// the listener on the main looper as the SDK does; with no fix, an AMapLocation with error code 12.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Place;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        final AMapLocation location;
        if (fix == null) {
            location = new AMapLocation("lbs", 12, "定位失败，没有可用的位置信息");
        } else {
            location = new AMapLocation(fix);
            if (option.needAddress) {
                Place place = Place.nearest(fix.getLatitude(), fix.getLongitude());
                location.address = place.address;
                location.city = place.name;
                location.adCode = place.adcode;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }
}
