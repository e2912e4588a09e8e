/*
 * Back-button listener that closes the appraisal screen by finishing its activity.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class CommentBackListener implements View.OnClickListener {
	final GoodsDetailCommentActivity activity;
	
	CommentBackListener(GoodsDetailCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
