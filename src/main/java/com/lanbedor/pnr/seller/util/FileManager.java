package com.lanbedor.pnr.seller.util;

import android.content.Context;
import android.net.Uri;

import com.lanbedor.mobsite.BaseApplication;

import java.io.File;

/**
 * A screen's temporary picture folder, and the picture last captured or picked.
 */
public class FileManager {

	/** A new folder under the app's cache, removed with CameraIntentUtil.deleteDirectory. */
	public String tempDir;
	/** The camera's output (a new file at first), or the picture the gallery returned. */
	public Uri uri;

	public FileManager() {
		Context context = BaseApplication.getAppContext();
		File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
		File dir = new File(cache, "seller_img_" + System.currentTimeMillis());
		dir.mkdirs();
		tempDir = dir.getAbsolutePath();
		uri = CameraIntentUtil.createImageUri();
	}
}
