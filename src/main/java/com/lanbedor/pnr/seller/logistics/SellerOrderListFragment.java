/*
 * Shows a paged list of seller orders from the seller getOrders endpoint, filtered by an order
 * type and a pay type taken from its arguments. The first load starts in onCreateView().
 * Pull-to-refresh, load-more and being unhidden while empty also call loadOrders(), which posts a
 * GetOrdersRequest for pageNum with the seller id stored under user_id. SellerOrderCallback writes
 * results back into orders, maxPage, pageNum and loadingMore and switches between the list and the
 * blank view. Tapping a row opens SellerOrderDetailActivity.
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

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;
import com.lanbedor.pnr.seller.adapter.OrderListAdapter;
import com.lanbedor.pnr.seller.beans.GetOrdersRequest;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public final class SellerOrderListFragment extends OrderActionFragment implements AdapterView.OnItemClickListener, ListListener {

  XListView listView;
  OrderListAdapter adapter;
  List<OrderBean> orders = new ArrayList<OrderBean>();

  int maxPage = 0;
  int pageNum = 1;
  /**
   * Set by load-more and cleared only by onRefresh(). While it is true, the callback appends, and
   * on failure it steps pageNum back.
   */
  boolean loadingMore = false;
  /**
   * -1 means no filter, and onCreateView() also falls back to it when an argument string is
   * missing.
   */
  private String orderType = "-1";
  private String payType = "-1";

  private ApiClient requester = null;

  View blankView;
  ImageView blankImage;
  TextView blankText;
  Button blankButton;

  @Override
  public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {

    Bundle b = getArguments();
    if (b != null) {
      orderType = b.getString("ek_ordertype");
      if (orderType == null) {
        orderType = "-1";
      }
      payType = b.getString("ek_order_paytype");
      if (payType == null) {
        payType = "-1";
      }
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
    adapter = new OrderListAdapter(getActivity(), this);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    // Loads at once with the request dialog, before the view is returned.
    loadOrders(true);
    return v;
  }

  @Override
  public void refreshOrders() {
    onRefresh();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (orders.size() == 0 && !hidden) {
      // Reloads with the dialog only when shown again while empty.
      loadOrders(true);
    }
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    loadingMore = false;
    loadOrders(false);
  }

  @Override
  public void onLoadMore() {
    // Example: pageNum 1 with maxPage 2 fetches page 2. Once pageNum reaches maxPage, it only
    // stops the spinner.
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
    // maxPage starts at 0, so pull-load stays off until a response reports more pages than
    // pageNum.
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
    // Position 0 is skipped, and position n reads orders index n - 1.
    int k = position - 1;
    if (k >= 0) {
      Intent intent = new Intent(getActivity(), SellerOrderDetailActivity.class);
      intent.putExtra("ek_orderid", orders.get(k).getOrderId());
      startActivityForResult(intent, 1001);
    }
  }

  /**
   * 请求订单数据
   * 
   * */
  void loadOrders(boolean first) {
    if (this == null || isDetached()) {
      return;
    }
    blankView.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
    if (requester == null) {
      requester = new ApiClient(getActivity(), "/mobsiteApp/seller/order/getOrders.do");
    }
    GetOrdersRequest req = new GetOrdersRequest();
    // The list starts empty, so order type -1 sends an empty status list rather than no list.
    List<String> status = new ArrayList<String>();
    if (!orderType.equals("-1")) {
      status.add(orderType);
      // Types are compared as resource strings, so orderType must hold the same text as those
      // resources.
      if (BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_picked)
          .equals(orderType)) {// 顺便加上关闭的订单和过期订单
        // For the picked type, the request also asks for the canceled, refunded and outdate
        // statuses, four statuses in all.
        status.add(BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_canceled));
        status.add(BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_refunded));
        status.add(BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_outdate));
      } else if (BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_refundapplied)
          .equals(orderType)) { // 退款申请同时加上申请中的退款
        // Refund-applied also adds the seller_order_type_refundappling status, two in all.
        status.add(BaseApplication.getInstance().getResources().getString(R.integer.seller_order_type_refundappling));
      }
    }
    List<String> paytypes = new ArrayList<String>();
    if (!payType.equals("-1")) { // 指定了支付方式
      paytypes.add(payType);
    }
    req.setOrderStatus(status);
    req.setPayTypeList(paytypes);
    req.setPageNum(pageNum);
    // The seller id comes from the user_id preference, converted by AppUtils.parseLongOrZero.
    req.setSellerId(AppUtils.parseLongOrZero(PrefsUtil.getString("user_id")));
    requester.showDialog = first;
    requester.dismissOnTouchOutside = true;
    requester.requestJson(req, new SellerOrderCallback(this));
  }

}
