/*
 * Opens PhotoWallActivity from the fragment, passing the tapped position and the photo list as
 * intent extras.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.PhotoWallActivity;

import java.util.ArrayList;

final class OpenPhotoWallClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final Context context;
	final int position;
	final ArrayList photos;

	OpenPhotoWallClickListener(final OrderActionFragment owner, final Context context, final int position,
			final ArrayList photos) {
		this.owner = owner;
		this.context = context;
		this.position = position;
		this.photos = photos;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(this.context, PhotoWallActivity.class);
		intent.putExtra("position", this.position);
		// A raw ArrayList goes in through the Serializable overload of putExtra, so every element
		// must be serializable as well.
		intent.putExtra("photos", this.photos);
		this.owner.startActivity(intent);
	}
}
