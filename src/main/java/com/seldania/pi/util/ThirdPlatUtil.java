/*
 * Tells whether an app is installed by asking the package manager for a fixed package name's info.
 * Each public check names one package.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the payment apps a web page wants to open are installed.
 */
public class ThirdPlatUtil {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false. Other exceptions propagate.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
