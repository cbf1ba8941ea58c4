// Stand-in for the Baidu map SDK (com.baidu.mapapi), a host service, written from the project's calls:
// the map keeps its state (my location, camera, markers) and draws nothing: a marker icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
