/*
 * Receives the reply to the quantity update posted by AmountFocusListener, and always dismisses
 * and clears the shared progress dialog first. Success does nothing more, since the local amount
 * was already applied before sending. On failure, status 0 with no headers, or no available
 * network, shows a hard-coded no-network message; any other failure shows the change-failed
 * string.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class ModifyAmountHandler extends AsyncHttpResponseHandler {
    final AmountFocusListener listener;

    ModifyAmountHandler(AmountFocusListener amountFocusListener) {
        this.listener = amountFocusListener;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        if(listener.adapter.cartWidget != null){
            listener.adapter.cartWidget.dismiss();
            listener.adapter.cartWidget = null;
        }

        // Status 0 with null headers is taken here as a request that got no server response.
        if ((statusCode == 0 && headers == null)
                || !NetworkUtil.isNetworkAvailable()) {
            // 无网络
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            // 修改失败
            ToastUtil.show(listener.adapter.context,
                    listener.adapter.context.getString(R.string.str_sku_input_number_change_fail), 2000);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if(listener.adapter.cartWidget != null){
            listener.adapter.cartWidget.dismiss();
            listener.adapter.cartWidget = null;
        }
    }
}
