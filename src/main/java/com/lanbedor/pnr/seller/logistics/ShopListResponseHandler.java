/*
 * Processes the result of each request sent by LogisticsShopListFragment.requestShops and updates
 * the fragment's shared state directly. Network failures and responses that are null or not code
 * 200 both roll back a failed load-more page and stop the loading indicators. With nothing yet
 * listed, both switch to the error view with a retry button. A good response replaces the list on
 * refresh, appends on load-more and records maxPage; the no-shops message appears only when
 * nothing was ever returned.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.LogisticsShopListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class ShopListResponseHandler extends ApiResponseHandler {

    final LogisticsShopListFragment fragment;
    
    ShopListResponseHandler(LogisticsShopListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
        super.onFailure(statusCode, headers, response, e);
        // The failed next page is asked for again on the next load-more.
        if (fragment.loadingMore) {
            fragment.pageNo--;
        }
        fragment.stopLoading();
        // With nothing loaded there is no list to keep, so the error view with a retry button
        // replaces it.
        if (fragment.shops.size() == 0) {
            LogisticsShopRetryClickListener retryListner = new LogisticsShopRetryClickListener(fragment);
            // show blank view
            if (fragment.blankView != null) {
                fragment.blankImage.setImageResource(R.drawable.common_fail);
                fragment.blankTip.setText(R.string.seller_tip_neterror);
                fragment.blankButton.setText("立即重试");
                fragment.blankButton.setOnClickListener(retryListner);
                fragment.blankButton.setVisibility(View.VISIBLE);
                fragment.blankView.setVisibility(View.VISIBLE);
            }
            fragment.listView.setVisibility(View.GONE);
        } else {
            // Shops already shown stay visible; only the load-more footer is stopped.
            fragment.listView.stopLoadMore();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        // A null parse result is handled the same as a non-200 code.
        LogisticsShopListResponse response = AppUtils.parseJson(LogisticsShopListResponse.class, bytes);
        LogisticsShopRetryClickListener retry;
        if (response == null || response.getCode() != 200) {
            // The failed next page is asked for again on the next load-more.
            if (fragment.loadingMore) {
                fragment.pageNo--;
            }
            fragment.stopLoading();
            if (fragment.shops.size() == 0) {
                // show blank view
                retry = new LogisticsShopRetryClickListener(fragment);
                if (fragment.blankView != null) {
                    fragment.blankImage.setImageResource(R.drawable.common_fail);
                    fragment.blankTip.setText(R.string.seller_tip_neterror);
                    fragment.blankButton.setText("立即重试");
                    fragment.blankButton.setOnClickListener(retry);
                    fragment.blankButton.setVisibility(View.VISIBLE);
                    fragment.blankView.setVisibility(View.VISIBLE);
                }
                fragment.listView.setVisibility(View.GONE);
            } else {
                // With shops already listed, the error appears only as a 2000 ms toast and the
                // list stays.
                if (fragment.context != null)
                    ToastUtil.show(fragment.context, "网络异常，请稍后重试", 2000);
            }
        } else {
            // On refresh the old shops are dropped; on load-more the new page is appended.
            if (!fragment.loadingMore)
                fragment.shops.clear();
            fragment.maxPage = response.getMaxPageNum();
            // The no-shops message shows only when maxPage is at most 1, nothing is listed and the
            // response has no shops; e.g. maxPage 0 with an empty page on refresh takes the else
            // branch, while an empty load-more page keeps the earlier shops.
            if (fragment.maxPage > 1 || fragment.shops.size() > 0 || (response.getShops() != null && response.getShops().size() > 0)) {
                if (response.getShops() != null) {
                    fragment.shops.addAll(response.getShops());
                    fragment.adapter.setShops(fragment.shops);
                }
                fragment.stopLoading();
            } else {
                // show no shops message
                fragment.stopLoading();
                // The adapter gets the emptied list so old rows disappear before the blank tip
                // shows.
                fragment.adapter.setShops(fragment.shops);
                fragment.showNoShopsMessage();
            }
        }
    }

  
}
