/*
 * Retry button handler for a failed message load: a click reloads the fragment's message list with
 * the loading dialog shown.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class FailureRetryListener implements View.OnClickListener {
	private final MessageListResponseHandler handler;

	FailureRetryListener(MessageListResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.fragment.loadMessages(true);
	}
}
