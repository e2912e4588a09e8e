/*
 * Receives the ad-picture HTTP response and hands the parsing to AdListParseTask on the owner's
 * handler. onFailure has an empty body, so a failed request leaves the slideshow as it was.
 */
package com.lanbedor.mobsite.fragments;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class AdListResponseHandler extends AsyncHttpResponseHandler {

	final HomeFragment owner;

	AdListResponseHandler(final HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// With reloadPending set, the parse is posted 400 ms later; otherwise the delay is 0 and
		// it runs as soon as the handler gets to it.
		int i = this.owner.reloadPending ? 400 : 0;
		this.owner.handler.postDelayed(new AdListParseTask(this, responseBody), i);
	}
}
