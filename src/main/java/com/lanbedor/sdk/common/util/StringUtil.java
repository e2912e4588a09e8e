package com.lanbedor.sdk.common.util;

/**
 * Another name for {@link StringUtils}, kept for the callers that import it.
 */
public class StringUtil extends StringUtils {
}
