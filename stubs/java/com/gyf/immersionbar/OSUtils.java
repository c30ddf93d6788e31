// Stand-in for ImmersionBar's OSUtils: tells the vendor systems apart by their build properties.
package com.gyf.immersionbar;

import android.os.Build;
import android.text.TextUtils;

public class OSUtils {

    /** Flyme (Meizu) 4 or later; this stand-in counts any Flyme. */
    public static boolean isFlymeOS4Later() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /** MIUI (Xiaomi) 6 or later; this stand-in counts any MIUI. */
    public static boolean isMIUI6Later() {
        return !TextUtils.isEmpty(property("ro.miui.ui.version.name"));
    }

    private static String property(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
