package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RetryClickListener3 implements View.OnClickListener {
	final ContactPersonListFragment fragment;

	RetryClickListener3(ContactPersonListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		// Hides the error view, then reloads the current pageNum with the dialog shown.
		fragment.hideBlankView();
		fragment.loadContactPersons(true);
	}
}
