/*
 * Puts the add-image placeholder back into the post-good image list when the list holds fewer than
 * 7 entries, then refreshes the grid and closes the chooser popup.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class AddImageClickListener implements View.OnClickListener {
	
	final PostGoodActivity activity;
	
	AddImageClickListener(PostGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.images.size() < 7) {
			// The contains check keeps the placeholder from appearing twice.
			if (!activity.images.contains(activity.addImageEntity)) {
				activity.images.add(activity.addImageEntity);
			}
		}
		activity.imageAdapter.notifyDataSetChanged();
		activity.dataLoader.dismiss();
	}
}
