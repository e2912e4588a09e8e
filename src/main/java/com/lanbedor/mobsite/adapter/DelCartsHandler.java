/*
 * Receives the reply to the single-item delete request from DeleteConfirmListener, and either
 * outcome dismisses and clears the shared progress dialog. On success the body is decoded as UTF-8
 * and parsed. Only HTTP 200 with a SUCCESS code removes the row through the adapter and, when the
 * server returns a cart count, stores the new count. Failures show nothing to the user.
 */
package com.lanbedor.mobsite.adapter;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelCartsResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class DelCartsHandler extends AsyncHttpResponseHandler {
    final CartListAdapter adapter;
    final CartItem item;
    final int position;

    DelCartsHandler(CartListAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        if(adapter.cartWidget != null){
            adapter.cartWidget.dismiss();
            adapter.cartWidget = null;
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if(adapter.cartWidget != null){
            adapter.cartWidget.dismiss();
            adapter.cartWidget = null;
        }

        String resp = null;
        try {
            resp = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // resp stays null only if the UTF-8 decoding failed, in which case nothing changes.
        if(resp != null){
            DelCartsResp delCartsResp = JSON.parseObject(resp.toString(), DelCartsResp.class);
            if (statusCode == 200 && delCartsResp.getCode() == ResultCode.SUCCESS) {
                // 删除成功
                adapter.removeSku(item, position);
                // 刷新购物车数量
                Integer cartNum = delCartsResp.getCartNum();
                // A missing count leaves the previous cart count in place.
                if (cartNum != null) {
                    CartListAdapter.setCartCount(cartNum);
                }
            }
        }
    }
}
