/*
 * Delivers the shop introduction reply. A 200 response goes to the owner's live shop page under
 * code 58 with the JSON. Failures and other statuses go to notifyResult under code 26.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ShopIntroductionHandler extends AsyncHttpResponseHandler {

	final ShopRequester owner;

	ShopIntroductionHandler(final ShopRequester owner) {
		this.owner=owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		// No bundle is built on failure, so notifyResult receives null.
		owner.notifyResult(26, statusCode, null);
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		try {
			final String json = new String(responseBytes, "utf-8");
			final Bundle bundle = new Bundle();
			if (statusCode == 200) {
				bundle.putString("json", json);
				if (owner.shopPageActivity != null
						&& !owner.shopPageActivity.isFinishing()) {
					owner.shopPageActivity.onHttpFinish(58, bundle);
				}
			} else {
				// The bundle is still empty here, because the JSON is added only for status 200.
				owner.notifyResult(26, statusCode, bundle);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
