// Stand-in for ImmersionBar's OSUtils under its shrunk name (com.gyf.immersionbar.l): tells the
// vendor systems apart by their build properties.
package com.gyf.immersionbar;

import android.os.Build;
import android.text.TextUtils;

public class l {

    /** Flyme (Meizu). */
    public static boolean j() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /** MIUI (Xiaomi). */
    public static boolean l() {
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
