// Stand-in for AMap search's GeocodeQuery: the served search SDK answers 1804 here (no AMap web service).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
