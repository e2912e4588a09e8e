/*
 * Handles the seller order list response, parsing it with AppUtils.parseJson and writing into
 * SellerOrderListFragment's package-visible fields. Code 200 replaces the orders list, or extends
 * it during load-more, and updates maxPage. Any other outcome rolls back a load-more page and
 * shows either the failure blank view or, when orders are already held, a toast.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class SellerOrderCallback extends ApiResponseHandler {

  final SellerOrderListFragment fragment;

  SellerOrderCallback(SellerOrderListFragment orderListFragment) {
    this.fragment = orderListFragment;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
    // Returns before touching any view when the fragment is null or isDetached() is true.
    if (fragment == null || fragment.isDetached()) {
      return;
    }
    super.onFailure(statusCode, headers, response, throwable);
    // The failed next page is asked for again on the next load-more.
    if (fragment.loadingMore) {
      fragment.pageNum--;
    }
    fragment.stopRefresh();
    // Orders already held stay visible after a failure, and only an empty list gets the retry
    // view.
    if (fragment.orders.size() == 0) {
      fragment.listView.setVisibility(View.GONE);
      fragment.blankImage.setImageResource(R.drawable.common_fail);
      fragment.blankText.setText(R.string.seller_tip_neterror);
      fragment.blankButton.setText("立即重试");
      fragment.blankButton.setOnClickListener(new ListRetryListener(fragment));
      fragment.blankView.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    if (fragment == null || fragment.isDetached()) {
      return;
    }
    OrderListResponse response = AppUtils.parseJson(OrderListResponse.class, responseBody);
    // A null parse result takes the failure branch, the same as a non-200 code.
    if (response != null && response.getCode() == 200) {
      // Without load-more the list is cleared, so a refresh replaces page 1 instead of duplicating
      // it.
      if (!fragment.loadingMore) {
        fragment.orders.clear();
      }
      // Updated before stopRefresh(), which compares pageNum against it to decide whether
      // pull-load stays on.
      fragment.maxPage = response.getMaxPageNum();
      if (response.getOrders() != null && response.getOrders().size() > 0) {

        fragment.orders.addAll(response.getOrders());
      } else if (fragment.orders.size() == 0) {
        fragment.listView.setVisibility(View.GONE);
        fragment.blankImage.setImageResource(R.drawable.common_no_data);
        fragment.blankText.setText(R.string.seller_tip_no_data);
        fragment.blankButton.setText("返回");
        fragment.blankButton.setOnClickListener(new ListBackListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
      }
      fragment.stopRefresh();
      // The adapter is handed the fragment's list after every successful page.
      fragment.adapter.setOrders(fragment.orders);
    } else {
      // The failed next page is asked for again on the next load-more.
      if (fragment.loadingMore) {
        fragment.pageNum--;
      }
      fragment.stopRefresh();
      if (fragment.orders.size() == 0) {
        fragment.listView.setVisibility(View.GONE);
        fragment.blankImage.setImageResource(R.drawable.common_fail);
        fragment.blankText.setText(R.string.seller_tip_neterror);
        fragment.blankButton.setText("立即重试");
        fragment.blankButton.setOnClickListener(new ListRetryListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
      } else {
        ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
      }
    }
  }
}
