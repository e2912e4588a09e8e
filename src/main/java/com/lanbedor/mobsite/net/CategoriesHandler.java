package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Delivers the category request's result to the presenter's fragment under RQ_GET_CATEGORIES. A
 * 200 reply passes the UTF-8 body as "json". A network failure sends a null Bundle, and any other
 * status goes through the presenter's notifyResult.
 */
final class CategoriesHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	CategoriesHandler(MarketApiPresenter h) {
		owner = h;	
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			// A null Bundle is the only failure signal here, so the fragment gets no status code.
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_GET_CATEGORIES, null);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonData = new String(responseBody, "utf-8");
			// Only exactly 200 is delivered as data.
			if (statusCode == 200) {
				Bundle b = new Bundle();
				b.putString("json", jsonData);
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_GET_CATEGORIES, b);
				}
			}else{
				// A non-200 status routes through notifyResult with an empty message, which also
				// runs ResponseCodeHandler.
				owner.notifyResult(MarketApiPresenter.RQ_GET_CATEGORIES, statusCode, "");
			}
		} catch (UnsupportedEncodingException e) {
			// If decoding fails, nothing at all reaches the fragment.
			e.printStackTrace();
		}

	}
}
