/*
 * Click listener that waits 500 ms, through a delayed post on the activity's refreshView, and then
 * runs IndexRefreshTask.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class IndexRefreshListener implements View.OnClickListener {
	final IndexCategoryActivity activity;
	
	IndexRefreshListener(IndexCategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.refreshView.postDelayed(new IndexRefreshTask(this), 500);
	}
}
