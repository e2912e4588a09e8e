/*
 * Reports the outcome of an add-to-cart request made from GoodsDetailActivity. A failure shows
 * either a no-network toast or a generic failure toast. A success decodes the body as UTF-8 JSON
 * and copies the returned cart total into the activity and the application counters. It opens the
 * cart float when that total is positive, then closes the purchase dialog and clears the SKU
 * selection.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddCartProductResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;

final class AddCartResponseHandler extends AsyncHttpResponseHandler {
    final GoodsDetailActivity activity;

    AddCartResponseHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Parsed as (status 0 and no headers) OR network unavailable, so either condition on its
        // own picks the no-network message.
        if (statusCode == 0 && null == headers || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            ToastUtil.show(activity, activity.getString(R.string.str_add_cart_failed), 2000);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ToastUtil.show(activity, activity.getString(R.string.str_add_cart_succeeded), 2000);
        String result = null;
        try {
            result = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // result stays null only when UTF-8 decoding threw; the cart counters then keep their old
        // values.
        if (result != null) {
            AddCartProductResp resp = JSON.parseObject(result.toString(), AddCartProductResp.class);
            if (resp != null && resp.getCartNum() != null) { // 成功时返回购物车商品总数
                activity.pendingCount = resp.getCartNum();
                if (activity.pendingCount != null) {
                    // The order counter is zeroed and the cart count takes the server total. For
                    // example, cartNum 3 sets cartCount to 3 and opens the float, while cartNum 0
                    // sets cartCount to 0 and leaves the float closed.
                    BaseApplication.getInstance().cartOrderCount = 0;
                    BaseApplication.getInstance().cartCount = activity.pendingCount;
                    if (activity.pendingCount.intValue() > 0) {
                        activity.openCartFloat(true);
                    }
                }
            }
        }

        // Runs on every success, including when no count could be read from the body.
        activity.purchaseDialog.cancel();
        activity.clearSkuSelection();
    }

}
