/*
 * Reports an image upload's outcome to the presenter's fragment, always under RQ_UPLOAD_IMAGE,
 * with the caller's own code in "rqCode". Cancellation and failure both send an "errorCode"
 * Bundle, and a 200 reply sends the body as "json". A decode error is turned into a failure report
 * through onFailure.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class UploadImageHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	/**
	 * The caller's code, echoed back in every Bundle so the fragment can match the result to its
	 * upload.
	 */
	final int requestCode;

	UploadImageHandler(MarketApiPresenter owner, int rqCode) {
		this.owner = owner;
		requestCode = rqCode;
	}

	@Override
	public final void onCancel() {
		super.onCancel();
		Bundle b = new Bundle();
		// A cancel is reported with errorCode 0, the same Bundle shape as onFailure.
		b.putInt("errorCode", 0);
		b.putInt("rqCode", requestCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_UPLOAD_IMAGE, b);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Bundle b = new Bundle();
		b.putInt("errorCode", statusCode);
		b.putInt("rqCode", requestCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_UPLOAD_IMAGE, b);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			Bundle b = new Bundle();
			String jsonData = new String(responseBody, "utf-8");
			b.putString("json", jsonData);
			b.putInt("rqCode", requestCode);
			if (statusCode == 200) {
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_UPLOAD_IMAGE, b);
				}
			} else {
				// This is the only path that drops rqCode, because notifyResult builds its own
				// Bundle.
				owner.notifyResult(MarketApiPresenter.RQ_UPLOAD_IMAGE, statusCode, "");
			}
		} catch (Exception e) {
			// The original status is kept. For example, a null body on a 200 reply reaches the
			// fragment as errorCode 200 with this upload's rqCode.
			onFailure(statusCode, headers, responseBody, e);
		}
	}

}
