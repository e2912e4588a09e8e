package com.lanbedor.mobsite.util;

import android.graphics.Bitmap;

/**
 * 图片压缩：JPEG 字节，见 {@link AppUtils#bitmapToJpegBytes(Bitmap)}
 */
public final class BitmapUtil {

	private BitmapUtil() {
	}

	public static byte[] compress(Bitmap bitmap) {
		return AppUtils.bitmapToJpegBytes(bitmap);
	}
}
