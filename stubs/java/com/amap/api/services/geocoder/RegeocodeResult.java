// Stand-in for AMap search's reverse-geocoding answer (com.amap.api.services.geocoder.RegeocodeResult):
// only a type of the listener's callback here, as the app asks for no reverse geocoding.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
