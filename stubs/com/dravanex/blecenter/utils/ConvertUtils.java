/*
 * Stand-in for the scale SDK's conversion helpers, which can't be had: only the member that the
 * plug-in calls.
 */
package com.dravanex.blecenter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ConvertUtils {

    /**
     * The value as text with exactly {@code scale} decimals, rounded half up, with a '.' whatever
     * the default locale: 15 at 2 gives "15.00".
     */
    public static String splitDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
