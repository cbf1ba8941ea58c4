// Stand-in for the Baidu location SDK (com.baidu.location), a host service (GPS/network location),
// written from the project's calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
