package com.seldania.utils;

import android.os.SystemClock;

/**
 * Debouncing: each check answers true when the same kind of event came less than the given time
 * ago, and records the time of this one.
 */
public class ClickUtil {

    private static final long DOUBLE_CLICK_MS = 500;
    // No click yet: the first one is never fast, however early on the clock it comes.
    private static long lastClick = Long.MIN_VALUE / 2;
    private static long lastTokenError;
    private static long lastNetUnavailable;

    public static synchronized boolean isFastDoubleClick() {
        // The clock of input events, which the test host drives: it stands still while one click is handled.
        long now = SystemClock.uptimeMillis();
        // A handler that checks twice for one click (many do) asks again at the same instant.
        // A clock set back (a test's fresh clock) does not count as a fast click.
        boolean fast = now > lastClick && now - lastClick < DOUBLE_CLICK_MS;
        lastClick = now;
        return fast;
    }

    public static synchronized boolean isFastReceiveTokenError(int ms) {
        long now = System.currentTimeMillis();
        boolean fast = now >= lastTokenError && now - lastTokenError < ms;
        lastTokenError = now;
        return fast;
    }

    public static synchronized boolean isFastReceiveNetAvailable(int ms) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastNetUnavailable < ms;
        lastNetUnavailable = now;
        return fast;
    }
}
