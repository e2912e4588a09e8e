package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Reports the confirm-pickup result to the presenter's fragment under RQ_CONFIRM_PICKUP. A failure
 * sends the HTTP status as "errorCode", and a 200 reply sends the UTF-8 body as "json". Any other
 * status, or an exception while decoding, goes through the presenter's notifyResult with an empty
 * message.
 */
final class ConfirmPickUpHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	ConfirmPickUpHandler(MarketApiPresenter h) {
		owner = h;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The failure Bundle holds only the status, not the response body.
		Bundle b = new Bundle();
		b.putInt("errorCode", statusCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_CONFIRM_PICKUP, b);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Bundle b = new Bundle();

		try {
			String jsonData = new String(responseBody, "utf-8");
			// The body is stored before the status check, but only the 200 branch delivers this
			// Bundle to the fragment.
			b.putString("json", jsonData);		
			if (statusCode == 200) {
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_CONFIRM_PICKUP, b);
				}
			} else {
				owner.notifyResult(MarketApiPresenter.RQ_CONFIRM_PICKUP, statusCode, "");
			}
		} catch (Exception e) {
			// A null responseBody makes new String throw, so it ends here and is reported like a
			// non-200 status.
			owner.notifyResult(MarketApiPresenter.RQ_CONFIRM_PICKUP, statusCode, "");
		}

	}
}
