// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls.
package com.mjzuo.location.location;

import com.mjzuo.location.bean.Latlng;

public interface IGeocoding {
    interface ISiLoResponseListener {
        void onSuccess(Latlng latlng);

        void onFail(String msg);
    }
}
