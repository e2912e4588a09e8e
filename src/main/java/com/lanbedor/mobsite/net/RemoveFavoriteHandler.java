/*
 * Handles the reply to a remove-favourite request the same way the add-favourite handler does. It
 * uses result code 25 and stores the decoded reply under the key retJson instead of json.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class RemoveFavoriteHandler extends AsyncHttpResponseHandler {

	final ShopRequester owner;

	RemoveFavoriteHandler(final ShopRequester owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("error", true);
		bundle.putInt("errorCode", statusCode);

		// The page is skipped when it is null or finishing, so a failure after the user leaves the
		// shop page is dropped without any callback.
		if (owner.shopPageActivity != null
				&& !owner.shopPageActivity.isFinishing()) {
			owner.shopPageActivity.onHttpFinish(25, bundle);
		}
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		try {
			String json = new String(responseBytes, "utf-8");
			final Bundle bundle = new Bundle();
			bundle.putString("retJson", json);

			if (statusCode == 200) {
				if (owner.shopPageActivity != null
						&& !owner.shopPageActivity.isFinishing()) {
					owner.shopPageActivity.onHttpFinish(25, bundle);
				}
			} else {
				// A non-200 reply goes through the owner rather than straight to the page.
				owner.notifyResult(25, statusCode, bundle);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
