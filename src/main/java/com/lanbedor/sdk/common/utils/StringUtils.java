package com.lanbedor.sdk.common.utils;

/**
 * Another name for {@link com.lanbedor.sdk.common.util.StringUtils}, kept for the callers that
 * import it.
 */
public class StringUtils extends com.lanbedor.sdk.common.util.StringUtils {
}
