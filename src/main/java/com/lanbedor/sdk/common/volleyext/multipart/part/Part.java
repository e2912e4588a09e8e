package com.lanbedor.sdk.common.volleyext.multipart.part;

import java.io.IOException;
import java.io.OutputStream;

/**
 * For the same boundary, getContentLength must equal the number of bytes writeTo writes.
 */
public interface Part {
	/** Writes the data to the output stream. */
	void writeTo(OutputStream out, Boundary boundary) throws IOException;

	/** Returns the content length of the data. */
	long getContentLength(Boundary boundary);
}
