/*
 * Two fixed integer identifiers for dimension values under the dilipaysdk name.
 */
package com.lanbedor.sdk.pay;

public final class Dimen {
    public static final int dilipaysdk = 0x7f050001;
    public static final int dilipaysdk_online = 0x7f050002;
}
