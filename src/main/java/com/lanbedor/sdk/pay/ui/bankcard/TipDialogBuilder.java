/*
 * Builder that copies a title, description, image resource and navigator host into a new
 * TipDialogFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.fragment.FragmentNavigator;

public final class TipDialogBuilder {

	private FragmentNavigator host;
	private String title;
	private String description;
	/**
	 * The default of -1 is always overwritten, because the only constructor assigns imageResId.
	 */
	private int imageResId = -1;

	public TipDialogBuilder(FragmentNavigator host, String title, String description, int imageResId) {
		this.title = title;
		this.description = description;
		this.imageResId = imageResId;
		this.host = host;
	}

	public final TipDialogFragment build() {
		TipDialogFragment tipDialogFragment = new TipDialogFragment();
		tipDialogFragment.title = this.title;
		tipDialogFragment.description = this.description;
		tipDialogFragment.imageResId = this.imageResId;
		// Each call to build returns a new fragment, with host passed to setListener.
		tipDialogFragment.setListener(host);

		return tipDialogFragment;
	}
}
