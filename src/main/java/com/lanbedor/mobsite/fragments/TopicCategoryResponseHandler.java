/*
 * Receives the topic category HTTP response and posts TopicCategoryParseTask on the owner's
 * handler, 400 ms later when reloadPending is set and at once otherwise. A failure is only logged
 * through ErrorReporter.logError.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.util.ErrorReporter;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class TopicCategoryResponseHandler extends AsyncHttpResponseHandler {

	final HomeFragment owner;

	TopicCategoryResponseHandler(final HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		ErrorReporter.logError();
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		int i = this.owner.reloadPending ? 400 : 0;
		this.owner.handler.postDelayed(new TopicCategoryParseTask(this, responseBody), i);
	}
}
