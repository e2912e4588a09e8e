/*
 * Runnable posted after an order is submitted to refresh the cart count. When the user is logged
 * in, it posts a GetCartNumReq to the cart-number endpoint with CartNumResponseHandler. Otherwise
 * it sets the stored count to zero directly.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartNumReq;

/**
 * 刷新购物车数量
 */
final class RefreshCartNumRunnable implements Runnable {
    
    final SubmitOrderResponseHandler callback;
    
    RefreshCartNumRunnable(final SubmitOrderResponseHandler callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final String url = "/mobsiteApp/cart/getCartNum.do";
        // The handler is used only to reach the confirm activity, which serves as the request
        // context.
        OrderConfirmActivity context = callback.activity;
        if (AppUtils.isLoggedIn()) {
            GetCartNumReq req = new GetCartNumReq();
            ApiClient.postJson(context, url, req, new CartNumResponseHandler(context));
        } else {
            BaseApplication.getInstance().cartCount = 0;
        }
    }
}
