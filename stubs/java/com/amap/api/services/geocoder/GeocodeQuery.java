// Stand-in for AMap search's geocoding query (com.amap.api.services.geocoder.GeocodeQuery): the
// place's name and, optionally, the city it lies in.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
