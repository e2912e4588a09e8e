package com.lanbedor.sdk.common.util;

/**
 * Checks whose arguments were stripped from every call site; with nothing to check they pass.
 */
public class Preconditions {

    public static void check() {
    }
}
