/*
 * Retry button handler for an unusable server reply: a click requests the current page again with
 * the dialog shown.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ServerErrorRetryListener implements View.OnClickListener {
	private final MessageListResponseHandler handler;

	ServerErrorRetryListener(MessageListResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.fragment.loadMessages(true);
	}
}
