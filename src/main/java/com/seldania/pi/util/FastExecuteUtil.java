/*
 * Throttles repeated conversation actions, returning true when called within 800 ms of the last
 * call that returned false.
 */
package com.seldania.pi.util;

public class FastExecuteUtil {

    private static long conversationsLastTime;

    public static boolean isConversationsFast() {
        long time = System.currentTimeMillis();
        long timeD = time - conversationsLastTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        conversationsLastTime = time;
        return false;
    }

}
