/*
 * Stores the count from the cart-number reply in the application-wide BaseApplication instance. A
 * 200 reply is decoded as UTF-8 and parsed with fastjson, and a failure changes nothing, so the
 * previous count stays.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 获取购物车数量返回
 */
final class CartNumResponseHandler extends AsyncHttpResponseHandler {
    
    final OrderConfirmActivity activity;
    
    CartNumResponseHandler(final OrderConfirmActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseStr = new String(responseBody, "UTF-8");
            if (statusCode == 200) {
                GetCartNumResp resp = JSON.parseObject(responseStr.toString(), GetCartNumResp.class);
                // Starts at 0 so that a reply without cartNum stores 0 instead of keeping the old
                // count.
                int cartNum = 0;
                if (resp.getCartNum() != null) {
                    cartNum = resp.getCartNum().intValue();
                }
                BaseApplication.getInstance().cartCount = cartNum;
                // The order-cart counter is reset to zero each time a count is stored.
                BaseApplication.getInstance().cartOrderCount = 0;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    
}
