/*
 * Handles the server reply to the cart confirmation request sent by CheckoutClickListener. Either
 * outcome first has the adapter rebuild its item list and dismisses the shared progress dialog. On
 * HTTP 200 the body is parsed: a SUCCESS result code opens OrderConfirmActivity, and any other
 * code shows the server message and posts ConfirmRefreshTask to reload the cart. On failure,
 * status 300 shows a goods-changed message and reloads the cart directly, while any other status
 * shows a server-busy message.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.fragments.CartFragment;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.ConfirmCartResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ConfirmCartHandler extends AsyncHttpResponseHandler {
    final CartListAdapter adapter;

    ConfirmCartHandler(CartListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        // The list is emptied and rebuilt through the adapter before any message or navigation
        // happens.
        if(adapter.items != null){
            adapter.items.clear();
            adapter.buildItems();
        }

        // Setting the dialog to null makes the next request create a fresh one through
        // LightProgressDialog.create.
        if(adapter.cartWidget != null){
            adapter.cartWidget.dismiss();
            adapter.cartWidget = null;
        }

        // Status 300 is read as the cart's goods having changed on the server, so the cart
        // fragment is reloaded to show current data.
        if (statusCode == 300) {
            AppUtils.showLongToast(adapter.context.getString(R.string.str_cart_goods_status_changed));
            if (adapter.context instanceof CartActivity) {
                CartActivity cartActivity = (CartActivity) adapter.context;
                FragmentManager manager = cartActivity.getSupportFragmentManager();
                Fragment f = manager.findFragmentByTag("tag_cart_fragment");
                if (f instanceof CartFragment) {
                    CartFragment cartFragment = (CartFragment) f;
                    cartFragment.reloadCart();
                }
            }
        }else{
            AppUtils.showLongToast(adapter.context.getString(R.string.str_common_server_status_busy));
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if(adapter.items != null){
            adapter.items.clear();
            adapter.buildItems();
        }

        if(adapter.cartWidget != null){
            adapter.cartWidget.dismiss();
            adapter.cartWidget = null;
        }

        String resp = null;

        // A success callback with any status other than 200 only closes the dialog and rebuilds
        // the list.
        if (statusCode == 200) {
            try {
                resp = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ConfirmCartResp confirmCartResp = JSON.parseObject(resp.toString(), ConfirmCartResp.class);
            if (confirmCartResp.getCode() == ResultCode.SUCCESS) {
                // 成功后跳转到订单确认页
                Activity activity = (Activity)adapter.context;
                Intent intent = new Intent(activity, OrderConfirmActivity.class);
                // The receiving screen gets the whole response body as a JSON string under the key
                // ConfirmCartResp.
                intent.putExtra("ConfirmCartResp", resp);
                activity.startActivity(intent);
            }else {
                // 失败
                ToastUtil.show(adapter.context, confirmCartResp.getMsg(), 2000);
                // 刷新界面
                new Handler().post(new ConfirmRefreshTask(this));
            }
        }
    }
}
