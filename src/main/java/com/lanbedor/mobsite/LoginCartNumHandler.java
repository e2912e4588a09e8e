/*
 * Stores the cart item count returned after login in the application-wide cartCount and resets
 * cartOrderCount to 0. Failures are ignored, and a success callback with a status other than 200
 * changes nothing.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class LoginCartNumHandler extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    LoginCartNumHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String resp = new String(responseBody, "UTF-8");
            if (statusCode == 200) {
                GetCartNumResp getCartNumResp = JSON.parseObject(resp, GetCartNumResp.class);
                // A reply without cartNum counts as an empty cart: a null value gives 0 instead of
                // failing on unboxing.
                int cartNums = getCartNumResp.getCartNum() != null ? getCartNumResp.getCartNum().intValue() : 0;
                BaseApplication.getInstance().cartCount = cartNums;
                BaseApplication.getInstance().cartOrderCount = 0;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
