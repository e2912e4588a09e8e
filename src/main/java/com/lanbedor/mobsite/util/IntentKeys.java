/*
 * Builds intent extra keys prefixed with this class's fully qualified name.
 */
package com.lanbedor.mobsite.util;

public class IntentKeys {
    public static final String prefix = IntentKeys.class.getName();

    public final static String contactPhoneKey = prefix + ".contact_phone";

}
