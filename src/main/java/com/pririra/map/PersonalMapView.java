/*
 * Bridges an AMap 2D map into React Native as a native view: it places avatar markers, centres on
 * a typed city name, plans a driving route between two points and reports the map centre back to
 * JavaScript as device events. createViewInstance builds the map, starts a one-shot location
 * request and registers this object as location source, camera listener, geocode listener and
 * route listener. The React props then push data in, while the SDK callbacks push positions out.
 * The map, the last camera centre and a static React context are shared by all of these, so
 * createViewInstance must run before any prop setter or callback. Position events are strings of
 * the form "longitude,latitude,tag".
 */
package com.pririra.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.pririra.bean.MapInfoBean;
import com.pririra.personal.MainActivity;
import com.pririra.personal.R;
import com.pririra.utils.AMapUtil;
import com.pririra.utils.GlideCircleTransform;
import com.pririra.utils.LoggerOrder;
import com.pririra.utils.WalkRouteOverlay;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is both the view manager and the listener for every SDK callback it implements;
 * createViewInstance reassigns mapView, aMap and the search objects, so these fields always refer
 * to the most recently created view.
 */
public class PersonalMapView extends SimpleViewManager<MapView> implements  LocationSource,AMapLocationListener,AMap.OnCameraChangeListener,GeocodeSearch.OnGeocodeSearchListener,PoiSearch.OnPoiSearchListener
        ,RouteSearch.OnRouteSearchListener{


    /**
     * Returned by getName, so this is the component name JavaScript uses to find the view.
     */
    private static final String PERSONAL_MAP_VIEW = "PersonalMapView";
    private final String TAG = PERSONAL_MAP_VIEW;
    /**
     * Event names emitted to JavaScript: EVENT_RECEIVE_MAP carries a position string,
     * EVENT_RECEIVE_MAP_ID carries a clicked marker's id and CLICK_LOCATION is sent from activate.
     */
    private final String EVENT_RECEIVE_MAP = "EVENT_RECEIVE_MAP";
    private final String EVENT_RECEIVE_MAP_ID = "EVENT_RECEIVE_MAP_ID";
    private final String CLICK_LOCATION = "CLICK_LOCATION";
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Set in activate and cleared in deactivate; while set, location fixes are forwarded to it so
     * the map can draw its own-location dot.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    private GeocodeSearch geocoderSearch;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Written by every onCameraChange step and read by onCameraChangeFinish, which uses these
     * rather than its own argument.
     */
    private double latitude;
    private double longitude;
    private MapView mapView;
    private AMap aMap;
    /**
     * Every marker parsed in pointAnnotationArray is appended here, and nothing in this class
     * removes entries.
     */
    private List<MapInfoBean> latLngList = new ArrayList<>();
    /**
     * Static so the anonymous listeners can reach it; each emit goes through it, so an event fired
     * before createViewInstance has run would find it null.
     */
    public static ThemedReactContext themedReactContext;
    BitmapDescriptor bitmapDescriptorThis;
    /**
     * Third field of position event strings: LOCATION marks the first camera settle, CENTER_POINT
     * later settles and geocoded cities, LOCATION_BTN_CLICK the activate event.
     */
    private final String CENTER_POINT = "centerPoint";
    private final String LOCATION = "location";

    private final String LOCATION_BTN_CLICK = "location_btn_click";
    /**
     * Stays false until the first onCameraChangeFinish, which flips it so that only that first
     * settle is tagged LOCATION.
     */
    private boolean isFirstGPS = false;
    /**
     * Centre saved at the first camera settle and sent on each activate; both are 0.0 if activate
     * runs before any settle.
     */
    private double recordLongitude;
    private double recordLatitude;

    private RouteSearch routeSearch;



    /**
     * Each element is expected to look like {NativeMap:{latitude, longitude, icon_url,
     * master_id}}; every element becomes a MapInfoBean plus a marker.
     */
    @ReactProp(name = "pointAnnotationArray")
    public void pointAnnotationArray(final MapView view, @Nullable ReadableArray latList) {

        Log.d(TAG,"latList="+ latList);
        if (latList == null) {
            return;
        }

        for (int i = 0; i < latList.size(); i++) {

            try {
                ReadableMap readableMap = latList.getMap(i);
                // The ReadableMap is reparsed from its string form so that org.json getters can be
                // used; getString also accepts numeric values, so a latitude of 39.9 arrives as
                // "39.9" and parses back to 39.9.
                JSONObject jsonObject = new JSONObject(readableMap.toString());

                JSONObject info = jsonObject.getJSONObject("NativeMap");
                String latitude = info.getString("latitude");
                String longitude = info.getString("longitude");
                String iconUrl = info.getString("icon_url");
                int infoId = info.getInt("master_id");

                MapInfoBean mapInfoBean = new MapInfoBean();
                mapInfoBean.setLatitude(Double.parseDouble(latitude));
                mapInfoBean.setLongitude(Double.parseDouble(longitude));
                mapInfoBean.setUserID(infoId);
                mapInfoBean.setIcon_url(iconUrl);
                latLngList.add(mapInfoBean);

                // Markers are added on each prop update without removing earlier ones, so sending
                // the same array twice draws every marker twice.
                addMarker(view.getMap(), mapInfoBean.getLatitude(), mapInfoBean.getLongitude(), mapInfoBean.getUserID(),mapInfoBean.getIcon_url());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

}

    @ReactProp(name = "cityName")
    public void cityName(final MapView view, @Nullable String cityName) {
        LoggerOrder.d("PersonalMapView", "***cityName: " + cityName);
        // Null and empty names are rejected inside getLatlon.
        getLatlon(cityName);
    }

    @ReactProp(name = "mapLocation")
    public void mapLocation(final MapView view, boolean isLocation) {
        LoggerOrder.d("PersonalMapView", "isLocation=" + isLocation);
        // Only true triggers a fix, and false is ignored; because the client is set to one fix per
        // start, each true value requests one fresh position.
        if (mLocationClient != null && isLocation) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Element 0 is the start and element 1 the end; any further elements are parsed but ignored.
     */
    @ReactProp(name = "driveRouteArray")
    public void driveRouteArray(final MapView view, @Nullable ReadableArray pointList) {

        Log.d(TAG,"driveRouteArray pointList="+ pointList);
        if (pointList == null) {
            return;
        }

        double start_longitude =  0;
        double start_latitude =  0;
        double end_longitude =  0;
        double end_latitude =  0;

        // If the array has one element, or a point fails to parse, that point keeps the initial 0
        // for both coordinates.
        for (int i = 0; i < pointList.size(); i++) {

            try {
                ReadableMap readableMap = pointList.getMap(i);
                JSONObject jsonObject = new JSONObject(readableMap.toString());

                JSONObject info = jsonObject.getJSONObject("NativeMap");
                String longitude = info.getString("longitude");
                String latitude = info.getString("latitude");
                if (i == 0){
                    start_longitude = Double.parseDouble(longitude);
                    start_latitude = Double.parseDouble(latitude);
                }else if (i == 1){
                    end_longitude = Double.parseDouble(longitude);
                    end_latitude = Double.parseDouble(latitude);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // LatLonPoint takes latitude first, the reverse of the JSON read order above.
        mStartPoint = new LatLonPoint(start_latitude, start_longitude);
        mEndPoint = new LatLonPoint(end_latitude, end_longitude);

        // Start and end markers are drawn at once, while the route itself arrives later in
        // onDriveRouteSearched.
        setfromandtoMarker();
        initPathPlan();
        // The camera centres on the start now; when the route result comes back, the overlay zooms
        // to fit the whole path.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(start_latitude, start_longitude)));

    }

    @Nonnull
    @Override
    public MapView createViewInstance(@Nonnull ThemedReactContext reactContext) {

        Log.d(TAG,"MapView createViewInstance");

        // Must be assigned before location() and the search objects below, which all use this
        // context.
        themedReactContext = reactContext;

        mapView = new MapView(reactContext);
        // The map view is created with a Bundle held by MainActivity rather than one passed in
        // here.
        mapView.onCreate(MainActivity.bundle);
        aMap = mapView.getMap();

        UiSettings mUiSettings = aMap.getUiSettings();
        // mListener is set only in activate, which the map calls for this source once my-location
        // is enabled. onLocationChanged skips it while it is null.
        aMap.setLocationSource(this);

        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。

        aMap.setMyLocationEnabled(true);

        // Starts the first one-shot fix; its callback moves the camera, which in turn produces the
        // first camera-settle event.
        location();


        /**
         * 开启地图的自小蓝点定位
         */
        aMap.getUiSettings().setMyLocationButtonEnabled(true);



        aMap.setMyLocationEnabled(true);

        // Kept for reverse geocoding on each camera settle; forward geocoding in getLatlon uses
        // its own GeocodeSearch.
        geocoderSearch = new GeocodeSearch(reactContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Camera moves from any cause, including code in this class, reach onCameraChange and
        // onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

        routeSearch = new RouteSearch(themedReactContext);
        routeSearch.setRouteSearchListener(this);

        //去除缩放的按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        return mapView;
    }

    @Nonnull
    @Override
    public String getName() {
        return PERSONAL_MAP_VIEW;
    }


    /**
     * Each call adds a new pair of markers with the start and end drawables; earlier pairs are not
     * removed here.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.start))
        );

        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end))
        );
    }

    /**
     * Uses mStartPoint and mEndPoint, so it must follow their assignment; the query passes no
     * passed-by points, no avoid areas and an empty avoid-road, and the result arrives in
     * onDriveRouteSearched.
     */
    private void initPathPlan() {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    /**
     * The user id is stored in the marker's period so the click handler can read it back. The
     * marker is only added once its icon loads in setGeniusIcon, so a failed load leaves no
     * marker.
     */
    private void addMarker(AMap aMap, double latitude, double longitude, final int userID,String icon_url) {
        Log.d(TAG,"** latitude="+latitude+"   longitude="+longitude);
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.visible(true);
        options.period(userID);
        options.draggable(false);
        setGeniusIcon(options,icon_url);

        // 设置一个监听marker的事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                LoggerOrder.d(TAG, "marker.getId()=" + marker.getPeriod());
                PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(EVENT_RECEIVE_MAP_ID, marker.getPeriod());
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs after the id is emitted.
                return false;
            }
        });
    }

    /**
     * 初始化定位
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(themedReactContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        // With one-shot mode set below, each startLocation call yields a single callback rather
        // than a stream of fixes.
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //是否只定位一次
        mLocationOption.setOnceLocation(true);
        //是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored; an error code of 0 means success, and any other code is only
        // logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息

                // 定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

                aMapLocation.getAddress();   //地址
                aMapLocation.getCountry();   //国家信息
                aMapLocation.getProvince();  //省信息
                aMapLocation.getCity();  //城市信息


                aMapLocation.getDistrict();   //城区信息

                aMapLocation.getStreet();   //街道信息
                aMapLocation.getStreetNum();  //街道门牌号信息
                aMapLocation.getCityCode();    //城市编码
                aMapLocation.getAdCode();      //地区编码



                // The zoom is set first and the centre second, both as instant moves; each move
                // ends in onCameraChangeFinish, which emits the new centre to JavaScript.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                // Null until the map calls activate, so an early fix moves the camera but is not
                // handed to the map's location layer.
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }

                StringBuffer sb = new StringBuffer();

                sb.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince()+ aMapLocation.getDistrict() + aMapLocation.getStreet()
                        + aMapLocation.getStreetNum());

                Log.d(TAG, "定位信息:" + sb.toString());

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Log.d(TAG, "定位失败");
            }
        }

    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        // Fires repeatedly while the camera moves; the final stored values are what the settle
        // handler reports.
        Log.d(TAG, "拖动地图 changeCenterMarker 经度" + cameraPosition.target.longitude + "   纬度：" + cameraPosition.target.latitude);
        longitude = cameraPosition.target.longitude;
        latitude = cameraPosition.target.latitude;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        Log.d(TAG, "拖动地图 Finish longitude=" + longitude + "   latitude=" + latitude);

        // For example, a first settle at longitude 116.4 and latitude 39.9 emits
        // "116.4,39.9,location" and records those values; later settles emit "...,centerPoint".
        if (!isFirstGPS) {
            isFirstGPS = true;
            PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_RECEIVE_MAP, String.valueOf(longitude) + "," + String.valueOf(latitude) + "," + LOCATION);
            recordLongitude = longitude;
            recordLatitude = latitude;

        } else {
            PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_RECEIVE_MAP, String.valueOf(longitude) + "," + String.valueOf(latitude) + "," + CENTER_POINT);
        }
        // Every settle, including those caused by code, starts an asynchronous reverse-geocode
        // request whose result is only logged.
        getAddressByLatlng(longitude, latitude);
    }


    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(double longitude, double latitude) {
        //设置异步逆地理编码请求
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        // The reply goes to onRegeocodeSearched because this object was registered as the listener
        // in createViewInstance.
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * The map calls this when the location layer becomes active; besides storing the listener, it
     * reports the recorded first-settle centre to JavaScript.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

        mListener = onLocationChangedListener;
        LoggerOrder.d(TAG, "点击定位事件 activate");
        PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(CLICK_LOCATION, String.valueOf(recordLongitude) + "," + String.valueOf(recordLatitude) + "," + LOCATION_BTN_CLICK);

    }

    @Override
    public void deactivate() {

        // After this, fixes still move the camera but are no longer passed to the map's location
        // layer.
        mListener = null;
        LoggerOrder.d(TAG, "点击定位事件 deactivate");

    }

    /**
     * Forward geocoding results are handled by the anonymous listener in getLatlon, so this one
     * stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the success code checked by every search callback in this class; the address is
        // only logged.
        if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            Log.d(TAG,"查询经纬度对应详细地址：\n" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }

    }


    /**
     * The result's query is compared with the stored query so that a reply to a different request
     * is dropped; matching items are only logged.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Log.d(TAG,"rCode=" + rCode);
        if (rCode == 1000){
            if (poiResult != null && poiResult.getQuery() != null){
                if (poiResult.getQuery().equals(query)){
                    //是否是同一条
                    this.poiResult = poiResult;
                    List<PoiItem> items = this.poiResult.getPois();
                    this.poiResult.getSearchSuggestionCitys();
                    this.poiResult.getSearchSuggestionKeywords();
                    for (PoiItem poiItem:items) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = poiItem.getTitle();
                        String address = poiItem.getSnippet();
                        String addressText = poiItem.getCityName()+poiItem.getDistance()+address;
                        Log.d(TAG,"***addressText=" + addressText);
                    }

                }
            }else {
                Log.d(TAG, "无搜索结果");
            }
        }else {
            Log.d(TAG, "错误码: " + rCode);
        }

}

    /**
     * Both are read in onPoiSearched.
     */
    private PoiResult poiResult;
    private PoiSearch.Query query;
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LoggerOrder.d("PersonalMapView", "onPoiItemSearched: ");
    }
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        LoggerOrder.d("PersonalMapView", "onBusRouteSearched: ");
    }
    /**
     * Only the first returned path is drawn; a non-1000 code, a null result or an empty path list
     * leaves the map unchanged.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        LoggerOrder.d("PersonalMapView", "onDriveRouteSearched errorCode: " + errorCode);
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths()
                            .get(0);
                    WalkRouteOverlay driveRouteOverlay = new WalkRouteOverlay(
                            themedReactContext, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    // The overlay is cleared before it is added, then zoomed to fit the path, and
                    // its per-step node icons are hidden.
                    driveRouteOverlay.removeFromMap();
                    driveRouteOverlay.addToMap();
                    driveRouteOverlay.zoomToSpan();
                    driveRouteOverlay.setNodeIconVisibility(false);

                    //路线时间和路程
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                }

            }
        }

}
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        LoggerOrder.d("PersonalMapView", "onWalkRouteSearched: ");
    }
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        LoggerOrder.d("PersonalMapView", "onRideRouteSearched: ");
    }




    /**
     * 根据输入内容, 编号坐标
     */
    private void getLatlon(final String name) {
        // A whitespace-only name passes this check and is trimmed to an empty string before the
        // query.
        if (null == name || name.equals("")) {
            return;
        }
        // Each call creates its own GeocodeSearch with an inline listener, separate from the field
        // used for reverse geocoding.
        GeocodeSearch geocoderSearch = new GeocodeSearch(themedReactContext);
        //地理编码监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only the first candidate address is used; the camera moves there and the centre
                // is emitted with the CENTER_POINT tag.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        final double latitude = address.getLatLonPoint().getLatitude();//纬度
                        final double longitude = address.getLatLonPoint().getLongitude();//经度

                        String adcode = address.getAdcode();//区域编码

                        LoggerOrder.d("地理编码", adcode + "");
                        LoggerOrder.d("纬度latitude", latitude + "");
                        LoggerOrder.d("经度longititude", longitude + "");
                        // This move also ends in onCameraChangeFinish, so JavaScript receives a
                        // second position event for the same place.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                        PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit(EVENT_RECEIVE_MAP, String.valueOf(longitude) + "," + String.valueOf(latitude) + "," + CENTER_POINT);

                    } else {
                        LoggerOrder.d(TAG, "地址名出错");
                    }

                }
            }
        });

        GeocodeQuery query = new GeocodeQuery(name.trim(), "29");
        //第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);
    }


    /**
     * Loads the icon with Glide, crops it to a circle, scales it to a 32 dp square, then adds the
     * marker. Markers therefore appear in the order their images finish loading, not in array
     * order.
     */
    public void setGeniusIcon(final MarkerOptions markerOption, String icon_url) {

        Glide.with(themedReactContext)
                .load(icon_url)
                .asBitmap()
                .centerCrop()
                .transform(new GlideCircleTransform(themedReactContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure no icon is set and no marker is added, so that user is left
                        // off the map.
                        super.onLoadFailed(e, errorDrawable);
                        LoggerOrder.d("PersonalMapView", "@@ onLoadFailed");
                    }


                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        LoggerOrder.d("PersonalMapView", "@@ onResourceReady");

                        // Overwritten on every load; each marker gets its own descriptor at the
                        // moment its load finishes.
                        bitmapDescriptorThis = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(resource
                                        , DisplayUtil.dip2px(themedReactContext, 32)
                                        , DisplayUtil.dip2px(themedReactContext, 32), true));

                        markerOption.icon(bitmapDescriptorThis);
                        // markerOption is the instance captured from addMarker, so the user id
                        // stored in period reaches the added marker.
                        aMap.addMarker(markerOption);
                    }

                });

    }

}
