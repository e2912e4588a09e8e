package com.lanbedor.pnr.seller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanbedor.mobsite.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Camera and gallery intents for the goods screens, and the results they bring back: request
 * 128 is the camera, 129 the gallery, 130 the video recorder.
 */
public final class CameraIntentUtil {

	public static final int REQUEST_CAMERA = 128;
	public static final int REQUEST_GALLERY = 129;
	public static final int REQUEST_RECORDER = 130;
	/** Longest side of a stored picture, in pixels. */
	private static final int MAX_SIDE = 1280;

	private CameraIntentUtil() {
	}

	/** A new file for the camera to write into. */
	public static Uri createImageUri() {
		Context context = BaseApplication.getAppContext();
		File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
		return Uri.fromFile(new File(cache, "capture_" + System.currentTimeMillis() + ".jpg"));
	}

	public static Intent createCameraIntent(Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return intent;
	}

	public static Intent galleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * Hands a camera, gallery or recorder result to the host. Other requests and cancelled results
	 * are left to the host.
	 */
	public static void handleActivityResult(ActivityHost host, int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			host.refresh();
			break;
		case REQUEST_GALLERY:
			if (data != null && data.getData() != null) {
				host.getInfo().uri = data.getData();
				host.refresh();
			}
			break;
		case REQUEST_RECORDER:
			if (data != null) {
				host.onResult(data.getStringExtra("imgPath"), data.getStringExtra("videoPath"));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the host's current picture (FileManager.uri) in dir as name.jpg, scaled down to at
	 * most MAX_SIDE pixels, and returns its path; null when it cannot be read.
	 */
	public static String createImagePath(ActivityHost host, String dir, String name) {
		Uri uri = host.getInfo().uri;
		if (uri == null) {
			return null;
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = host.getActivity().getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int sample = 1;
			while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			in = host.getActivity().getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (bitmap == null) {
				return null;
			}
			File file = new File(dir, name + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Deletes the folder and everything in it. */
	public static void deleteDirectory(String dir) {
		if (dir == null) {
			return;
		}
		deleteFile(new File(dir));
	}

	private static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
