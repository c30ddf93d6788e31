/*
 * Turns a target coordinate into a readable distance from the device's last known location.
 * getDistance filters out sentinel and near-zero coordinates, then distance measures with the
 * Baidu DistanceUtil and formats metres or whole kilometres.
 */
package com.seldania.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.math.BigDecimal;

public class BaiduMapUtil {
    /**
     * Returns noactualuserdata when the target or the current location is the (-1, -1) sentinel or
     * both target coordinates lie in (-5, 0); otherwise formats the distance to the current location.
     */
    public static String getDistance(double lat, double lon, String noactualuserdata) {
        if (lat == -1 && lon == -1) {
            return noactualuserdata;
        }
        // Zero defaults are used only if no location object comes back; a real location's values
        // replace them.
        double myLatitude = 0.0;
        double myLongtitude = 0.0;
        XYLocation localLocation = LocationUtil.getInstance().getLocation();
        if (localLocation != null) {
            myLatitude = localLocation.getLatitude();
            myLongtitude = localLocation.getLongitude();
        }
        if (myLatitude == -1 && myLongtitude == -1) {
            return noactualuserdata;
        }
        LatLng point = new LatLng(lat, lon);
        LatLng myPoint = new LatLng(myLatitude, myLongtitude);
        // Points with both coordinates just below zero are treated as having no real data, like
        // the sentinel.
        if (lat < 0 && lat > -5 && lon < 0 && lon > -5) {
            return noactualuserdata;
        }
        return distance(point, myPoint,noactualuserdata);
    }

    public static String distance(LatLng point0, LatLng point1, String noactualuserdata) {
        double distance = DistanceUtil.getDistance(point0, point1);
        BigDecimal bigDecimal = new BigDecimal(distance);
        // Rounds half up to whole metres, so 1499.5 becomes "1500" and is parsed back as an
        // integer value.
        distance = Integer.valueOf(
                bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        if (distance > 1000) {
            // Kilometres are truncated, not rounded: 1999 m gives 1.999, cast to 1, then printed
            // as "1.0 公里". Exactly 1000 m falls through to the metre branch.
            return (double) ((int) (distance / 1000)) + " 公里";
        } else if (distance < 0) {
            return noactualuserdata;
        } else {
            return (int) distance + " 米";
        }
    }
}
