package com.lanbedor.pnr.seller.util;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.sdk.common.util.HostSetting;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Uploads a goods video to the market's upload address, one listener for all uploads. Each
 * upload is kept under its key (the file name) until it finishes or queryUpload drops it.
 */
public final class VideoUploader {

	static final String UPLOAD_URL = "http://api.market.example/mobsiteApp/common/uploadImg.do";

	private static AsyncHttpClient client = new AsyncHttpClient();
	private static UploadListener listener;
	private static final Map<String, RequestHandle> uploads = new HashMap<String, RequestHandle>();

	private VideoUploader() {
	}

	public static void setListener(UploadListener uploadListener) {
		listener = uploadListener;
	}

	public static UploadListener getListener() {
		return listener;
	}

	/**
	 * Starts sending the file. The listener hears onProgress, then onSuccess with the key and
	 * onFileUploaded with the served address; or onAuthenticated when the server wants a login,
	 * onError for any other failure.
	 */
	public static void upload(final String path) {
		byte[] data = AppUtils.readFileBytes(path);
		if (data == null) {
			if (listener != null) {
				listener.onError();
			}
			return;
		}
		final String key = new File(path).getName();
		RequestHandle handle = client.post(null, HostSetting.resolve(UPLOAD_URL), new ByteArrayEntity(data),
				"application/octet-stream", new AsyncHttpResponseHandler() {
					@Override
					public void onProgress(int bytesWritten, int totalSize) {
						if (listener != null && totalSize > 0) {
							listener.onProgress((int) ((long) bytesWritten * 100 / totalSize));
						}
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						uploads.remove(key);
						String url = null;
						try {
							url = new JSONObject(new String(responseBody, "utf-8")).optString("fullUrl", null);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (listener == null) {
							return;
						}
						if (url == null || url.length() == 0) {
							listener.onError();
							return;
						}
						listener.onSuccess(key);
						listener.onFileUploaded(path, url);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						uploads.remove(key);
						if (listener == null) {
							return;
						}
						if (statusCode == 401) {
							listener.onAuthenticated();
						} else {
							listener.onError();
						}
					}
				});
		uploads.put(key, handle);
	}

	/** Stops the upload kept under the key, if it is still running. */
	public static void queryUpload(String key) {
		RequestHandle handle = uploads.remove(key);
		if (handle != null) {
			handle.cancel(true);
		}
	}

	/** Forgets finished uploads; running ones go on without a screen listening. */
	public static void resumeUploads() {
		Iterator<RequestHandle> it = uploads.values().iterator();
		while (it.hasNext()) {
			if (it.next().isFinished()) {
				it.remove();
			}
		}
	}
}
