package com.lanbedor.sdk.common.utils;

/**
 * Another name for {@link com.lanbedor.sdk.common.util.ToastUtil}, kept for the callers that
 * import it.
 */
public class ToastUtil extends com.lanbedor.sdk.common.util.ToastUtil {
}
