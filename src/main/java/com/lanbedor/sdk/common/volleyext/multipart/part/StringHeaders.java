/*
 * Header lines for a text form field: disposition with the field name, text/plain with the
 * caller's charset (for example "Content-Type: text/plain; charset=UTF-8"), and 8bit transfer
 * encoding.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

final class StringHeaders implements PartHeaders {
	final StringPart owner;
	final String name;
	final String charset;

	StringHeaders(StringPart owner, String name, String charset) {
		this.owner = owner;
		this.name = name;
		this.charset = charset;
	}

	@Override
	public final String contentDisposition() {
		return "Content-Disposition: form-data; name=\"" + name + "\"";
	}

	@Override
	public final String contentType() {
		return "Content-Type: " + "text/plain" + "; charset=" + charset;
	}

	@Override
	public final String contentTransferEncoding() {
		return "Content-Transfer-Encoding: 8bit";
	}
}
