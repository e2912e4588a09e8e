/*
 * Wraps another AsyncHttpResponseHandler to intercept replies whose JSON code equals 600. Failures
 * pass straight to the delegate, while a successful body is parsed as BaseResp. A match reports
 * the error and calls the subclass's onErrorCode instead of the delegate; every other reply goes
 * to the delegate unchanged.
 */
package com.lanbedor.mobsite.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 
 * 错误处理
 *
 */
public abstract class ResponseCodeHandler extends AsyncHttpResponseHandler {
	
	private static final String TAG = ResponseCodeHandler.class.getSimpleName();

	public AsyncHttpResponseHandler delegate;	
	private int errorCode = -1;
	private Context context;
	
	public ResponseCodeHandler(AsyncHttpResponseHandler delegate, Context context){
		this.delegate = delegate;
		// The constructor replaces the -1 initial value, so every instance intercepts code 600.
		this.errorCode = 600;
		this.context = context;
	}
	
	abstract protected void onErrorCode(BaseResp resp, Context ctx);

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		delegate.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		BaseResp result = null;
		try {
			String json = new String(responseBody, "utf-8");
			result = JSON.parseObject(json, BaseResp.class);
			// For example, a body {"code":600} is routed to onErrorCode and the delegate never
			// sees it, while a null parse result or any other code reaches delegate.onSuccess.
			if(result != null && result.getCode() == errorCode){
				StringBuilder sb = new StringBuilder();
				sb.append("Error Code handler catched!")
				  .append("\n")
				  .append("Code: ")
				  .append(errorCode)
				  .append("\n")
				  .append("Response: ")
				  .append(new String(responseBody, "utf-8"))
				  .append("\n")
				  .append("Request URI: ")
				  .append(this.getRequestURI());
				
				ErrorReporter.reportErrorCode();
				
				onErrorCode(result, context);
			}else{
				delegate.onSuccess(statusCode, headers, responseBody);
			}
		} catch (UnsupportedEncodingException e) {
			// Decoding or JSON errors are reported and the raw reply still goes to the delegate;
			// any other exception propagates out of onSuccess.
			ErrorReporter.reportParseFailure();
			delegate.onSuccess(statusCode, headers, responseBody);
		}catch (JSONException e) {
			ErrorReporter.reportParseFailure();
			delegate.onSuccess(statusCode, headers, responseBody);
		}
	}
}
