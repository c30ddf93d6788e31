package com.seldania.utils.device;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection).
 */
public class SystemProperty {

    private final Context context;

    public SystemProperty(Context context) {
        this.context = context;
    }

    /**
     * The property's value, "" when it is not set.
     */
    public String getOrThrow(String key) throws Exception {
        ClassLoader loader = context.getClassLoader();
        Class<?> properties = loader.loadClass("android.os.SystemProperties");
        Method get = properties.getMethod("get", String.class);
        return (String) get.invoke(properties, key);
    }

    /**
     * Like getOrThrow, but null when the property cannot be read.
     */
    public String get(String key) {
        try {
            return getOrThrow(key);
        } catch (Exception e) {
            return null;
        }
    }
}
