// Stand-in for AMap search's geocoding answer (com.amap.api.services.geocoder.GeocodeResult): the
// places found for the query, none when it names no known place.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
