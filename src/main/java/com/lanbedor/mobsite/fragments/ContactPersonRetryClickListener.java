/*
 * Retry button handler for the contact list: hides the blank view and reloads the current pageNum
 * with the progress dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ContactPersonRetryClickListener implements View.OnClickListener {
	final ContactPersonListFragment fragment;

	ContactPersonRetryClickListener(ContactPersonListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.hideBlankView();
		fragment.loadContactPersons(true);
	}
}
