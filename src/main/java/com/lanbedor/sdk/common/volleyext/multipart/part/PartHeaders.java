/*
 * The header lines a part contributes, each without a trailing CRLF.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

public interface PartHeaders {
	String contentDisposition();

	String contentType();

	String contentTransferEncoding();
}
