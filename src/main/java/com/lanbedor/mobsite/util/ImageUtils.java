/*
 * Decodes images from a content URI or a file path into size-limited bitmaps or PNG bytes. Each
 * loader decodes twice: a bounds-only pass reads the dimensions, then inSampleSize comes from a
 * per-loader limit before the real decode. The upload loaders reject images with either side at
 * most 200 px via a toast, and finish in compressToJpegLimit; loadRotatedBitmap also applies the
 * EXIF rotation.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具集。
 */
public final class ImageUtils {
	/**
	 * 加载图片，有压缩。
	 */
	public static Bitmap loadCompressedBitmap(Context context, Uri uri) {
		// 加载压缩的图片
		InputStream in;
		try {
			in = context.getContentResolver().openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, opts);
		IoUtils.closeSilently(in);

		int width = opts.outWidth, height = opts.outHeight;
		boolean smallSize = width <= 200 || height <= 200;

		opts.inJustDecodeBounds = false;
		float wRatio = 0.0f, hRatio = 0.0f;
		// Only the longer side is checked against its limit, 480 landscape or 800 portrait, and a
		// square image keeps sample size 1. Example: 1920x1080 gives 4.0, so inSampleSize 4; the
		// decoder may round it down to a power of two.
		if (width > height && width > 480.0F) {
			wRatio = opts.outWidth / 480.0F;
		} else if (width < height && height > 800) {
			hRatio = opts.outHeight / 800.0F;
		}
		int ratioInt = (int) Math.max(wRatio, hRatio);
		opts.inSampleSize = ratioInt > 0 ? ratioInt : 1; // 计算缩放比

		// The first stream was consumed by the bounds pass, so a fresh one is opened for the real
		// decode.
		try {
			in = context.getContentResolver().openInputStream(uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		Bitmap bmp = BitmapFactory.decodeStream(in, null, opts);
		IoUtils.closeSilently(in);
		if (bmp == null) {
			AppUtils.showToast("请选择图片进行上传");
			bmp = null;
		} else if (smallSize) {
			AppUtils.showToast("图片像素太小，请重新选择图片上传");
			bmp = null;
		} else {
			bmp = compressToJpegLimit(bmp);
		}
		return bmp;
	}

	/**
	 * Re-encodes as JPEG until the result is at most 80 KB in whole kilobytes, then decodes those
	 * bytes back into a new bitmap. The input bitmap is recycled, so callers must use only the
	 * returned one.
	 */
	private static Bitmap compressToJpegLimit(Bitmap bmp) {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, bao);
		// 如果图片大于80K,重新计算压缩率
		// Use JPEG format to compress.
		int per = 100;
		// Integer division keeps the loop going from 82,944 bytes (81 KB) upward. The first pass
		// repeats quality 100, then each pass drops by 10: 90, 80, and so on.
		while ((bao.toByteArray().length / 1024) > 80) {
			bao.reset();// 重置bao即清空bao
			bmp.compress(Bitmap.CompressFormat.JPEG, per, bao);
			per -= 10;
		}
		bmp.recycle();
		ByteArrayInputStream bai = new ByteArrayInputStream(bao.toByteArray());
		Bitmap ret = BitmapFactory.decodeStream(bai, null, null);
		bai.reset();
		return ret;
	}
	/**
	 * 载入图片，自动判断是否需要旋转。
	 */
	public static Bitmap loadRotatedBitmap(final String file) {
		// 加载压缩的图片
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, opts);

		int width = opts.outWidth, height = opts.outHeight;
		boolean smallSize = width <= 200 || height <= 200;
		// Unlike loadCompressedBitmap, small images are rejected before the full decode.
		if (smallSize) {
			AppUtils.showToast("图片像素太小，请重新选择图片上传");
			return null;
		}

		float wRatio = 0.0f, hRatio = 0.0f;
		if (width > height && width > 480.0F) {
			wRatio = width / 480.0F;
		} else if (width < height && height > 800) {
			hRatio = height / 800.0F;
		}
		int ratioInt = (int) Math.max(wRatio, hRatio);
		opts.inSampleSize = ratioInt > 0 ? ratioInt : 1; // 计算缩放比
		opts.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(file, opts);
		if (bmp == null) {
			AppUtils.showToast("请选择图片进行上传");
			bmp = null;
		} else {
			// 图片旋转
			int degree = 0;
			try {
				ExifInterface exif = new ExifInterface(file);
				degree = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);
				// Only the three pure rotation tags map to angles; any other orientation value,
				// and an unreadable EXIF block, leave the image unrotated.
				switch (degree) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
				default:
					degree = 0;
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				degree = 0;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);

			bmp = compressToJpegLimit(bmp);
		}
		return bmp;
	}
	/**
	 * Decodes a file sampled so its longer side lands near 30 px, for example 600x400 gives
	 * inSampleSize 20; returns null if decoding fails.
	 */
	public static Bitmap loadThumbnail(final String filePath) {
		// 加载压缩的图片
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);

		int width = opts.outWidth, height = opts.outHeight;

		float wRatio = 0.0f, hRatio = 0.0f;
		if (width > height && width  > 30.0F) {
			wRatio = opts.outWidth/ 30.0F;
		} else if (width < height && height > 30) {
			hRatio = opts.outHeight / 30.0F;
		}
		int ratioInt = (int) Math.max(wRatio, hRatio);
		opts.inSampleSize = ratioInt > 0 ? ratioInt : 1; // 计算缩放比
		opts.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
		if (bmp != null) {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bao);
		} else {
			bmp = null;
		}
		return bmp;
	}
	/**
	 * Samples toward 768 px landscape or 1024 px portrait, encodes the result as lossless PNG and
	 * returns its bytes, or null when decoding fails or the size check rejects them.
	 */
	public static byte[] loadPngBytes(final String filePath) {
		// 加载压缩的图片
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);

		int width = opts.outWidth, height = opts.outHeight;

		float wRatio = 0.0f, hRatio = 0.0f;
		if (width > height && width  > 768.0F) {
			wRatio = opts.outWidth/ 768.0F;
		} else if (width < height && height > 1024) {
			hRatio = opts.outHeight / 1024.0F;
		}
		int ratioInt = (int) Math.max(wRatio, hRatio);
		opts.inSampleSize = ratioInt > 0 ? ratioInt : 1; // 计算缩放比
		opts.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
		byte[] bytes = null;
		if (bmp != null) {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bao);
			if (!bmp.isRecycled()) {
				bmp.recycle();
			}
			// The byte count is divided by 8 and then by 1024, so results from 12,591,104 bytes
			// upward are dropped, where the quotient first reaches 1537.
			if (((bao.toByteArray().length / 8) / 1024) > 1536) {
				bytes = null;
			} else {
				bytes = bao.toByteArray();
			}
		} 
		return bytes;
	}
}
