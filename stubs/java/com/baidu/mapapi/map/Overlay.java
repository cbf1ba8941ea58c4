// Stand-in for the Baidu map SDK (com.baidu.mapapi), a host service, written from the project's calls:
// the map keeps its state (my location, camera, markers) and draws nothing: something put on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
