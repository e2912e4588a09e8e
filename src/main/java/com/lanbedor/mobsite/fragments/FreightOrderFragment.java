/*
 * Pages through orders from the getOrders endpoint in an XListView and lets the user mark orders
 * to ship together. loadOrders posts the current pageNum with a FreightOrderListHandler holding
 * this fragment; onRefresh resets to page 1, onLoadMore advances while pages remain, and
 * finishLoading settles the list afterwards. Row taps and the select-all box write selectedOrders,
 * each new pick checked with the activity's hasSameShopLocation, and getSelectedOrders maps those
 * keys back to Order objects. The root view is built once and reused on later onCreateView calls.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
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
import com.lanbedor.mobsite.adapter.FreightOrderAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order list for picking orders to ship. Every getActivity() cast needs getActivity() to be a
 * FreightChooseOrderActivity. selectedOrders maps order ids, as strings, to true.
 */
public final class FreightOrderFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ListListener {

	/** 内容视图*/
	private View rootView;
	/** 加载框*/
	private LightProgressDialog loadingDialog = null;
	/** 订单列表*/
	XListView orderList;
	/** 订单列表适配器*/
	FreightOrderAdapter orderAdapter;
	/** 全选*/
	CheckBox chooseAllBox;
	/** 订单数据*/
	List<Order> orders = new ArrayList<Order>();
	/** 总页数*/
	int totalPages = 0;
	/** 页数*/
	int pageNum = 1;
	/** 是否加载更多*/
	boolean loadingMore = false;
	/** 选定的订单*/
	public HashMap<String, Boolean> selectedOrders = new HashMap<String, Boolean>();
	/**
	 * 错误界面.
	 */
	protected View blankView;

	/**
	 * These three are found only when the layout has the blank view, and they are touched only
	 * behind a blankView check.
	 */
	protected ImageView blankImage;
	protected TextView blankText;
	protected Button blankButton;

	public static FreightOrderFragment newInstance() {

		FreightOrderFragment frag = new FreightOrderFragment();
		return frag;
	}

	/**
	 * 显示订单列表
	 */
	void showOrderList() {
		chooseAllBox.setEnabled(true);
		orderList.setVisibility(View.VISIBLE);
		blankView.setVisibility(View.GONE);
	}

	/**
	 * 网络错误提示
	 */
	void showNetError() {
		// The blank view, when present, gets the failure image and a retry button; select-all is
		// disabled and the list hidden either way.
		FreightOrderRetryListener retryListener = new FreightOrderRetryListener(this);
		if (blankView != null) {
			blankImage.setImageResource(R.drawable.common_fail);
			blankText.setText(R.string.seller_tip_neterror);
			blankButton.setText("立即重试");
			blankButton.setOnClickListener(retryListener);
			blankButton.setVisibility(View.VISIBLE);
			blankView.setVisibility(View.VISIBLE);
		}
		chooseAllBox.setEnabled(false);
		orderList.setVisibility(View.GONE);
	}

	/** 
	 * 隐藏加载
	 */
	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		// The view, adapter and listeners are built only on the first call; later calls return the
		// same rootView with its orders kept.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_freight_choose_order, null);

			orderList = (XListView) rootView.findViewById(R.id.freight_choose_order_list);
			chooseAllBox = (CheckBox) rootView.findViewById(R.id.choose_all);
			chooseAllBox.setOnClickListener(this);
			rootView.findViewById(R.id.do_next).setOnClickListener(this);
			blankView = rootView.findViewById(R.id.i_blank);
			if (blankView != null) {
				blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
				blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
				blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
			}

			orderAdapter = new FreightOrderAdapter(this, orders);
			orderList.setAdapter(orderAdapter);
			orderList.setXListViewListener(this);				
			orderList.setOnItemClickListener(this);
			// Both pull gestures start off; finishLoading turns load-more on once more pages
			// remain.
			orderList.setPullRefreshEnable(false);
			orderList.setPullLoadEnable(false);
		}

		// An empty list triggers a load with the dialog, both on first creation and when a reused
		// view comes back with no orders.
		if (orders == null || orders.size() <= 0) {
			loadOrders(true);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A view can have only one parent, so a reused rootView still attached to its old
		// container is detached before being returned.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 110, any result other than RESULT_OK finishes getActivity() as well.
		if (requestCode == 110) {
			if (resultCode != Activity.RESULT_OK) {
				getActivity().finish();
			}
		}
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads with the dialog when the fragment becomes visible and still has no orders.
		if ((orders == null || orders.size() == 0) && hidden == false) {
			loadOrders(true);
		}
	}

	@Override
	public final void onRefresh(){
		// A pull refresh restarts from page 1 without the dialog.
		pageNum = 1;
		loadingMore = false;
		loadOrders(false);
	}
	@Override
	public final void onLoadMore(){
		// With pageNum 2 and totalPages 3, page 3 is requested; at pageNum 3 no request is sent,
		// the list is settled and load-more switched off.
		if (pageNum < totalPages) {

			loadingMore = true;
			pageNum++;
			loadOrders(false);
		} else {
			finishLoading();
			orderList.setPullLoadEnable(false);
		}
	}

	/**
	 * 加载订单数据
	 * @param isShow 是否显示加载框
	 */
	public final void loadOrders(boolean isShow) {
		if (this == null || this.isDetached()) {
			return;
		}
		// The dialog is created once and reused; it is skipped when there is no activity.
		if (isShow && getActivity() != null) {
			if (loadingDialog == null)
				loadingDialog = LightProgressDialog.create(getActivity());
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
		// 发送请求
		SearchOrderReq searchOrderReq = new SearchOrderReq();
		searchOrderReq.setPageNum(pageNum);
		searchOrderReq.setIsLogisticsRealtive(1);
		ApiClient.postJsonRaw(getActivity(), "/mobsiteApp/order/getOrders.do", searchOrderReq, new FreightOrderListHandler(this));
	}

	/**
	 * 获取选中的订单数据
	 */
	public final ArrayList<Order> getSelectedOrders() {
		// Returns null when selectedOrders is empty, otherwise a list that may still be empty if
		// no key matches a loaded order.
		ArrayList<Order> selected = null;
		// 遍历选中订单
		if (selectedOrders != null && selectedOrders.size() > 0) {
			selected = new ArrayList<Order>();
			Set<Map.Entry<String, Boolean>> set = selectedOrders.entrySet();
			for (Map.Entry<String, Boolean> entry : set) {
				for (int i = 0; i < orders.size(); i++) {
					Order o = orders.get(i);
					// Keys are order ids turned into strings, and only entries set to true count;
					// the result follows the HashMap's iteration order, not the list order.
					if (o != null && entry.getKey() != null && entry.getKey().equals(""+o.getOrderId()) && entry.getValue()) {
						selected.add(o);
					}
				}
			}
		}

		return selected;
	}

	/**
	 * 点击事件
	 */
	@Override
	public final void onClick(View v) {
		switch(v.getId()) {

		// 全选、全不选
		case R.id.choose_all:
			if (chooseAllBox.isChecked() == true) {
				// Select-all snapshots the current selection, then adds orders one by one; the
				// first order that fails hasSameShopLocation clears everything and stops the loop.
				// If nothing ends up selected, the snapshot is restored and the box unchecked.
				// With three orders where the third fails, the first two are added, then cleared,
				// and the earlier selection comes back.
				HashMap<String, Boolean> originData = (HashMap<String, Boolean>) selectedOrders.clone();
				selectedOrders.clear();
				for (int i = 0; i < orders.size(); i++) {
					if (!((FreightChooseOrderActivity) getActivity()).hasSameShopLocation(orders.get(i))) {
						selectedOrders.clear();
						ToastUtil.show(getActivity(), "只能选择店铺在同一城市的订单", 2000);

						break;
					} else {
						selectedOrders.put(""+orders.get(i).getOrderId(), true);
					}
				}
				if (selectedOrders.size() <= 0) {
					selectedOrders = originData;
					chooseAllBox.setChecked(false);
				}
			} else {
				selectedOrders.clear();
			}
			orderAdapter.notifyDataSetChanged();
			break;

			// 下一步
		case R.id.do_next:
			if (getActivity() != null) {
				((FreightChooseOrderActivity) getActivity()).launchFreightOrder();
			}
			break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored; position 3 toggles orders.get(2).
		int realPosition = position - 1;
		if (realPosition >= 0) {
			Order o = orders.get(realPosition);

			String key = ""+o.getOrderId();
			// Removing a pick needs no check, but a new pick is added only if the activity's
			// hasSameShopLocation accepts it; otherwise a toast explains the refusal.
			if (selectedOrders.containsKey(key)) {
				selectedOrders.remove(key);
			} else {
				if (getActivity() != null) {
					if (((FreightChooseOrderActivity) getActivity()).hasSameShopLocation(o)) {
						selectedOrders.put(key, true);
					} else {
						ToastUtil.show(getActivity(), "只能选择店铺在同一城市的订单", 2000);
					}
				}
			}
			// The select-all box mirrors whether every loaded order is picked: 4 of 4 checks it, 3
			// of 4 unchecks it.
			if (selectedOrders.size() == orders.size()) {
				chooseAllBox.setChecked(true);
			} else {
				chooseAllBox.setChecked(false);
			}
			orderAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public final void onResume() {
		super.onResume();
		// && binds tighter than ||, so with a non-null list this reloads only when the list is
		// empty and a dialog exists but is not showing; while a load's dialog is still up, no
		// second request is sent.
		if (orders == null || orders.size() <= 0 && loadingDialog != null && !loadingDialog.isShowing()) {
			loadOrders(true);
		}
	}

	//  暂无数据提示
	public final void showNoData() {
		// Select-all is disabled; the blank view, when present, shows the no-data image with its
		// button hidden, and the order list is hidden either way.
		chooseAllBox.setEnabled(false);
		if (blankView != null) {
			blankImage.setImageResource(R.drawable.common_no_data);
			if (TextUtils.isEmpty("您还没有符合要求的商品订单")) {
				blankText.setText(R.string.seller_tip_no_data);
			} else {
				blankText.setText("您还没有符合要求的商品订单");
			}
			blankButton.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		}
		orderList.setVisibility(View.GONE);
	}

	// 完成加载
	public final void finishLoading() {
		// Load-more stays enabled only while pageNum is below totalPages: page 1 of 1 disables it,
		// page 1 of 3 enables it.
		if (pageNum >= totalPages) {
			orderList.setPullLoadEnable(false);
		} else {
			orderList.setPullLoadEnable(true);
		}
		dismissLoading();
		// 全选提示
		if (getActivity() != null) {
			((FreightChooseOrderActivity) getActivity()).showChooseOrderTip();
		}
		// Both list indicators are stopped whichever gesture started the load, and the refresh
		// time is stamped with the current time.
		orderList.stopRefresh();
		orderList.stopLoadMore();
		orderList.setRefreshTime(AppUtils.currentDateTime());
	}
}
