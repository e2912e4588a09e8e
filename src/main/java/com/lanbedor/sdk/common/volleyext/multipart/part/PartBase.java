/*
 * The shared base for parts builds the boundary line, the disposition, type and transfer-encoding
 * lines, and a blank line, then caches those bytes. Subclasses must set headers in their
 * constructor before getHeaderBytes is first called.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

abstract class PartBase implements Part {
	/** CRLF bytes. */
	protected static final byte[] CRLF = EncodingUtils.getAsciiBytes("\r\n");

	private static void appendAscii(ByteArrayBuffer buffer, String value) {
		appendBytes(buffer, EncodingUtils.getAsciiBytes(value));
	}

	private static void appendBytes(ByteArrayBuffer buffer, byte[] bytes) {
		buffer.append(bytes, 0, bytes.length);
	}

	protected PartHeaders headers;

	/** Cached headers bytes. */
	private byte[] cachedHeader;

	protected final byte[] getHeaderBytes(Boundary boundary) {
		// Later Boundary arguments are ignored once the bytes are cached, so the first boundary
		// passed fixes them, and a part must be used with a single boundary.
		if (cachedHeader == null) {
			if (headers == null) {
				throw new RuntimeException("Uninitialized headersProvider");
			}
			ByteArrayBuffer headerBytes = new ByteArrayBuffer(256);
			appendBytes(headerBytes, boundary.boundaryBytes);
			appendAscii(headerBytes, headers.contentDisposition());
			appendBytes(headerBytes, CRLF);
			appendAscii(headerBytes, headers.contentType());
			appendBytes(headerBytes, CRLF);
			appendAscii(headerBytes, headers.contentTransferEncoding());
			appendBytes(headerBytes, CRLF);
			// The second CRLF ends the header block with an empty line before the part's body.
			appendBytes(headerBytes, CRLF);
			cachedHeader = headerBytes.toByteArray();
		}
		return cachedHeader;
	}
}
