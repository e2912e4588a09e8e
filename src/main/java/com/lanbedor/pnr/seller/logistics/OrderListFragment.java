/*
 * Shows the seller's orders in a paged XListView and swaps in a blank page for network errors or
 * empty search results. Every load goes through loadOrders, which builds a GetOrdersRequest from
 * pageNum, the stored search key and the seller id, then hands the reply to
 * OrderListResponseHandler. That handler reads and writes the shared fields pageNum, maxPage,
 * loadingMore and orders, so search, onRefresh and onLoadMore set them before each request.
 * Tapping a row opens the order detail screen with that order's id.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 订单列表
 */
public final class OrderListFragment extends OrderActionFragment implements AdapterView.OnItemClickListener, ListListener {

	/**
	 * The 1-based page to request next. onRefresh resets it to 1, and load-more increments it only
	 * while it is below maxPage; OrderListResponseHandler steps it back when that page fails to load.
	 */
	int pageNum = 1; // 当前页码
	/**
	 * Kept across requests so that refresh and load-more repeat the last search. It stays null
	 * until search is called.
	 */
	private String searchKey;
	/**
	 * Created on the first load and reused for every later request.
	 */
	private ApiClient requester;

	RelativeLayout rootLayout = null;
	View blankView; // 空页面
	ImageView blankImage; // 空页面提示图片
	TextView blankText; // 空页面内容
	Button blankButton; // 空页面按钮


	/**
	 * Holds the accumulated pages of orders. The response handler clears it on a success that is
	 * not a load-more, and appends each page it receives.
	 */
	List<OrderBean> orders = new ArrayList<OrderBean>();
	OrderListAdapter adapter;
	XListView listView;
	/**
	 * 总的页
	 * */
	int maxPage = 0;
	/**
	 * 是否在加载更多
	 * */
	boolean loadingMore = false;
	
	/**
	 * Used by the retry button. Unlike refresh and load-more, this reload shows the request
	 * dialog.
	 */
	static void reloadOrders(OrderListFragment fragment) {
		fragment.loadOrders(true);
	}

	private void loadOrders(boolean showDialog) {
		if (requester == null) {
			requester = new ApiClient(getActivity(), "/mobsiteApp/seller/order/getOrders.do");
		}
				GetOrdersRequest request = new GetOrdersRequest();
				// The status and pay-type filters are sent as empty lists, and the seller id comes
				// from the stored user_id through AppUtils.parseLongOrZero.
				request.setOrderStatus(new ArrayList<>());
				request.setPayTypeList(new ArrayList<>());
				request.setPageNum(pageNum);
				request.setSellerId(AppUtils.parseLongOrZero(PrefsUtil.getString("user_id")));
				request.setSearchKey(searchKey);
				// These dialog settings live on the shared requester, so they are reassigned
				// before every request.
				requester.showDialog = showDialog;
				requester.cancelable = true;
				requester.dismissOnTouchOutside = false;
		// A fresh handler is made for each request. It reads loadingMore and pageNum when the
		// reply arrives, not when the request was sent.
		requester.requestJson(request, new OrderListResponseHandler(this));
	}
	
	/** 显示网络异常的空页面 */
	static void showNetError(OrderListFragment fragment) {
		fragment.listView.setVisibility(View.GONE);
		fragment.blankImage.setImageResource(R.drawable.common_fail);
		fragment.blankText.setText(R.string.seller_tip_neterror);
		fragment.blankButton.setText("立即重试");
		// The retry button reloads the current page with a dialog through OrderListRetryListener.
		fragment.blankButton.setOnClickListener(new OrderListRetryListener(fragment));
		fragment.blankView.setVisibility(View.VISIBLE);
	}

	/** 显示没有搜索结果的空页面 */
	static void showNoResult(OrderListFragment fragment) {
		fragment.listView.setVisibility(View.GONE);
		fragment.blankImage.setImageResource(R.drawable.common_no_data);
		fragment.blankText.setText("亲~没有搜索到相关订单哦~");
		fragment.blankButton.setText("返回订单列表");
		fragment.blankButton.setOnClickListener(new OrderListBackClickListener(fragment));
		fragment.blankView.setVisibility(View.VISIBLE);
	}

	static void showList(OrderListFragment fragment) {
		fragment.blankView.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.common_xlist_layout, container, false);

		rootLayout = (RelativeLayout) v.findViewById(R.id.xlv_root);
		// The background stays transparent until the first reply, when the response handler
		// switches it to #f5f5f5.
		rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
		
		blankView = v.findViewById(R.id.i_blank);
		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
		blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
		blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);

		listView = (XListView) v.findViewById(R.id.xlv_list);
		// Pull-to-refresh stays off. Pull-load is switched on later by stopLoading only while more
		// pages remain, and auto-load triggers onLoadMore.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(AppUtils.currentDateTime());

		adapter = new OrderListAdapter(getActivity(), this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		return v;
	}
	
	@Override
	public void refreshOrders() {
		onRefresh();
	}
	
	

	/**
	 * The key is stored as given and sent with every later page and refresh.
	 */
	public void search (String key) {
		searchKey = key;
		pageNum = 1;
		loadingMore = false;
		// Clearing first shows an empty list while the new search loads. Note that search starts
		// again from the first page.
		orders.clear();
		adapter.notifyDataSetChanged();

		loadOrders(true);
	}

	@Override
	public void onRefresh() {
		// Refresh reloads page 1 without a dialog. Setting loadingMore to false makes the handler
		// replace the list rather than append to it.
		pageNum = 1;
		loadingMore = false;

		loadOrders(false);
	}

	@Override
	public void onLoadMore() {
		// For example, with maxPage 3 and pageNum 2 this requests page 3, and at pageNum 3 it
		// stops and disables pull-load. maxPage is 0 before the first reply, so no page is loaded
		// then.
		if (pageNum < maxPage) {
			loadingMore = true;
			pageNum++;
		
			loadOrders(false);
		} else {
			stopLoading();
			listView.setPullLoadEnable(false);
		}
	}

	public void stopLoading() {
		// Pull-load is enabled only while pages remain beyond the current one.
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
		// Positions are offset by one from orders, so position 0 is ignored and position 3 opens
		// orders.get(2).
		if (position - 1 >= 0) {
			Intent intent = new Intent(getActivity(), SellerOrderDetailActivity.class);
			intent.putExtra("ek_orderid", orders.get(position - 1).getOrderId());
			// Request code 1001 identifies the result coming back from the detail screen.
			startActivityForResult(intent, 1001);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
