/*
 * Validates an ID card number. The constructor widens a 15-character input to 18 characters.
 * isValid then checks the digits and the check character, and that the embedded birth date is a
 * real calendar date within a fixed range. The result of isValid and the parsed birth date are
 * cached on the instance, so each instance is tied to one number.
 */
package com.lanbedor.mobsite.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p><b>功能描述：</b>身份证验证工具类</p>
 */
public final class IdCardValidator {

    /**
     * Lower bound for birth dates: a birth date on or before this instant fails isValid.
     */
    private static final Date MIN_BIRTH_DATE = new Date(-2209017600000l);

    /**
     * Indexed by the weighted digit sum modulo 11 to give the expected last character.
     */
    private static final char[] CHECK_CHARS =
            { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

    /**
     * Seventeen weights, one for each leading digit position.
     */
    private static final int[] CHECK_WEIGHTS =
            { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    private String idNumber;

    private Boolean validCache = null;

    private Date birthDate = null;

    public IdCardValidator(String idNumber) {
        if (idNumber != null) {
            idNumber = idNumber.trim();
            // A 15-character number gets "19" inserted after its first six characters, giving 17,
            // and then a computed check character, giving 18. Other lengths are kept as they are
            // and fail isValid unless they are 18.
            if (15 == idNumber.length()) {
                final StringBuilder buf = new StringBuilder(18);
                buf.append(idNumber.substring(0, 6)).append("19")
                        .append(idNumber.substring(6));
                buf.append(computeCheckChar(buf));
                idNumber = buf.toString();
            }
        }
        this.idNumber = idNumber;
    }

    /**
     * Multiplies each of the first 17 characters, taken as a digit value, by its weight, then
     * picks the character at sum % 11. The caller must supply at least 17 characters.
     */
    private static char computeCheckChar(final CharSequence idNumber) {
        int ai, i, wi, sum = 0;
        for (i = 0; i < 17; i++) {
            wi = CHECK_WEIGHTS[i];
            ai = idNumber.charAt(i) - '0';
            sum += wi * ai;
        }
        ai = sum % 11;
        return CHECK_CHARS[ai];
    }

    private Date parseBirthDate() {
        // Parses once and caches the date, then returns a copy so callers cannot change the cached
        // value.
        if (birthDate == null) {
            try {
                final String birth = getBirthDateDigits();
                birthDate = createDateFormat().parse(birth);
            } catch (final Exception ex) {
                throw new RuntimeException("身份证的出生日期无效");
            }
        }
        return new Date(birthDate.getTime());
    }

    private String getBirthDateDigits() {
        // Characters 6 to 13 hold the birth date as yyyyMMdd.
        return idNumber.substring(6, 14);
    }

    private static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyyMMdd");
    }

    public final boolean isValid() {
        if (validCache == null) {
            boolean b = idNumber != null && 18 == idNumber.length();
            // The loop stops as soon as b turns false, so non-digit characters end the scan early.
            for (int i = 0; b && i < 17; i++) {
                final char c = idNumber.charAt(i);
                b = b && c >= '0' && c <= '9';
            }
            try {
                // The comparison upper-cases the last character, so a trailing x matches X.
                b = b && computeCheckChar(idNumber) == Character.toUpperCase(idNumber.charAt(17));
                final Date birth = parseBirthDate();
                b = b && birth.before(new Date());
                b = b && birth.after(MIN_BIRTH_DATE);
                // SimpleDateFormat is lenient by default, so 19900230 parses to a day in March.
                // Formatting the date back and comparing it with the original digits rejects such
                // impossible dates.
                final String birthDigits = getBirthDateDigits(), x = createDateFormat()
                        .format(birth);
                b = b && birthDigits.equals(x);
            } catch (final Exception ex) {
                // Any exception, including the birth-date parse failure, marks the number invalid
                // instead of propagating.
                b = false;
            }
            validCache = b;
        }
        return validCache;
    }
}
