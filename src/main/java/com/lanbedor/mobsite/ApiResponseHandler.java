package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Parses the reply into the given response class. A reply with code 200 goes to onSuccess, any
 * other reply to onFailure with its code and message; a request that never got an answer goes to
 * onNetworkError.
 */
abstract class ApiResponseHandler<T extends BaseResp> extends AsyncHttpResponseHandler {
	private final Class<T> responseClass;

	ApiResponseHandler(Class<T> responseClass) {
		this.responseClass = responseClass;
	}

	public abstract void onSuccess(T resp);

	public void onFailure(int statusCode, String content) {
	}

	public void onNetworkError() {
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		T resp = AppUtils.parseJson(responseClass, responseBody);
		if (resp != null && resp.getCode() != null && resp.getCode().intValue() == ResultCode.SUCCESS) {
			onSuccess(resp);
		} else if (resp != null && resp.getCode() != null) {
			onFailure(resp.getCode().intValue(), resp.getMsg());
		} else {
			onFailure(statusCode, null);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (statusCode == 0 && headers == null) {
			onNetworkError();
		} else {
			onFailure(statusCode, responseBody == null ? null : new String(responseBody));
		}
	}
}
