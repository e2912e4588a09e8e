package com.lanbedor.sdk.common.volleyext.linereader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * This collects a line that spans several blocks and decodes it with the reader's charset.
 */
final class LineOutputStream extends ByteArrayOutputStream {
	final LineReader reader;

	LineOutputStream(LineReader reader, int capacity) {
		super(capacity);
		this.reader = reader;
	}

	@Override
	public final String toString() {
		// check if the last byte is '\r'
		int lineEnd = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
		try {
			return new String(buf, 0, lineEnd, reader.charset.name());
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e); // The reader only accepts a supported charset.
		}
	}
}
