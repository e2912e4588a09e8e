/*
 * Response handler for the goods-attribute request. It parses the body into a GoodAttResponse kept
 * on the activity and toasts when parsing gives null. On code 200 it shows the attribute chooser
 * row and its divider only when description or sale attributes came back. When both lists are
 * empty it stores them on postGood and hides the row. Any other code clears both attribute lists
 * on postGood.
 */
package com.lanbedor.pnr.seller;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodAttResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PostGoodAttrCallback extends ApiResponseHandler {
    final PostGoodActivity activity;

    PostGoodAttrCallback(PostGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        String resp = new String(responseBody);
        // Assigned before the checks below, so a null parse also replaces any earlier response on
        // the activity.
        activity.attResponse = AppUtils.parseJson(GoodAttResponse.class, responseBody);
        if (activity.attResponse == null) {
            if (BaseApplication.getAppContext() != null) {
                // The toast is skipped when no application context is available.
                ToastUtil.show(BaseApplication.getAppContext(), "获取商品属性失败", 500);
            }
        } else if (activity.attResponse.getCode() == 200) {
            // Assumes a 200 response carries an attribute map whose two lists are non-null.
            if (activity.attResponse.getAttrMap().getDescAtt().size() == 0
                    && activity.attResponse.getAttrMap().getSaleAtt().size() == 0) {
                activity.postGood.setDescAtt(activity.attResponse.getAttrMap().getDescAtt());
                activity.postGood.setSaleAtt(activity.attResponse.getAttrMap().getSaleAtt());
                activity.chooseAttLayout.setVisibility(View.GONE);
                activity.chooseAttLine.setVisibility(View.GONE);
            } else {
                // When attributes exist, postGood is left unchanged here and the chooser is shown
                // instead.
                activity.chooseAttLayout.setVisibility(View.VISIBLE);
                activity.chooseAttLine.setVisibility(View.VISIBLE);
            }
        } else {
            activity.postGood.setDescAtt(null);
            activity.postGood.setSaleAtt(null);
        }
    }
}
