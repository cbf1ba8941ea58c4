/*
 * Configures a Baidu location client in the constructor; fixes then arrive through
 * onReceiveLocation once startLocation has been called.
 */
package com.galnovex.cyximextendlib.ui.baidu.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galnovex.cyximextendlib.core.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 百度定位：定位成功后把地址与经纬度写入 LocationEvent 并发出
 */
public class BDLocationUtils implements BDLocationListener {

    public LocationClient mLocationClient;

    public BDLocationUtils(Context context) {
        // Uses the application context, so the client does not keep the passed-in activity alive.
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Requests bd09ll coordinates, and address text so that getAddrStr has something to
        // return.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(this);
    }

    public void startLocation() {
        mLocationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null result posts nothing and leaves the previous values in place.
        if (location == null) {
            return;
        }
        LocationEvent.ADDRESTR = location.getAddrStr();
        LocationEvent.LONGITUDE = location.getLongitude();
        LocationEvent.LATITUDE = location.getLatitude();
        // Posted only after the fields are written, so a subscriber reading them sees this fix.
        EventBus.getDefault().post(new LocationEvent());
    }
}
