/*
 * Turns the outcome of an HTTP request into a Bundle that is delivered under code 27. A failure
 * carries "error" and "errorCode" and goes straight to the owner's shopPageActivity. A success
 * carries the body, decoded as UTF-8, under "json". It goes to the activity the same way on status
 * 200, and otherwise goes through owner.notifyResult with the status. If the body cannot be
 * decoded, the stack trace is printed and nothing is delivered.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public final class ShopDetailResponseHandler extends AsyncHttpResponseHandler {

	final ShopRequester owner;

	public ShopDetailResponseHandler(final ShopRequester owner) {
		this.owner=owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		System.out.println("statusCode=="+statusCode);
		final Bundle bundle = new Bundle();
		bundle.putBoolean("error", true);
		bundle.putInt("errorCode", statusCode);

		// The null and isFinishing check keeps a late reply from reaching a screen that is gone or
		// closing, in which case the result is simply dropped.
		if (owner.shopPageActivity != null
				&& !owner.shopPageActivity.isFinishing()) {
			owner.shopPageActivity.onHttpFinish(27, bundle);
		}
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		try {
			String json = new String(responseBytes, "utf-8");
			System.out.println("json=="+json);
			final Bundle bundle = new Bundle();
			bundle.putString("json", json);

			if (statusCode == 200) {
				if (owner.shopPageActivity != null
						&& !owner.shopPageActivity.isFinishing()) {
					owner.shopPageActivity.onHttpFinish(27, bundle);
				}
			} else {
				owner.notifyResult(27, statusCode, bundle);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	
}
