package com.lanbedor.sdk.common.volleyext.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * The {@code LineReader} class wraps an input stream and reads bytes from the underlying stream in blocks, just like {@code
 * BufferedInputStream}, but converts bytes to characters as specified by a {@code Charset} and returns the input data one
 * line at a time.
 * 
 * 同步读取输入流，使用{@link Charset}返回每一行数据。
 */
final class LineReader implements Closeable {
	/**
	 * The {@code Charset} used to decode bytes into characters.
	 */
	final Charset charset;

	/**
	 * A buffer that stores the data which shall convert to strings of characters.
	 * 
	 */
	private byte[] buf;
	/**
	 * pos is the next unread index in buf and filled marks the end of valid data, so pos >= filled
	 * means the buffer is used up.
	 */
	private int pos;
	int filled;
	private final InputStream stream;

	/**
	 * 使用指定字符集创建line reader.
	 * 
	 * @param stream
	 *          - 数据来源
	 */
	public LineReader(InputStream stream, Charset charset) {
		this(stream, charset, (byte) 0);
	}

	/**
	 * Constructs a new {@code LineReader} with the specified input stream and charset.
	 */
	private LineReader(InputStream stream, Charset charset, byte dummy) {
		// Both the stream and the charset are required.
		if (stream == null || charset == null) {
			throw new NullPointerException();
		}
		// Only a charset equal to Util.CHARSET is accepted.
		if (!charset.equals(Util.CHARSET)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.stream = stream;
		this.charset = charset;
		// Bytes are read in 8192-byte blocks, and a longer line is built up across several fills.
		this.buf = new byte[8192];
	}

	/**
	 * At end of stream this throws EOFException instead of returning, so a caller never sees an
	 * empty refill.
	 */
	private void fill() throws IOException {
		int bytesRead = stream.read(buf, 0, buf.length);
		if (bytesRead == -1) {
			throw new EOFException();
		}
		pos = 0;
		filled = bytesRead;
	}

	/**
	 * Reads the next line of text from this reader.
	 */
	public final String readLine() throws IOException {
		// Reads and close share the stream's lock, so close cannot null the buffer in the middle
		// of a read.
		synchronized (stream) {
			if (buf == null) {
				throw new IOException("LineReader is closed");
			}
			if (pos >= filled) {
				// Everything is read, read more from underlying stream.
				fill();
			}
			// find the line end bytes
			for (int i = pos; i != filled; ++i) {
				byte b = buf[i];
				if (b == '\n') {
					// NL \n is treated as line ending.
					// previous is carriage return?
					int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
					String res = new String(buf, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}

			// No luck, we don't have a complete line
			// Create a lineOutputStream to collect the line bytes
			ByteArrayOutputStream out = new LineOutputStream(this, filled - pos + 80);
			while (true) {
				out.write(buf, pos, filled - pos);
				// This marks the buffer as used, so if fill throws, a later call refills instead
				// of reading bytes already copied into out.
				filled = -1;
				// If the stream ends before a newline, EOFException is thrown and the partial line
				// is dropped.
				fill();
				for (int i = pos; i != filled; ++i) {
					if (buf[i] == '\n') {
						// A newline at the start of the block adds nothing, and a '\r' left in out
						// from the previous block is stripped by LineOutputStream.
						if (i != pos) {
							out.write(buf, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	@Override
	public final void close() throws IOException {
		synchronized (stream) {
			if (buf != null) {
				buf = null;
				stream.close();
			}
		}
	};

}
