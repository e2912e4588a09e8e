/*
 * Handles the agent order list response and writes straight into AgentOrderListFragment's
 * package-visible fields. A parsed response with code 200 replaces the orders list, or extends it
 * during load-more, and updates maxPage. Any other outcome, including a transport failure or an
 * unparsable body, rolls back a load-more page; it shows the failure blank view only when no
 * orders are held.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.OrderAdapter;
import com.lanbedor.pnr.seller.beans.PurchaseOrderListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PurchaseOrderCallback extends ApiResponseHandler {
  final AgentOrderListFragment fragment;

  PurchaseOrderCallback(AgentOrderListFragment agentOrderListFragment) {
    this.fragment = agentOrderListFragment;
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
    // Orders already held stay on screen after a failure, and only an empty list is swapped for
    // the retry view.
    if (fragment.orders.size() == 0) {
      fragment.listView.setVisibility(View.GONE);
      fragment.blankImage.setImageResource(R.drawable.common_fail);
      fragment.blankText.setText(R.string.seller_tip_neterror);
      fragment.blankButton.setText("立即重试");
      fragment.blankButton.setOnClickListener(new AgentRetryListener(fragment));
      fragment.blankView.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    if (fragment == null || fragment.isDetached()) {
      return;
    }
    PurchaseOrderListResponse response = null;
    try {
      response = JSON.parseObject(new String(responseBody, "utf-8"), PurchaseOrderListResponse.class);
    } catch (Exception e) {
      // 解析失败时按请求失败处理
    }
    // A null response and any code other than 200 both take the failure branch below.
    if (response != null && response.getCode() == 200) {
      // A plain load replaces the list, and a load-more appends to it.
      if (!fragment.loadingMore) {
        fragment.orders.clear();
      }
      // Set before stopRefresh() so that pull-load is judged against the new page count; for
      // example, pageNum 1 with maxPage 4 turns it on.
      fragment.maxPage = response.getMaxPageNum();
      if (response.getOrders() != null && response.getOrders().size() > 0) {

        fragment.orders.addAll(response.getOrders());
      } else if (fragment.orders.size() == 0) {
        fragment.listView.setVisibility(View.GONE);
        fragment.blankImage.setImageResource(R.drawable.common_no_data);
        fragment.blankText.setText(R.string.seller_tip_no_data);
        fragment.blankButton.setText("返回");
        fragment.blankButton.setOnClickListener(new AgentBackListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
      }
      fragment.stopRefresh();
      OrderAdapter adapter = fragment.adapter;
      // The adapter gets the fragment's own list, so positions in onItemClick() match it.
      adapter.orders = fragment.orders;
      adapter.notifyDataSetChanged();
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
        fragment.blankButton.setOnClickListener(new AgentRetryListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
      } else {
        // When orders are already shown, the error is reported by a toast instead of the blank
        // view.
        ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
      }
    }
  }
}
