/*
 * Declares a public final class that has no members at all.
 */
package com.lanbedor.mobsite.util;

public final class ConstantsHolder {
}
