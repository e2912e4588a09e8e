/*
 * Wraps URLEncoder.encode and turns an unsupported encoding name into an unchecked
 * IllegalArgumentException, so callers need no try block.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEncoder {
	public static String encode(String content, String encoding) {
		try {
			return URLEncoder.encode(content, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
