package com.lanbedor.mobsite;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
	/**
	 * Builds a file-scheme Uri for a local path without opening the file.
	 */
	public static Uri fromPath(String path) {
		return Uri.fromFile(new File(path));
	}
}
