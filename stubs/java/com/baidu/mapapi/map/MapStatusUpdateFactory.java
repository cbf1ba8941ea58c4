// Stand-in for the Baidu map SDK (com.baidu.mapapi), a host service, written from the project's calls:
// the map keeps its state (my location, camera, markers) and draws nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
