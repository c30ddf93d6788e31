/*
 * Forwards app analytics calls to the shared GrowingIO instance through static one-line wrappers.
 * These set and clear the user id, track events with or without variables, and set user and page
 * variables. String maps are first copied into a JSONObject. reportUserProfile turns a SelfEntity
 * into such a map and then hands it to setUserProperties.
 */
package com.seldania.pi.analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.seldania.pi.data.model.SelfEntity;

import org.json.JSONObject;

public class AnalyticsHelper {
    public static void login(final String userId) {
        AbstractGrowingIO.getInstance().setUserId(userId);
    }

    public static void trackEvent(String event) {
        AbstractGrowingIO.getInstance().track(event);
    }

    public static void logout() {
        AbstractGrowingIO.getInstance().clearUserId();
    }

    /**
     * Copies every entry into a JSONObject before tracking. Any exception is swallowed, so the
     * event is silently dropped; this includes a JSONException from put and a NullPointerException
     * when params is null.
     */
    public static void trackEventWithParams(String event, ArrayMap<String, String> params) {
        try {
            JSONObject eventVariable = new JSONObject();
            for (String key : params.keySet()) {
                eventVariable.put(key, params.get(key));
            }
            AbstractGrowingIO.getInstance().track(event, eventVariable);
        } catch (Exception io) {
        }
    }

    public static void setUserIntProperty(String key, int value) {
        AbstractGrowingIO.getInstance().setPeopleVariable(key, value);
    }

    public static void setUserProperty(String key, String value) {
        AbstractGrowingIO.getInstance().setPeopleVariable(key, value);
    }

    /**
     * A null entity sends nothing. A value that comes back null, such as a missing education name,
     * is dropped by JSONObject.put, which removes the key instead of storing null.
     */
    public static void reportUserProfile(SelfEntity selfEntity, String thirdPlatform) {
        if (selfEntity != null) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("age_new", String.valueOf(selfEntity.getAge()));
            params.put("gender_new", SelfEntity.getGender(selfEntity.getSex()));
            params.put("education_new", selfEntity.getEducation_name());
            params.put("profession_new", selfEntity.getProfession_name());
            // Reports 是 (yes) when a phone is present and 否 (no) when it is null or empty.
            params.put("bind_phone_new", TextUtils.isEmpty(selfEntity.getPhone()) ? "否" : "是");
            if (!TextUtils.isEmpty(thirdPlatform)) {
                params.put("register_third_platform_new", thirdPlatform);
            }
            if (!TextUtils.isEmpty(selfEntity.getArea())) {
                // Area is split on semicolons. "A;B" gives province A and city B, and "A" gives
                // only the province. ";" splits to an empty array, which the length check below
                // skips.
                String[] areas = selfEntity.getArea().split(";");
                if (areas.length > 0) {
                    params.put("province_new", areas[0]);
                    if (areas.length > 1) {
                        params.put("city_new", areas[1]);
                    }
                }
            }
            setUserProperties(params);
        }
    }

    public static void setUserProperties(ArrayMap<String, String> properties) {
        try {
            JSONObject userVariable = new JSONObject();
            for (String key : properties.keySet()) {
                userVariable.put(key, properties.get(key));
            }
            AbstractGrowingIO.getInstance().setPeopleVariable(userVariable);
        } catch (Exception io) {

        }
    }

    public static void setPageProperty(Activity activity, String key, String value) {
        AbstractGrowingIO.getInstance().setPageVariable(activity, key, value);
    }
}
