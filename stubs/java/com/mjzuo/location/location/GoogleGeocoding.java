// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls: the settings of the device-location
// source.
package com.mjzuo.location.location;

public class GoogleGeocoding {
    public static class SiLoOption {
        boolean gpsFirst;

        public SiLoOption setGpsFirst(boolean gpsFirst) {
            this.gpsFirst = gpsFirst;
            return this;
        }
    }
}
