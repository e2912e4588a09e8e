/*
 * Click handler for the contact text in OrderFragment's dialog; it opens a call dialog for the
 * fragment's service hotline.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.sdk.common.util.StringUtils;

final class CallServiceClickListener implements View.OnClickListener {
	final OrderFragment owner;
	
	CallServiceClickListener(OrderFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Nothing happens while the hotline is still empty, for example before the config reply or
		// the local cache has supplied one.
		if (!StringUtils.isEmpty(owner.serviceHotline)) {
			AppUtils.showCallDialog(owner.getActivity(), owner.serviceHotline);
		}
	}
}
