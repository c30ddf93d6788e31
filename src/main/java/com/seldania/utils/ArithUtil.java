package com.seldania.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for prices and balances, done in BigDecimal so that 0.1 + 0.2 stays 0.3.
 */
public class ArithUtil {

    private static final int DIV_SCALE = 10;

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double div(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds to the given number of decimals, a tie going down: roundHalfDown(2.345, 2) is 2.34.
     */
    public static double roundHalfDown(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_DOWN).doubleValue();
    }
}
