/*
 * Supplies the three header lines PartBase writes before a file's bytes: form-data disposition
 * with the field and file names, the given content type, and binary transfer encoding. Values are
 * inserted unchanged, so FilePart encodes them beforehand.
 */
package com.lanbedor.sdk.common.volleyext.multipart.part;

final class FileHeaders implements PartHeaders {
	final FilePart owner;
	final String name;
	final String fileName;
	final String contentType;

	FileHeaders(FilePart owner, String name, String fileName, String contentType) {
		this.owner = owner;
		this.name = name;
		this.fileName = fileName;
		this.contentType = contentType;
	}

	@Override
	public final String contentDisposition() {
		return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"";
	}

	@Override
	public final String contentType() {
		return "Content-Type: " + contentType;
	}

	@Override
	public final String contentTransferEncoding() {
		return "Content-Transfer-Encoding: binary";
	}
}
