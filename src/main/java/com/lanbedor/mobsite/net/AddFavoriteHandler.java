/*
 * Receives the server reply to an add-favourite request sent by ShopRequester. It passes the reply
 * to the owner's shop page under result code 14, or to the owner's notifyResult when a success
 * callback carries a status other than 200.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class AddFavoriteHandler extends AsyncHttpResponseHandler {

	final ShopRequester owner;

	AddFavoriteHandler(final ShopRequester owner) {
		this.owner=owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		// A failure carries no JSON, only an error flag and the HTTP status, so the page can tell
		// it apart from a normal reply.
		final Bundle bundle = new Bundle();
		bundle.putBoolean("error", true);
		bundle.putInt("errorCode", statusCode);
		
		if (owner.shopPageActivity != null
				&& !owner.shopPageActivity.isFinishing()) {
			owner.shopPageActivity.onHttpFinish(14, bundle);
		}
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		try {
			String json = new String(responseBytes, "utf-8");
			final Bundle bundle = new Bundle();
			bundle.putString("json", json);
			
			if (statusCode == 200) {
				if (owner.shopPageActivity != null
						&& !owner.shopPageActivity.isFinishing()) {
					owner.shopPageActivity.onHttpFinish(14, bundle);
				}
			} else {
				owner.notifyResult(14, statusCode, bundle);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
