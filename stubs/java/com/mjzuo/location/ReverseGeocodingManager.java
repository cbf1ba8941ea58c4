// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls. reGeToAddress() fills in the address:
// the test address for the fixed test position (TestPosition), else what the device's Geocoder
// knows; the listeners hear it on the main thread, or the failure when nothing is known.
package com.mjzuo.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.mjzuo.location.bean.Latlng;
import com.mjzuo.location.regelocation.IReGe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ReGeOption option;
    private final List<IReGe.IReGeListener> listeners = new ArrayList<>();

    public ReverseGeocodingManager(Context context, ReGeOption option) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.option = option == null ? new ReGeOption() : option;
    }

    public void addReGeListener(IReGe.IReGeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void reGeToAddress(final Latlng latlng) {
        Latlng test = TestPosition.get();
        String error = null;
        if (latlng == null) {
            error = "no position";
        } else if (latlng.getLatitude() == test.getLatitude() && latlng.getLongitude() == test.getLongitude()) {
            latlng.setCity(test.getCity());
            latlng.setSublocality(test.getSublocality());
            latlng.setName(test.getName());
        } else {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(latlng.getLatitude(), latlng.getLongitude(), 1);
                if (found == null || found.isEmpty()) {
                    error = "no address for this position";
                } else {
                    Address address = found.get(0);
                    latlng.setProvince(address.getAdminArea());
                    latlng.setCity(address.getLocality());
                    latlng.setSublocality(address.getSubLocality());
                    latlng.setName(address.getFeatureName());
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        }
        final String failure = error;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IReGe.IReGeListener listener : new ArrayList<>(listeners)) {
                    if (failure == null) {
                        listener.onSuccess(option.reGeType, latlng);
                    } else {
                        listener.onFail(option.reGeType, failure);
                    }
                }
            }
        });
    }

    public void stop() {
        listeners.clear();
    }

    public static class ReGeOption {
        int reGeType;
        boolean sn;
        boolean isLog;

        public ReGeOption setReGeType(int reGeType) {
            this.reGeType = reGeType;
            return this;
        }

        public ReGeOption setSn(boolean sn) {
            this.sn = sn;
            return this;
        }

        public ReGeOption setIslog(boolean isLog) {
            this.isLog = isLog;
            return this;
        }
    }
}
