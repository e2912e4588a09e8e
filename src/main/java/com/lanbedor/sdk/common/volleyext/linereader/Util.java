/*
 * Holds the US-ASCII charset shared within this package.
 */
package com.lanbedor.sdk.common.volleyext.linereader;

import java.nio.charset.Charset;

final class Util {
    static final Charset CHARSET = Charset.forName("US-ASCII");

    private Util() {
    }
}
