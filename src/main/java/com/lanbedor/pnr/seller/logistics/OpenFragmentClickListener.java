/*
 * On click, wraps the given list fragment in a FragmentRequest and hands it to the detail
 * fragment's dispatchAction, which decides how it is shown.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.fragments.callback.FragmentRequest;

final class OpenFragmentClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final android.support.v4.app.ListFragment parentFragment;
	
	OpenFragmentClickListener(LogisticsOrderDetailFragment fragment, android.support.v4.app.ListFragment parentFragment) {
		this.fragment = fragment;
		this.parentFragment = parentFragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.dispatchAction(new FragmentRequest(parentFragment));
	}
}
