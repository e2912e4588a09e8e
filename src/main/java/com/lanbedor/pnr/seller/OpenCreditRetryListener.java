/*
 * Retry button for a failed agreement page: it clears the client's failure flag, reloads the web
 * view and shows the agreement again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class OpenCreditRetryListener implements View.OnClickListener {
	final OpenCreditWebViewClient client;
	
	OpenCreditRetryListener(OpenCreditWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(View view) {
		// The flag is cleared first, so a successful reload lets onPageFinished detach the client.
		client.loadFailed = false;
		client.activity.agreementWebView.reload();
		OpenCreditActivity.showAgreement(client.activity);
	}
}
