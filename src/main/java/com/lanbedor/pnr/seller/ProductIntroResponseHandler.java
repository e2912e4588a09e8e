/*
 * Handles the product introduction reply for the goods editing screen. It is paired with
 * GoodsDetailResponseHandler through two fetched flags, so the loading view hides only after both
 * loads succeed. It extends the HTTP library's handler directly and does its own parsing with
 * fastjson. Each kind of failure puts up the no-network view with its own retry listener, and each
 * of those listeners restarts both loads.
 */
package com.lanbedor.pnr.seller;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionResp;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ProductIntroResponseHandler extends AsyncHttpResponseHandler {
    final EditGoodsInfoActivity activity;
    ProductIntroResponseHandler(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onFailure(int code, Header[] headers, byte[] error, Throwable throwable) {
        // Status 0 means no HTTP reply arrived, so the message points to the local network; any
        // other code gets the generic retry message.
        if (code == 0){
            ToastUtil.show(activity, "无网络，请检查您的本地网络", 2000);
        } else {
            ToastUtil.show(activity, "网络异常，请稍后重试", 2000);
        }
        ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
        activity.showNoNetworkView(container, new IntroFailRetryListener(this));
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        if (code == 200){
            try {
                // Decodes the body as UTF-8 and binds it to the introduction type; a malformed
                // body is caught below as JSONException.
                GetProductIntroductionResp r = JSON.parseObject(new String(response, "UTF-8"), GetProductIntroductionResp.class);
                if (r == null || r.getProductIntroduction() == null){
                    ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
                    activity.showNoNetworkView(container, new IntroNoNetworkRetryListener(this));
                } else {
                    activity.dismissNoNetworkView();
                    EditGoodsInfoActivity.fillIntroduction(activity, r.getProductIntroduction());
                    // Set after filling, so the detail handler, if it finishes later, knows this
                    // half is done.
                    activity.introFetched = true;
                    if (activity.detailFetched){
                        activity.dismissLoadingView();
                    }
                }
            } catch (UnsupportedEncodingException e) {
                ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
                activity.showNoNetworkView(container, new IntroErrorRetryListener(this));
                e.printStackTrace();
            } catch (JSONException e) {
                ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
                activity.showNoNetworkView(container, new IntroParseErrorRetryListener(this));
                e.printStackTrace();
            }
        } else {
            // A non-200 success only shows a toast; the container view is left as it was.
            ToastUtil.show(activity, "网络异常，请稍后重试", 2000);
        }
    }
}
