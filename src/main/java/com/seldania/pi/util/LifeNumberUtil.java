package com.seldania.pi.util;

/**
 * The life number (master code) of a birthday.
 */
public class LifeNumberUtil {

    /**
     * The digits of the birthday added up again and again until one digit is left, e.g.
     * "19900101": 1+9+9+0+0+1+0+1 = 21, 2+1 = 3. Characters that are not digits are skipped.
     */
    public static int getMasterCode(String birthday) {
        int sum = 0;
        for (int i = 0; i < birthday.length(); i++) {
            char c = birthday.charAt(i);
            if (c >= '0' && c <= '9') {
                sum += c - '0';
            }
        }
        while (sum > 9) {
            int next = 0;
            while (sum > 0) {
                next += sum % 10;
                sum /= 10;
            }
            sum = next;
        }
        return sum;
    }
}
