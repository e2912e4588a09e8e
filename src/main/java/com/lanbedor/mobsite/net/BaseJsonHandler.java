/*
 * Turns a raw HTTP response into a typed response object and routes it to one of four abstract
 * callbacks. HTTP failures go to onHttpFailure. A successful reply is decoded as UTF-8 and parsed
 * with fastjson into responseClass, then sent to onNullResponse, onBusinessFailure or onResponse
 * depending on the parse result and its code. The two library hooks are final, so subclasses can
 * only act through these callbacks.
 */
package com.lanbedor.mobsite.net;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class BaseJsonHandler<RESP extends BaseResp> extends AsyncHttpResponseHandler {

    /**
     * This is the class fastjson parses into, taken from the constructor.
     */
    protected Class<RESP> responseClass;
    
    public abstract void onNullResponse();
    
    public abstract void onHttpFailure(int httpErrorCode);
    
    public abstract void onBusinessFailure(int errorCode, String errorMessage, Throwable throwable);
    
    public abstract void onResponse(RESP resp);
    
    public BaseJsonHandler(Class<RESP> respClz) {
        super();
        responseClass = respClz;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onHttpFailure(statusCode);
        return;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Any exception in this block, whether from decoding, from parsing or thrown by
            // onResponse itself, lands in the catch below.
            RESP resp = JSON.parseObject(new String(responseBody, "utf-8"), responseClass);
            if (resp == null) {
                onNullResponse();
                return;
            }
            // Any code other than ResultCode.SUCCESS counts as a business failure, even when HTTP
            // succeeded.
            if (resp.getCode() != ResultCode.SUCCESS) {
                onBusinessFailure(resp.getCode(), resp.getMsg(), null);
                return;
            } 
            onResponse(resp);
            return;
        } catch (Exception e) {
            // An exception is reported with code 0 and its own message.
            onBusinessFailure(0, e.getMessage(), e);
        }
    }

}
