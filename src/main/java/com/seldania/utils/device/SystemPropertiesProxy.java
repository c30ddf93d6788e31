package com.seldania.utils.device;

import android.content.Context;

/**
 * Static access to a system property; "" when it cannot be read.
 */
public class SystemPropertiesProxy {

    public static String get(Context context, String key) {
        String value = new SystemProperty(context).get(key);
        return value == null ? "" : value;
    }
}
