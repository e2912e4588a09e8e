/*
 * Stores the cart count from the reply in the application and resets cartOrderCount. It then opens
 * the cart float on MainActivity and shows or hides the cart button by the selected tab. Failures
 * are ignored, and statuses other than 200 change nothing.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class MainCartNumHandler extends AsyncHttpResponseHandler {
    final MainActivity activity;

    MainCartNumHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    /**
     * 获取购物车商品数量
     */
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String resp = new String(responseBody, "UTF-8");
            if (statusCode == 200) {
                GetCartNumResp getCartNumResp = JSON.parseObject(resp, GetCartNumResp.class);
                // A missing cartNum becomes 0 instead of failing on unboxing.
                int cartNums = getCartNumResp.getCartNum() != null ? getCartNumResp.getCartNum().intValue() : 0;
                BaseApplication.getInstance().cartCount = cartNums;
                BaseApplication.getInstance().cartOrderCount = 0;
                activity.openCartFloat(true);
                // The cart button stays visible only on tab 0. For example, with selectedTab 2 it
                // is hidden even though the float was just opened.
                if (activity.selectedTab == 0) {
                    activity.showCartButton();
                } else {
                    activity.hideCartButton();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
