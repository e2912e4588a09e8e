package com.lanbedor.pnr.seller.util;

/**
 * Progress of a VideoUploader upload.
 */
public interface UploadListener {

	/** The server asked for authentication (HTTP 401): the upload stopped and may be tried again. */
	void onAuthenticated();

	/** Percent sent so far. */
	void onProgress(int progress);

	/** The key the upload was stored under. */
	void onSuccess(String key);

	/** The local file and the address it is now served from. */
	void onFileUploaded(String localFilePath, String videoUri);

	void onError();
}
