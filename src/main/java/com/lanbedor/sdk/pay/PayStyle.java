/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanbedor.sdk.pay;

public final class PayStyle {
}
