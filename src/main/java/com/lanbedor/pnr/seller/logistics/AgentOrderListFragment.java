/*
 * Shows a paged list of agent orders from the agent getOrders endpoint, filtered by the statuses
 * and role given in its arguments. onResume(), onHiddenChanged(), pull-to-refresh and load-more
 * all lead to loadOrders(), which posts a GetOrdersRequest for the current pageNum.
 * PurchaseOrderCallback then writes back into orders, maxPage, pageNum and loadingMore, and
 * switches between the list and the blank view. Tapping a row opens a detail screen chosen by
 * userRole.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.HelpPurchaseOrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;
import com.lanbedor.pnr.seller.adapter.OrderAdapter;
import com.lanbedor.pnr.seller.beans.GetOrdersRequest;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

import java.util.ArrayList;
import java.util.List;

public final class AgentOrderListFragment extends OrderActionFragment implements AdapterView.OnItemClickListener, ListListener {

  XListView listView;
  OrderAdapter adapter;
  /**
   * PurchaseOrderCallback hands this same list to adapter.orders, so row positions index straight
   * into it.
   */
  List<BaseAgentOrder> orders = new ArrayList<BaseAgentOrder>();

  int maxPage = 0;
  int pageNum = 1;
  /**
   * Set by load-more and cleared only by onRefresh(). While it is true, the callback appends
   * instead of replacing, and on failure it steps pageNum back.
   */
  boolean loadingMore = false;
  private List<String> orderStatuses = null;
  /**
   * Stays -1 when there are no arguments at all. With arguments but no ek_userrole key, it becomes
   * 1.
   */
  private int userRole = -1;

  private ApiClient requester = null;
  View blankView;
  ImageView blankImage;
  TextView blankText;
  Button blankButton;

  @Override
  public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
    Bundle b = getArguments();
    if (b != null) {
      orderStatuses = b.getStringArrayList("orderTypes");
      userRole = b.getInt("ek_userrole", 1);
    }
    View v = inf.inflate(R.layout.common_xlist_layout, container, false);
    blankView = v.findViewById(R.id.i_blank);
    blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
    blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
    blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
    listView = (XListView) v.findViewById(R.id.xlv_list);
    listView.setPullRefreshEnable(true);
    listView.setPullLoadEnable(false);
    listView.setAutoLoadEnable(true);
    listView.setXListViewListener(this);
    listView.setRefreshTime(AppUtils.currentDateTime());
    adapter = new OrderAdapter(getActivity(), this);
    adapter.userRole = userRole;
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    // Unlike the seller list, no load starts here. The first request comes from onResume().
    return v;
  }

  @Override
  public void refreshOrders() {
    onRefresh();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reloads only when nothing is held yet and the fragment is being shown. This path uses no
    // request dialog.
    if (orders.size() == 0 && !hidden) {
      loadOrders(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loads with the request dialog each time onResume() runs, whatever orders are already held.
    loadOrders(true);
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    loadingMore = false;
    loadOrders(false);
  }

  @Override
  public void onLoadMore() {
    // Example: pageNum 2 with maxPage 3 asks for page 3. At pageNum 3 it only stops the spinner
    // and turns pull-load off.
    if (pageNum < maxPage) {
      loadingMore = true;
      pageNum++;
      loadOrders(false);
    } else {
      stopRefresh();
      listView.setPullLoadEnable(false);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getView() != null) {
      getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
    }
  }

  public void stopRefresh() {
    // Pull-load stays on only while pages remain, e.g. pageNum 1 with maxPage 3. While maxPage is
    // still 0, it stays off.
    if (pageNum >= maxPage) {
      listView.setPullLoadEnable(false);
    } else {
      listView.setPullLoadEnable(true);
    }
    listView.stopRefresh();
    listView.stopLoadMore();
    listView.setRefreshTime(AppUtils.currentDateTime());
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is skipped, and position n maps to orders index n - 1.
    int k = position - 1;
    if (k >= 0) {
      Intent intent = new Intent();
      intent.putExtra("ek_orderid", orders.get(k).getOrderId());
      intent.putExtra("ek_from", "agent");
      intent.putExtra("ek_userrole", userRole);
      // Role 1 opens HelpPurchaseOrderDetailActivity, and every other role, including -1, opens
      // SellerOrderDetailActivity. Results return under request code 1001.
      if (userRole == 1) {
        intent.setClass(getActivity(), HelpPurchaseOrderDetailActivity.class);
      } else {
        intent.setClass(getActivity(), SellerOrderDetailActivity.class);
      }
      startActivityForResult(intent, 1001);
    }
  }

  /**
   * 请求订单数据
   * 
   * */
  void loadOrders(boolean showDialog) {
    if (this == null || isDetached()) {
      return;
    }

    blankView.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
    // The client is built once and reused, so showDialog and dismissOnTouchOutside are set again
    // on every call.
    if (requester == null) {
      requester = new ApiClient(getActivity(), "/mobsiteApp/agentOrder/getOrders.do");
    }
    GetOrdersRequest req = new GetOrdersRequest();
    if (orderStatuses != null && orderStatuses.size() > 0) {
      req.setOrderStatus(orderStatuses);
    }
    req.setOpUserRole(userRole);
    req.setPageNum(pageNum);
    requester.showDialog = showDialog;
    requester.dismissOnTouchOutside = true;
    requester.requestJson(req, new PurchaseOrderCallback(this));
  }

}
