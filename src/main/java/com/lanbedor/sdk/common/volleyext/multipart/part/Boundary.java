package com.lanbedor.sdk.common.volleyext.multipart.part;

import android.text.TextUtils;

import java.util.Random;

import org.apache.http.util.EncodingUtils;

final class Boundary {
	/** The range of generated boundary length. */
	private static final int BOUNDARY_LENGTH_MIN = 30;
	private static final int BOUNDARY_LENGTH_MAX = 40;

	/** The allowable chars of generated boundary. */
	private static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	/**
	 * Every char comes from BOUNDARY_CHARS and is ASCII, so getAsciiBytes gives one byte per char.
	 */
	private static String generateBoundary() {
		Random rand = new Random();
		// nextInt(11) yields 0..10, so the length is 30 to 40 inclusive.
		int count = rand.nextInt(BOUNDARY_LENGTH_MAX - BOUNDARY_LENGTH_MIN + 1) + BOUNDARY_LENGTH_MIN;
		StringBuilder sb = new StringBuilder(count);
		for (int i = 0; i < count; ++i) {
			sb.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
		}
		return sb.toString();
	}

	/** The boundary string. */
	final String boundary;

	/** The boundary bytes. */
	final byte[] boundaryBytes;

	/** The closing boundary bytes. */
	final byte[] closingBytes;

	/** Constructs the boundary; a random boundary is always generated. */
	Boundary(String boundary) {
		// The string using ASCII-compatible characters (e.g. 1-byte).
		// So no encoding conversion to worry about.
		String computedBoundary = TextUtils.isEmpty(null) ? generateBoundary() : boundary;
		// For example, boundary "abc" gives the opening "--abc\r\n" and the closing "--abc--\r\n".
		String closing = "--" + computedBoundary + "--\r\n";
		// boundary starts with "--"
		String b = "--" + computedBoundary + "\r\n";
		this.boundary = computedBoundary;
		this.boundaryBytes = EncodingUtils.getAsciiBytes(b);
		this.closingBytes = EncodingUtils.getAsciiBytes(closing);
	}
}
