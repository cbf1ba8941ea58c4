// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls. There is no GPS here: start() reports
// the fixed test position (TestPosition) on the main thread.
package com.mjzuo.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mjzuo.location.bean.Latlng;
import com.mjzuo.location.location.GoogleGeocoding;
import com.mjzuo.location.location.IGeocoding;

public class GeocodingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IGeocoding.ISiLoResponseListener listener;

    public GeocodingManager(Context context, GeoOption option) {
    }

    public void start(final IGeocoding.ISiLoResponseListener responseListener) {
        listener = responseListener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Latlng position = TestPosition.get();
                listener.onSuccess(new Latlng(position.getLatitude(), position.getLongitude()));
            }
        });
    }

    public void stop() {
        listener = null;
    }

    public static class GeoOption {
        int geoType;
        GoogleGeocoding.SiLoOption option;

        public GeoOption setGeoType(int geoType) {
            this.geoType = geoType;
            return this;
        }

        public GeoOption setOption(GoogleGeocoding.SiLoOption option) {
            this.option = option;
            return this;
        }
    }
}
