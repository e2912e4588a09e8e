/*
 * Handles the goods detail reply for the goods editing screen. It works in a pair with
 * ProductIntroResponseHandler: each handler sets its own fetched flag on success, and whichever
 * finishes second dismisses the loading view, so both loads must succeed before it hides. Failures
 * and empty replies put up a no-network view whose retry restarts both loads.
 */
package com.lanbedor.pnr.seller;

import android.view.ViewGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodsDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

final class GoodsDetailResponseHandler extends ApiResponseHandler {
    final EditGoodsInfoActivity activity;
    GoodsDetailResponseHandler(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
        ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
        // Shown for any failure, including a missing connection; the retry listener reloads both
        // parts.
        activity.showNoNetworkView(container, new GoodsDetailRetryListener(this));
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        // Other status codes, or a body that parses to null, leave the current view unchanged.
        if (code == HttpStatus.SC_OK){
            GoodsDetailRespBean resp = AppUtils.parseJson(GoodsDetailRespBean.class, response);
            // The reply counts as no data only when both lists are empty; one non-empty list is
            // enough to fill the screen.
            if (resp != null){
                // a missing list counts as empty
                if ((resp.getSkuInfoList() == null || resp.getSkuInfoList().size() == 0) &&
                            (resp.getQuotationList() == null ||
                            resp.getQuotationList().size() == 0)){
                    ViewGroup container = (ViewGroup)activity.findViewById(R.id.fl_container);
                    activity.showNoNetworkView(container, new GoodsDetailEmptyRetryListener(this));
                } else {
                    activity.dismissNoNetworkView();
                    // Set before the check so that the intro handler, if it finishes later, sees
                    // this half as done.
                    activity.detailFetched = true;
                    if (activity.introFetched){
                        activity.dismissLoadingView();
                    }
                    EditGoodsInfoActivity.fillGoodsDetail(activity, resp);
                }
            }
        }
    }
}
