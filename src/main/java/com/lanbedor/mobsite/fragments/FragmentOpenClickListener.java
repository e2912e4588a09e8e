/*
 * On each click, wraps the stored list fragment in a new FragmentRequest and hands it to the
 * owning OrderDetailFragment through dispatchAction.
 */
package com.lanbedor.mobsite.fragments;

import android.support.v4.app.ListFragment;
import android.view.View;

import com.lanbedor.mobsite.fragments.callback.FragmentRequest;

final class FragmentOpenClickListener implements View.OnClickListener {
	@Override public final void onClick(View v) {
		owner.dispatchAction(new FragmentRequest(fragment));
	}

	private OrderDetailFragment owner;
	private ListFragment fragment;

	FragmentOpenClickListener(OrderDetailFragment owner, ListFragment fragment) {
		super();
		this.owner = owner;
		this.fragment = fragment;
	}
}
