/*
 * Streams one file as a multipart part: the cached header bytes, the file's raw bytes, then CRLF.
 * getContentLength sums the same three pieces, so the length it reports matches what writeTo emits
 * as long as the file does not change between the two calls.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FilePart extends PartBase {
	/** Attached file */
	private final File file;

	public FilePart(String name, File file) {
		if (name == null) {
			throw new IllegalArgumentException("Name may not be null");
		}
		this.file = file;
		// Both names are URL-encoded as US-ASCII, so "a b.txt" becomes "a+b.txt" and a quote
		// becomes %22, which keeps the header line ASCII.
		String computedName = UrlEncoder.encode(name, "US-ASCII");
		String computedFileName = UrlEncoder.encode(file.getName(), "US-ASCII");
		this.headers = new FileHeaders(this, computedName, computedFileName,
				"application/octet-stream");
	}

	/**
	 * @see Part#writeTo(OutputStream, Boundary)
	 */
	@Override
	public final void writeTo(OutputStream out, Boundary boundary) throws IOException {
		out.write(getHeaderBytes(boundary));
		// The stream is closed in finally even when a read or write throws.
		InputStream fis = new FileInputStream(file);
		try {
			byte[] sl = new byte[4096];
			for (int i; (i = fis.read(sl)) != -1; out.write(sl, 0, i))
				;
		} finally {
			fis.close();
		}
		out.write(CRLF);
	}

	/**
	 * @see Part#getContentLength(Boundary)
	 */
	@Override
	public final long getContentLength(Boundary boundary) {
		return getHeaderBytes(boundary).length + file.length() + CRLF.length;
	}
}
