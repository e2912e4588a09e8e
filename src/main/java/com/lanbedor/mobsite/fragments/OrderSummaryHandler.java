/*
 * Fills MeFragment's order badges from the order summary response. It passes the pay, receive,
 * pick-up and comment counts in that order, then the credit count. An HTTP failure or a decoding
 * error resets the counts instead.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderSumInfoResp;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class OrderSummaryHandler extends AsyncHttpResponseHandler {
    final MeFragment owner;
    
    OrderSummaryHandler(final MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final byte[] data, final Throwable throwable) {
        owner.resetOrderCounts();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] data) {
        try {
            final GetOrderSumInfoResp respObj = JSON.parseObject(new String(data, "utf-8"), GetOrderSumInfoResp.class);
            owner.setOrderCounts(respObj.getWaitPayNum(), respObj.getWaitReceiveNum(), respObj.getWaitPickUpNum(), respObj.getWaitCommentNum());
            owner.setCreditCount(respObj.getCreditNum());
        } catch (Exception e) {
           ErrorReporter.report();
           owner.resetOrderCounts();
        }
    }
}
