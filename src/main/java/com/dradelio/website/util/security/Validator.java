package com.dradelio.website.util.security;

/**
 * Null checks used by the protocol beans.
 */
public class Validator {

    public static boolean isNull(Object value) {
        return value == null;
    }
}
