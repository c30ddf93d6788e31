package com.seldania.utils;

/**
 * Debouncing: each check answers true when the same kind of event came less than the given time
 * ago, and records the time of this one.
 */
public class ClickUtil {

    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClick;
    private static long lastTokenError;
    private static long lastNetUnavailable;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < DOUBLE_CLICK_MS;
        lastClick = now;
        return fast;
    }

    public static synchronized boolean isFastReceiveTokenError(int ms) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastTokenError < ms;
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
