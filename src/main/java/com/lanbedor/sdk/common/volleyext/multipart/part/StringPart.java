package com.lanbedor.sdk.common.volleyext.multipart.part;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class StringPart extends PartBase {

	/** Body string */
	private final byte[] valueBytes;

	/**
	 * Creates a form part for a text string.
	 * 
	 * @param name
	 *          form field name
	 * @param value
	 *          property value
	 * @param charset
	 *          string encoding, e.g. UTF-8
	 */
	public StringPart(String name, String value, String charset) {
		// Name and value are both required.
		if (name == null) {
			throw new IllegalArgumentException("Name may not be null");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value may not be null");
		}
		String computedName = UrlEncoder.encode(name, "US-ASCII");
		try {
			// The value is encoded once here, and an unknown charset becomes a RuntimeException.
			this.valueBytes = value.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		// The same charset name is written verbatim into Content-Type.
		this.headers = new StringHeaders(this, computedName, charset);
	}

	/**
	 * @see Part#writeTo(OutputStream, Boundary)
	 */
	@Override
	public final void writeTo(OutputStream out, Boundary boundary) throws IOException {
		out.write(getHeaderBytes(boundary));
		out.write(valueBytes);
		out.write(CRLF);
	}

	/**
	 * @see Part#getContentLength(Boundary)
	 */
	@Override
	public final long getContentLength(Boundary boundary) {
		// This equals the header plus the encoded value plus CRLF.
		return getHeaderBytes(boundary).length + valueBytes.length + CRLF.length;
	}
}
