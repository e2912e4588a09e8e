package com.lanbedor.mobsite.widget.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Check box whose state is kept on the server. A tap does not toggle at once: it posts the check
 * request (when unchecked) or the uncheck request (when checked); when it is answered (or fails) the
 * box takes the state that request's listener reads from the response. The listener can also stop
 * the request first.
 */
public class AsyncCheckButton extends CheckBox {

	private Request checkRequest;

	private Request uncheckRequest;

	private boolean sending;

	public AsyncCheckButton(Context context) {
		super(context);
	}

	public AsyncCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckRequest(BaseReq req, String url, Class<?> respClass, FavoriteActionListener listener) {
		checkRequest = new Request(req, url, respClass, listener);
	}

	public void setUncheckRequest(BaseReq req, String url, Class<?> respClass, FavoriteActionListener listener) {
		uncheckRequest = new Request(req, url, respClass, listener);
	}

	@Override
	public void toggle() {
		final Request request = isChecked() ? uncheckRequest : checkRequest;
		if (request == null || sending || !request.listener.checkLogin()) {
			return;
		}
		sending = true;
		ApiClient.postJson(getContext(), request.url, request.req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				sending = false;
				Object resp = null;
				try {
					resp = JSON.parseObject(new String(responseBody, "utf-8"), request.respClass);
				} catch (Exception e) {
					resp = null;
				}
				boolean state = request.listener.handleResponse(resp);
				setChecked(state);
				request.listener.onStateChanged(state);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				sending = false;
				boolean state = request.listener.handleResponse(null);
				setChecked(state);
				request.listener.onStateChanged(state);
			}
		});
	}

	private static final class Request {
		final BaseReq req;
		final String url;
		final Class<?> respClass;
		final FavoriteActionListener listener;

		Request(BaseReq req, String url, Class<?> respClass, FavoriteActionListener listener) {
			this.req = req;
			this.url = url;
			this.respClass = respClass;
			this.listener = listener;
		}
	}
}
