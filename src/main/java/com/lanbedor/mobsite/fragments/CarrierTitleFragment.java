/*
 * A list fragment that, each time it resumes inside a BaseActivity exposing a header bar, sets a
 * fixed title on that bar before the superclass resume runs.
 */
package com.lanbedor.mobsite.fragments;

import android.support.v4.app.ListFragment;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.componets.HeaderBar;

public final class CarrierTitleFragment extends ListFragment {
	final OrderDetailFragment owner;

	/**
	 * The public no-argument constructor leaves owner null.
	 */
	public CarrierTitleFragment() {
		this(null);
	}

	CarrierTitleFragment(OrderDetailFragment owner) {
		super();
		this.owner = owner;
	}

	@Override public final void onResume() {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			HeaderBar headerBar = ((BaseActivity) getActivity()).getHeaderBar();
			if (headerBar != null) {
				headerBar.setTitle("承运车辆");
			}
		}
		super.onResume();
	}
}
