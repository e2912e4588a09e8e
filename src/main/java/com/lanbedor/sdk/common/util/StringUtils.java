/*
 * Emptiness checks that accept null, and masking for account names.
 */
package com.lanbedor.sdk.common.util;

/**
 * Text helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Unlike isEmpty, text made only of whitespace counts here: "  " is blank but not empty.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Keeps the first 3 and last 4 characters, so "13812345678" becomes "138****5678".
     */
    public static String formatAccountName(String accountName) {
        // Needs at least 4 characters, or substring throws StringIndexOutOfBoundsException; null
        // throws NullPointerException.
        return accountName.substring(0, 3) + "****" + accountName.substring(accountName.length() - 4);
    }
}
