/*
 * Shows the device's position on a Baidu map and the matching street address, refreshed by a
 * location client that reports once per second. Setup takes the map from the view, turns on its
 * location layer, starts the client and adds click listeners. Each fix updates the location dot.
 * The first fix also centres the map and places a marker, and later fixes move that marker. The
 * map view follows the activity's resume, pause and destroy calls, and destroy also stops the
 * client and recycles the marker icon.
 */
package com.galnovex.cyximextendlib.ui.baidu.activity;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;

public class LocationActivity extends BaseActivity {
    @BindView(R2.id.bmapView)
    MapView mMapView;
    @BindView(R2.id.tv_address)
    TextView mAddressTv;
    private BaiduMap mBaiduMap;
    /**
     * Stays true until the first fix, so centring the camera and adding the marker happen once.
     */
    boolean isFirstLoc = true;
    private LocationClient mLocClient;
    private Marker mMarker;
    /**
     * Built when the activity is created and recycled in onDestroy, after which it cannot be drawn
     * again.
     */
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_marka_location);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_location;
    }

    @Override
    protected void initEventAndData() {
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // 配置定位图层
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Must run after mBaiduMap is assigned above, because initLocation enables the location
        // layer on it.
        initLocation();
        initListener();

    }

    private void initListener() {
        mBaiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                Toast.makeText(getActivity(),"点击定位图标",Toast.LENGTH_SHORT).show();
                // Returning true marks the tap as handled.
                return true;
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Toast.makeText(getActivity(),"点击Marker图标",Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    protected void initToolbar() {

    }

    public void initLocation(){
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        MyLocationListenner myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Without this the fixes carry no address, and the text view set in the listener gets
        // nothing useful.
        option.setIsNeedAddress(true);
        // Requests a fix every 1000 ms, and each fix calls onReceiveLocation.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Updates the location dot on every fix, not only the first.
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;

                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 20 gives a close street-level view around the first fix.
                builder.target(ll).zoom(20.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // If addMarker rejects the point, mMarker stays null and later fixes update only
                // the dot, because isFirstLoc is already false.
                addMarker(ll);
            }
            // The null check covers fixes that arrive when no marker was added.
            if(null!=mMarker){
                mMarker.setPosition(
                        new LatLng(location.getLatitude(),
                                location.getLongitude()));
            }
            mAddressTv.setText(location.getAddrStr());
        }

    }

    public void addMarker(LatLng latlog) {
        // A point where either coordinate is exactly 0 is dropped, e.g. (0, 116.4) adds no marker.
        if (latlog.latitude == 0 || latlog.longitude == 0){
            return;
        }
        MarkerOptions options = new MarkerOptions().position(latlog).yOffset(30)
                .icon(bitmapA).draggable(true);
        // The overlay is kept so later fixes can move it with setPosition.
        mMarker = (Marker) mBaiduMap.addOverlay(options);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmapA.recycle();
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }
}
