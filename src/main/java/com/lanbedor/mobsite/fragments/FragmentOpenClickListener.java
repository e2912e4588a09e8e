package com.lanbedor.mobsite.fragments;

import android.support.v4.app.ab;
import android.view.View;

import com.lanbedor.mobsite.fragments.callback.FragmentRequest;

/**
 * Each click wraps the given fragment in a FragmentRequest and passes it to the owner's
 * dispatchAction.
 */
final class FragmentOpenClickListener implements View.OnClickListener {
	@Override public final void onClick(View v) {
		owner.dispatchAction(new FragmentRequest(fragment));
	}

	private LogisticsOrderDetailFragment owner;
	private ab fragment;

	FragmentOpenClickListener(LogisticsOrderDetailFragment owner, ab fragment) {
		super();
		this.owner = owner;
		this.fragment = fragment;
	}
}
