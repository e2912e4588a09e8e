package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * HTTP failures are reported to the owner as a result for the request.
 */
final class CountryPlacesHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	CountryPlacesHandler(MarketApiPresenter v) {
		owner = v;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		owner.notifyResult(MarketApiPresenter.RQ_GET_COUNTRY_PLACE, statusCode, error == null ? "" : String.valueOf(error.getMessage()));
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonData = new String(responseBody, "utf-8");
			if (statusCode == 200) {
				Bundle b = new Bundle();
				// The body goes under "places", not "json".
				b.putString("places", jsonData);
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_GET_COUNTRY_PLACE, b);
				}
			} else {
				// The message shown for a non-200 status is the response body.
				owner.notifyResult(MarketApiPresenter.RQ_GET_COUNTRY_PLACE, statusCode, jsonData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
