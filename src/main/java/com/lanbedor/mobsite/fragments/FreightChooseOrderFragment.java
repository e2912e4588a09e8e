/*
 * Shows a paged list of agent orders for the user to pick from before moving to the freight order
 * step. loadOrders posts the current pageNum, and AgentOrderListHandler fills orders, totalPages
 * and the views before calling onLoadFinished. onRefresh resets to page 1, and onLoadMore advances
 * one page while pages remain. The selection lives in checkedOrders, keyed by order id as text.
 * onClick and onItemClick keep it in step with the choose-all box, and getCheckedOrders maps it
 * back to order objects. The host activity is cast to FreightChooseOrderActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.AgentOrderAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.GetAgentOrderListReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FreightChooseOrderFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, ListListener {

	private LightProgressDialog loadingDialog = null;

	/**
	 * Shared with AgentOrderListHandler, which clears or extends it, and with the adapter, which
	 * is handed the same list.
	 */
	List<AgentOrder> orders = new ArrayList<AgentOrder>(); // 订单列表

	AgentOrderAdapter adapter; // 订单适配器
	int totalPages = 0; // 总页数
	/**
	 * Page numbers start at 1. AgentOrderListHandler steps this back after a load-more fails, so
	 * the same page is asked for again.
	 */
	int pageNum = 1; // 默认分页属性

	/**
	 * Set by onLoadMore and cleared only by onRefresh. While it is true, a successful response
	 * appends and a failed one steps pageNum back.
	 */
	boolean loadingMore = false; // 是否加载更多

	/* 网络状态页面-开始 */
	private View rootView; // 主页面View
	protected View blankView; // 空白/错误提示页
	protected ImageView blankImage; // 网络异常加载的图片
	protected TextView blankText; // 网络异常加载的文本
	protected Button blankButton; // 网络异常加载的按钮
	/* 网络状态页面-结束 */

	XListView orderList; // 订单列表

	CheckBox chooseAllBox; // 全选

	/* 已选 */
	public HashMap<String, Boolean> checkedOrders = new HashMap<String, Boolean>();

	// 获得fragment的实例
	public static FreightChooseOrderFragment newInstance() {
		FreightChooseOrderFragment fragment = new FreightChooseOrderFragment();
		return fragment;
	}

	/**
	 * 显示订单列表
	 */
	static void showOrderList(FreightChooseOrderFragment fragment) {
		fragment.orderList.setVisibility(View.VISIBLE);
		fragment.hideBlankView();
	}

	/**
	 * 显示网络异常错误页
	 */
	static void showNetworkError(FreightChooseOrderFragment fragment) {
		ChooseOrderRetryListener retryListener = new ChooseOrderRetryListener(fragment);
		if (fragment.blankView != null) {
			fragment.blankImage.setImageResource(R.drawable.common_fail);
			fragment.blankText.setText(R.string.seller_tip_neterror);
			fragment.blankButton.setText("立即重试");
			fragment.blankButton.setOnClickListener(retryListener); // 重试
			fragment.blankButton.setVisibility(View.VISIBLE);
			fragment.blankView.setVisibility(View.VISIBLE);
		}
		// The choose-all box is disabled while the list is hidden behind the error page.
		fragment.chooseAllBox.setEnabled(false);
		fragment.orderList.setVisibility(View.GONE);
	}

	/**
	 * 关闭等待提示
	 */
	final void dismissLoading() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 布局加载时调用此函数
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused when the view is recreated, which keeps the
		// list and selection.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_freight_choose_order, null);

			orderList = (XListView) rootView
					.findViewById(R.id.freight_choose_order_list);

			chooseAllBox = (CheckBox) rootView.findViewById(R.id.choose_all);
			chooseAllBox.setOnClickListener(this);

			// 添加点击事件
			rootView.findViewById(R.id.do_next).setOnClickListener(this);

			blankView = rootView.findViewById(R.id.i_blank);
			if (blankView != null) {
				blankImage = (ImageView) blankView
						.findViewById(R.id.iv_blank_pic);
				blankText = (TextView) blankView
						.findViewById(R.id.tv_blank_tip);
				blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
			}

			/* 订单列表设置 -开始 */
			adapter = new AgentOrderAdapter(this, orders);

			orderList.setAdapter(adapter);
			orderList.setXListViewListener(this);
			orderList.setOnItemClickListener(this);

			// Both pull gestures start disabled. onLoadFinished enables load-more when more pages
			// remain.
			orderList.setPullRefreshEnable(false);// 最新
			orderList.setPullLoadEnable(false); // 上拉加载
			/* 订单列表设置 -结束 */
		}

		// Loads only while the list is empty, so returning to the fragment keeps the orders
		// already loaded.
		if ((orders == null || orders.size() <= 0)) { // 如果之前没有加载数据
			loadOrders(true);
		}

		// 返回主页面
		ViewGroup parent = (ViewGroup) rootView.getParent(); // 获取其父控件
		// The cached root is detached from its old parent, since a view can have only one parent
		// when it is returned again.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if ((orders == null || orders.size() == 0) && !hidden) {
			loadOrders(true);
		}
	}

	/* 下拉刷新 */
	@Override
	public final void onRefresh() {
		pageNum = 1;
		loadingMore = false;
		loadOrders(false);
	}

	/* 上拉加载更多 */
	@Override
	public final void onLoadMore() {
		// For example, with pageNum 2 and totalPages 3, page 3 is requested. At pageNum 3 no
		// request is sent and load-more is turned off.
		if (pageNum < totalPages) {
			loadingMore = true;
			pageNum++;
			loadOrders(false);
		} else {
			onLoadFinished();
			orderList.setPullLoadEnable(false);
		}
	}

	/**
	 * 加载订单数据
	 */
	public final void loadOrders(boolean showWaring) {
		if (null == this || this.isDetached()) { // 如果Fragment不活着
			return;
		}

		if (showWaring) {
			/* Activity不为空时，显示等待提醒 */
			if (getActivity() != null) {
				if (loadingDialog == null) {
					loadingDialog = LightProgressDialog.create(getActivity());
				}
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
			}
		}

		GetAgentOrderListReq req = new GetAgentOrderListReq();
		// Only pageNum varies between requests. The other two request fields are always 1.
		req.setPageNum(pageNum);
		req.setIsLogisticsRealtive(1); // 对口物流公司
		req.setOpUserRole(1);

		ApiClient.postJson(getActivity(), "/mobsiteApp/agentOrder/getOrders.do",
				req, new AgentOrderListHandler(this));
	}

	/**
	 * 获得已选订单
	 */
	public final ArrayList<AgentOrder> getCheckedOrders() {
		if (checkedOrders == null || checkedOrders.size() <= 0) {
			// Returns null rather than an empty list when nothing has been checked.
			return null;
		}
		ArrayList<AgentOrder> result = new ArrayList<AgentOrder>();
		Iterator<Map.Entry<String, Boolean>> iter = checkedOrders.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Boolean> key = iter.next();
			// Each key is compared against every order, so the cost is keys times orders. Keys
			// with a false value, or with no matching order in the current list, add nothing. The
			// result follows the map's iteration order, not the list order.
			for (int i = 0; i < orders.size(); i++) {
				if (orders.get(i) == null || key.getKey() == null) {
					continue;
				}
				if (key.getKey().equals("" + orders.get(i).getOrderId())
						&& key.getValue()) {
					result.add(orders.get(i));
				}
			}
		}
		return result;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_all:
			if (chooseAllBox.isChecked()) {
				// The backup is restored when the list is empty. Ticking choose-all with no orders
				// therefore keeps the earlier selection and unticks the box.
				HashMap<String, Boolean> con = (HashMap<String, Boolean>) checkedOrders
						.clone(); // 用来备份
				checkedOrders.clear();
				for (int i = 0; i < orders.size(); i++) {
					AgentOrder order = orders.get(i);
					checkedOrders.put("" + orders.get(i).getOrderId(), true);
				}
				if (checkedOrders.size() <= 0) { // 如果已选订单出问题，则回退回去
					checkedOrders = con;
					chooseAllBox.setChecked(false);
				}
			} else {
				checkedOrders.clear();
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.do_next:
			if (getActivity() != null) {
				((FreightChooseOrderActivity) getActivity())
						.launchFreightOrder();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 点击列表订单事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 is ignored and orders are indexed at position - 1. For example, position 1
		// toggles orders.get(0).
		if (position - 1 >= 0) {
			AgentOrder currentOrder = orders.get(position - 1);
			final String currentOrderId = currentOrder.getOrderId() + "";
			/* 如果已选则取消, 如果不在则加入列表 */
			if (checkedOrders.containsKey(currentOrderId)) {
				checkedOrders.remove(currentOrderId);
			} else if (getActivity() != null) {
				checkedOrders.put(currentOrderId, true);
			}

			/* 若选择通过则全选框自动选择 */
			if (checkedOrders.size() == orders.size()) {
				chooseAllBox.setChecked(true);
			} else {
				chooseAllBox.setChecked(false);
			}
			adapter.notifyDataSetChanged(); // 刷新列表
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// && 优先于 ||：orders 为 null 时总是加载
		if (orders == null || orders.size() <= 0 && loadingDialog != null && !loadingDialog.isShowing()) {
			loadOrders(true);
		}
	}

	/**
	 * 显示无数据错误页
	 */
	public final void showNoData() {
		chooseAllBox.setEnabled(false);
		if (blankView != null) {
			final String noData = "您还没有符合要求的代购订单";
			blankImage.setImageResource(R.drawable.common_no_data);
			if (TextUtils.isEmpty(noData)) {
				blankText.setText(R.string.seller_tip_no_data);
			} else {
				blankText.setText(noData);
			}
			blankButton.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		}
		orderList.setVisibility(View.GONE);
	}

	protected final void hideBlankView() {
		blankView.setVisibility(View.GONE);
	}

	/**
	 * 加载代购物流订单完成(onSuccess和onFailure回调后都执行此逻辑)
	 */
	public final void onLoadFinished() {
		// For example, with pageNum 1 and totalPages 1, load-more is turned off. Before any
		// success, totalPages is 0, which also turns it off.
		if (pageNum >= totalPages) {
			orderList.setPullLoadEnable(false);
		} else {
			orderList.setPullLoadEnable(true);
		}
		dismissLoading();
		if (getActivity() != null) {
			((FreightChooseOrderActivity) getActivity()).showChooseOrderTip();
		}
		orderList.stopRefresh();
		orderList.stopLoadMore();
		orderList.setRefreshTime(AppUtils.currentDateTime());
	}
}
