/*
 * Turns a Uri into a filesystem path. file URIs give their path directly; other URIs are looked up
 * in the content resolver through the media DATA column.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转本地文件路径
 */
public final class UriUtil {

	private UriUtil() {
	}

	/**
	 * file:// 直接取路径；content:// 从媒体库查 DATA 列，查不到返回 null
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Only the DATA column is requested, and the query may return null, which leaves path
		// null.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			try {
				int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				// A column index of -1 means the provider has no DATA column, and moveToFirst is
				// false for an empty result; in both cases null is returned.
				if (index >= 0 && cursor.moveToFirst()) {
					path = cursor.getString(index);
				}
			} finally {
				cursor.close();
			}
		}
		return path;
	}
}
