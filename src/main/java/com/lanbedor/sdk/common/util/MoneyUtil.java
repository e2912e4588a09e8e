package com.lanbedor.sdk.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts travel as whole fen (cents); the screens show yuan.
 */
public class MoneyUtil {

    /**
     * For example "1234" gives "12.34" and "5" gives "0.05". Text that is no number throws
     * NumberFormatException.
     */
    public static String format(String cents) {
        return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
