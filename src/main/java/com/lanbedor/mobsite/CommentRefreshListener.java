/*
 * Click listener that asks the appraisal activity for its next page through the static
 * loadNextPage helper.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class CommentRefreshListener implements View.OnClickListener {
	final GoodsDetailCommentActivity activity;
	
	CommentRefreshListener(GoodsDetailCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		GoodsDetailCommentActivity.loadNextPage(activity);
	}
}
