// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls.
package com.mjzuo.location.regelocation;

import com.mjzuo.location.bean.Latlng;

public interface IReGe {
    interface IReGeListener {
        void onSuccess(int type, Latlng latlng);

        void onFail(int type, String msg);
    }
}
