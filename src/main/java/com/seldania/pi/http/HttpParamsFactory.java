/*
 * Lazily creates one shared factory that wraps maps into OkGo HttpParams or org.json JSONObject
 * values.
 */
package com.seldania.pi.http;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

import java.util.Map;

public class HttpParamsFactory {
    private static HttpParamsFactory INSTANCE;
    public static HttpParamsFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpParamsFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpParamsFactory();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Application app) {
        app.getApplicationContext();

    }

    public JSONObject toJsonObject(Map map){
        return new JSONObject(map);
    }

    public HttpParams createParams() {
        return new HttpParams();
    }

    /**
     * Builds from an empty map, so the result serializes as {}.
     */
    public JSONObject createEmptyJson() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        return new JSONObject(map);
    }

    /**
     * Copies every string entry of the map into fresh params in a single put call.
     */
    public HttpParams createParamsFrom(ArrayMap<String, String> map) {
        HttpParams httpParams = createParams();
        httpParams.put(map, true);
        return httpParams;
    }
}
