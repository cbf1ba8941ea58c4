// Stand-in for the Baidu location SDK (com.baidu.location), a host service (GPS/network location),
// written from the project's calls. There is no GPS here: each fix is the
// fixed test position of the setting "dms.testLocation" (a system property
// "latitude,longitude,city,district,place", default 39.9087,116.3975,北京市,东城区,天安门), delivered
// on the main thread after start() and then every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_POSITION = "39.9087,116.3975,北京市,东城区,天安门";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = testLocation();
            if (!option.needAddress) {
                location.setAddrStr(null);
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    static BDLocation testLocation() {
        String[] parts = System.getProperty("dms.testLocation", DEFAULT_POSITION).split(",");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setRadius(10f);
        StringBuilder address = new StringBuilder();
        for (int i = 2; i < parts.length; i++) {
            address.append(parts[i].trim());
        }
        location.setAddrStr(address.toString());
        return location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(fix);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }
}
