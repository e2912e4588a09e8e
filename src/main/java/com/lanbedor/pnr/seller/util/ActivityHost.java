package com.lanbedor.pnr.seller.util;

import android.app.Activity;

/**
 * A screen that takes pictures and videos through CameraIntentUtil.
 */
public interface ActivityHost {

	Activity getActivity();

	/** Where the screen keeps its temporary pictures and the last captured or picked one. */
	FileManager getInfo();

	/** A picture was captured or picked: FileManager.uri points at it. */
	void refresh();

	/** A video was recorded: its thumbnail and its file. */
	void onResult(String imagePath, String videoPath);
}
