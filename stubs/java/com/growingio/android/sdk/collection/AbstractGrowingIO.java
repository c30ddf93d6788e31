// Stand-in for GrowingIO's tracker (com.growingio.android.sdk.collection.AbstractGrowingIO), as
// AnalyticsHelper calls it. Analytics only: every call does nothing.
package com.growingio.android.sdk.collection;

import android.app.Activity;

import org.json.JSONObject;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
    }

    public void clearUserId() {
    }

    /**
     * GrowingIO queues the named event for upload; this stub drops it.
     */
    public void track(String event) {
    }

    public void track(String event, JSONObject variables) {
    }

    public void setPeopleVariable(String key, String value) {
    }

    public void setPeopleVariable(String key, int value) {
    }

    public void setPeopleVariable(JSONObject variables) {
    }

    public void setPageVariable(Activity activity, String key, String value) {
    }
}
