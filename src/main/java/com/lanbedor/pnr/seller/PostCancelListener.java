package com.lanbedor.pnr.seller;

import android.content.DialogInterface;

final class PostCancelListener implements DialogInterface.OnCancelListener {

	final PostGoodActivity activity;
	
	PostCancelListener(PostGoodActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Leaves all activity state unchanged when the dialog is cancelled.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
