/*
 * Click handler for the back button on the empty list: it finishes the activity that hosts the
 * given fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener {
	private final MessageListFragment fragment;

	FinishActivityListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
