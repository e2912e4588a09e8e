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
	
	/**
	 * Reports any response whose body code equals errorCode to onErrorCode instead of the
	 * delegate.
	 */
	private static final String TAG = ResponseCodeHandler.class.getSimpleName();

	/**
	 * Gets every callback this handler does not take: all failures, and successes whose body code
	 * is not errorCode.
	 */
	public AsyncHttpResponseHandler delegate;	
	private int errorCode = -1;
	private Context context;
	
	public ResponseCodeHandler(AsyncHttpResponseHandler delegate, Context context){
		this.delegate = delegate;
		// The constructor always replaces the -1 default, so only a body code of 600 is diverted.
		this.errorCode = 600;
		this.context = context;
	}
	
	/**
	 * For a diverted response the delegate receives no callback at all.
	 */
	abstract protected void onErrorCode(BaseResp resp, Context ctx);

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		delegate.onFailure(arg0, arg1, arg2, arg3);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		BaseResp result = null;
		try {
			String str = new String(arg2, "utf-8");
			result = JSON.parseObject(str, BaseResp.class);
			if(result != null && result.getCode() == errorCode){
				StringBuilder sb = new StringBuilder();
				sb.append("Error Code handler catched!")
				  .append("\n")
				  .append("Code: ")
				  .append(errorCode)
				  .append("\n")
				  .append("Response: ")
				  .append(new String(arg2, "utf-8"))
				  .append("\n")
				  .append("Request URI: ")
				  .append(this.getRequestURI());
				
				ErrorReporter.reportErrorCode();
				
				onErrorCode(result, context);
			}else{
				delegate.onSuccess(arg0, arg1, arg2);
			}
		} catch (UnsupportedEncodingException e) {
			// Bodies that cannot be decoded or parsed still reach the delegate as a normal
			// success.
			ErrorReporter.reportParseFailure();
			delegate.onSuccess(arg0, arg1, arg2);
		}catch (JSONException e) {
			ErrorReporter.reportParseFailure();
			delegate.onSuccess(arg0, arg1, arg2);
		}
	}
}
