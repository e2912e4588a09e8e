/*
 * Writes a bitmap that the image loader has finished downloading into the app's files/download
 * directory under a fixed name, replacing any existing file. The output format follows the URL's
 * extension: JPEG for jpg or jpeg in either case, PNG for anything else. If the file cannot be
 * written, the preference named by errorKey is set to true.
 */
package com.lanbedor.mobsite.castreciver;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageSaveListener extends SimpleImageLoadingListener {
	final ADReceriver receiver;
	final Context context;
	final String fileName;
	/**
	 * Preference key that is flagged true when saving fails, for example home_IsDelete.
	 */
	final String errorKey;
	
	ImageSaveListener(ADReceriver receiver, Context context,
			String fileName, String errorKey) {
		this.receiver = receiver;
		this.context = context;
		this.fileName = fileName;
		this.errorKey = errorKey;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap _loadedImage) {
		super.onLoadingComplete(imageUri, view, _loadedImage);
		String fliePath = context.getFilesDir().getAbsolutePath();
		File _download = new File(fliePath + "/download");
		// mkdirs creates files/download the first time an image is saved.
		if (!_download.exists()) {
			_download.mkdirs();
		}
		String downloadPath = _download.getAbsolutePath();

		// Takes the text after the last slash, then the text after its last dot. For example,
		// ".../a/b.JPG" gives "b.JPG" and then the postfix "JPG". A name with no dot leaves the
		// whole segment as the postfix, which falls through to PNG.
		String urlEnd = imageUri.substring(imageUri.lastIndexOf("/") + 1,
				imageUri.length());
		String postfix = urlEnd.substring(urlEnd.lastIndexOf(".") + 1,
				urlEnd.length());
		File file = new File(downloadPath, fileName);
		// Deleting first means the new bytes replace the old image completely.
		receiver.deleteRecursively(file);
		FileOutputStream out;

		try {
			out = new FileOutputStream(file);
			if (postfix.equals("jpeg") || postfix.equals("jpg")
					|| postfix.equals("JPEG") || postfix.equals("JPG")) {
				// Quality 100 is the highest JPEG quality; the PNG branch ignores the value.
				_loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} else {
				_loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
			}

			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			PrefsUtil.putBoolean(errorKey,
					true);
			e.printStackTrace();
		} catch (IOException e) {
			PrefsUtil.putBoolean(errorKey, true);
			e.printStackTrace();
		}
	}
}
