package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Retry button of the no-network view; it reloads through loadConsignees.
 */
final class BookUserRetryListener implements OnClickListener {
	final BookUserFragment owner;
	
	BookUserRetryListener(BookUserFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadConsignees();
	}
}
