package com.lanbedor.pnr.seller.net;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.componets.ProgressHud;
import com.lanbedor.sdk.common.util.HostSetting;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Seller centre client for one target. A target starting with "/" is a market API path, sent as
 * JSON with the app's token (the buyer client's host); any other target is a pay-gateway service
 * name, sent as a form to gateway.do. The public flags are read at the moment of each call.
 */
public class ApiClient {

	static final String GATEWAY_URL = "https://api.example/mobile/gateway.do?service=";

	static AsyncHttpClient client = new AsyncHttpClient();
	static {
		client.setMaxRetriesAndTimeout(1, 5 * 1000);
		client.setTimeout(25 * 1000);
	}

	/** Shows a loading dialog until the reply arrives. */
	public boolean showDialog = false;
	/** Whether the loading dialog can be cancelled with back. */
	public boolean cancelable = true;
	/** Whether a touch outside closes the loading dialog. */
	public boolean dismissOnTouchOutside = false;
	/** Toasts the server's msg for a code other than 200, and a network failure. */
	public boolean showErrorToast = true;
	/** Text of the loading dialog; none when null. */
	public String loadingMessage;
	/** The reply is a BaseResponse body whose code is checked; false for uploads. */
	public boolean jsonRequest = true;

	final Context context;
	final String target;
	private ProgressHud dialog;

	public ApiClient(Context context, String target) {
		this.context = context;
		this.target = target;
	}

	/**
	 * Posts the request as JSON to the market API path this client was made for. A null request
	 * sends just the token.
	 */
	public void requestJson(BaseReq request, ApiResponseHandler handler) {
		if (request == null) {
			request = new BaseRequest();
		}
		prepare(handler);
		com.lanbedor.mobsite.net.ApiClient.postJsonRaw(context, target, request, handler);
	}

	/**
	 * Posts the params as a form to the pay gateway, naming the service this client was made for.
	 * The gateway knows the caller by accountId: the logged-in user's id goes along unless the
	 * params name an account themselves.
	 */
	public void postSecureForm(Map<String, ?> params, ApiResponseHandler handler) {
		com.loopj.android.http.RequestParams form = new com.loopj.android.http.RequestParams();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				form.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
			}
		}
		String userId = PrefsUtil.getString("user_id");
		if ((params == null || !params.containsKey("accountId")) && userId.length() > 0) {
			form.put("accountId", userId);
		}
		prepare(handler);
		client.post(context, HostSetting.resolve(GATEWAY_URL + target), form, handler);
	}

	/**
	 * Posts raw bytes (an image) to an absolute url.
	 */
	public void postBinary(String url, byte[] data, ApiResponseHandler handler) {
		prepare(handler);
		client.post(context, HostSetting.resolve(url), new ByteArrayEntity(data), "application/octet-stream", handler);
	}

	/**
	 * Sends a market API request (a BaseReq) or gateway params (a Map) and hands the reply to the
	 * listener as a RespObject whose data is read as the listener's type. A network failure also
	 * reaches the listener, with the HTTP status as code and no data; so does a reply that cannot
	 * be read as T, with code -1.
	 */
	public <T> void send(Object request, final ResponseListener<T> listener) {
		final Type type = dataType(listener);
		ApiResponseHandler handler = new ApiResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				RespObject<T> response = new RespObject<T>();
				try {
					JSONObject json = JSON.parseObject(new String(responseBody, "utf-8"));
					response.code = json.getIntValue("code");
					response.msg = json.getString("msg");
					// Replies that carry no "data" member are read whole as T.
					response.data = json.containsKey("data") ? json.getObject("data", type)
							: JSON.parseObject(json.toJSONString(), type);
				} catch (Exception e) {
					response.code = -1;
				}
				listener.onResponse(response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				RespObject<T> response = new RespObject<T>();
				response.code = statusCode;
				listener.onResponse(response);
			}
		};
		if (request instanceof Map) {
			postSecureForm((Map<String, ?>) request, handler);
		} else {
			requestJson((BaseReq) request, handler);
		}
	}

	private static Type dataType(ResponseListener<?> listener) {
		for (Type t : listener.getClass().getGenericInterfaces()) {
			if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseListener.class) {
				return ((ParameterizedType) t).getActualTypeArguments()[0];
			}
		}
		return Object.class;
	}

	void prepare(ApiResponseHandler handler) {
		handler.client = this;
		if (handler.context == null) {
			handler.context = context;
		}
		if (showDialog && context instanceof Activity) {
			if (dialog == null) {
				dialog = new ProgressHud(context);
			}
			dialog.showWithOptions(loadingMessage, cancelable, false, null);
			dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
		}
	}

	final void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
