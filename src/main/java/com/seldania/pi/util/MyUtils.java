/*
 * Gives a 50 ms vibration through the system vibrator service, and does nothing when that service
 * is null.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short haptic feedback.
 */
public class MyUtils {

    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
