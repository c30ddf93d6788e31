// Stand-in for AMap search's geocoder (com.amap.api.services.geocoder.GeocodeSearch), which asks
// AMap's server. Here the places are the app's own table, the asset json/province_loc.json
// (provinces, each with its cities or districts and their latitude and longitude). A query's text
// (its city, if given, before its name) names a place when it holds a province's name and one of
// that province's places; the place named last in the text wins. The answer comes on the main
// thread through the listener, with code 1000: that place, or an empty list when none is named.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final int OK = 1000;

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = (query.city == null ? "" : query.city + " ") + query.locationName;
        handler.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            JSONObject place = find(text);
            if (place != null) {
                found.add(new GeocodeAddress(new LatLonPoint(place.optDouble("lat"), place.optDouble("lng"))));
            }
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), OK);
        });
    }

    private JSONObject find(String text) {
        JSONObject best = null;
        int bestAt = -1;
        JSONArray provinces = table();
        for (int p = 0; p < provinces.length(); p++) {
            JSONObject province = provinces.optJSONObject(p);
            if (!text.contains(province.optString("name"))) continue;
            JSONArray places = province.optJSONArray("cityList");
            for (int c = 0; places != null && c < places.length(); c++) {
                int at = text.lastIndexOf(places.optJSONObject(c).optString("name"));
                if (at > bestAt) {
                    best = places.optJSONObject(c);
                    bestAt = at;
                }
            }
        }
        return best;
    }

    private JSONArray table() {
        try (InputStream in = context.getAssets().open("json/province_loc.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new JSONArray(bytes.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("the place table json/province_loc.json can't be read", e);
        }
    }
}
