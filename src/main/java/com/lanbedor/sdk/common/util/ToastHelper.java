package com.lanbedor.sdk.common.util;

/**
 * Another name for {@link ToastUtil}, kept for the callers that import it.
 */
public class ToastHelper extends ToastUtil {
}
