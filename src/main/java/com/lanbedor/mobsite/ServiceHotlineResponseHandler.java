/*
 * Handles the system-config reply that OrderFragment requests for its service hotline. It updates
 * the fragment and the contact TextView it was built with.
 */
package com.lanbedor.mobsite;

import android.widget.TextView;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;

final class ServiceHotlineResponseHandler extends ReportingJsonHandler {
	final OrderFragment owner;
	final TextView hotlineView;

	ServiceHotlineResponseHandler(OrderFragment owner, Class valueType, TextView hotlineView) {
		super(valueType);
		this.owner = owner;
		this.hotlineView = hotlineView;
	}

	@Override
	public final void onResponse(BaseResp response) {
		// The cast holds because OrderFragment builds this handler with GetSystemConfigResp.class.
		GetSystemConfigResp resp = (GetSystemConfigResp) response;
		// Empty content falls back to the cached hotline, as an error does; non-empty content
		// replaces serviceHotline and is shown.
		if (StringUtils.isEmpty(resp.getContent())) {
			owner.loadCachedHotline(hotlineView);
		} else {
			owner.serviceHotline = resp.getContent();
			owner.showServiceHotline(hotlineView);
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		owner.loadCachedHotline(hotlineView);
	}
}
