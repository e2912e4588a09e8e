/*
 * Click listener that restarts appraisal loading from the first page through the activity's
 * loadFirstPage.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class CommentReloadListener implements View.OnClickListener {
	final GoodsDetailCommentActivity activity;
	
	CommentReloadListener(GoodsDetailCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadFirstPage();
	}
}
