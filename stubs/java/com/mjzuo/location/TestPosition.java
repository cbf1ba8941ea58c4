// Stand-in for the mjzuo location library (com.mjzuo.location), a host service (device location and
// address lookup), written from the project's calls: the fixed test position, from the setting
// "dms.testLocation" (a system property "latitude,longitude,city,district,place"; default
// 39.9087,116.3975,北京市,东城区,天安门).
package com.mjzuo.location;

import com.mjzuo.location.bean.Latlng;

final class TestPosition {
    private static final String DEFAULT_POSITION = "39.9087,116.3975,北京市,东城区,天安门";

    private TestPosition() {
    }

    static Latlng get() {
        String[] parts = System.getProperty("dms.testLocation", DEFAULT_POSITION).split(",");
        Latlng latlng = new Latlng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        latlng.setCity(parts.length > 2 ? parts[2].trim() : "");
        latlng.setSublocality(parts.length > 3 ? parts[3].trim() : "");
        latlng.setName(parts.length > 4 ? parts[4].trim() : "");
        return latlng;
    }
}
