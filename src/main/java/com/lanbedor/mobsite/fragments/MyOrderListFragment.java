/*
 * Shows orders of one status in a pull-to-refresh list with paging, and carries out the follow-up
 * actions on those orders. Every load goes through loadOrders, which posts a LoadOrdersTask one
 * second later. The reply comes back to onReceiveArgs, where code 45 parses a SearchOrderResp page
 * and either replaces or extends the list, depending on isRefresh. OrderActionHandler, which is
 * also given to the adapter, records selectedOrder. Payments and pick-up confirmations then return
 * through handleActivityResult (request codes 101 and 301) and through response code 54. onPause
 * cancels requests and drops any queued tasks.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.CreditOrderDetailActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ScanOrderDetailActivity;
import com.lanbedor.mobsite.adapter.MyOrderListAdapter;
import com.lanbedor.mobsite.domain.MyOrderBean;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The status, page and pay-type fields are package-visible and are read by LoadOrdersTask and the
 * listener classes.
 */
@SuppressLint("ValidFragment")
public final class MyOrderListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, RefreshLoadListener {
	
	/**
	 * Replaced in onCreateView by the "cur_status" argument, which defaults to 0.
	 */
	int orderStatus = OrderStateEnum.ORDER_STATE_ALL.getOrderState();
	
	// DragListView列表
	private DragListView orderListView;
	/**
	 * Root of the inflated layout; it is also the host passed to showLoading, showError and
	 * showNoNetwork.
	 */
	private ViewGroup contentView;
	
	// 订单列表
    private List<Order> orders = new ArrayList<Order>();
    /**
     * Rebuilt from the whole orders list after each successful page, so the adapter gets every
     * loaded order and not just the newest page.
     */
    private List<MyOrderBean> orderBeans;

	// 适配器
	private MyOrderListAdapter adapter;
	
	/**
	 * Created only when null, so a recreated view keeps the same presenter; LoadOrdersTask and
	 * ConfirmPickUpClickListener send list and pick-up requests through it.
	 */
	MarketApiPresenter listPresenter = null;
	private OrderUserRequester actionPresenter;
	
	/**
	 * 1-based page to request next; onRefresh resets it to 1 and onLoadMore raises it before
	 * loading.
	 */
	int pageIndex = 1;
	
	/**
	 * Last page number reported by the server; it is compared with pageIndex to tell the list
	 * whether more pages remain.
	 */
	private int pageCount = 1;
	/**
	 * True when the next reply should replace the list, false when it should be appended.
	 */
	private boolean isRefresh = true;
	
	/**
	 * Shown while a pick-up confirmation carrying a pay token runs; it is dismissed under response
	 * code 54.
	 */
	private LightProgressDialog submitDialog;
	/**
	 * ConfirmPickUpClickListener and loadOrders replace this instance; onReceiveArgs dismisses
	 * whichever instance is current.
	 */
	LightProgressDialog loadingDialog;
	
	/**
	 * Holds an OrderActionHandler; it runs the delayed loads, is passed to the adapter and is
	 * cleared in onPause.
	 */
	private Handler handler;
	/**
	 * Pay types sent with every order request: online, offline and credit.
	 */
	List<Integer> payTypes;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		contentView = (ViewGroup) inflater.inflate(R.layout.order_list_fragment,
				null);
		loadingDialog = LightProgressDialog.create(getActivity());
		submitDialog = LightProgressDialog.create(getActivity());
		
		orderListView = (DragListView) contentView.findViewById(R.id.goods_listview);
		orderListView.setOnRefreshListener(this);
		orderListView.setOnItemClickListener(this);
		
		orderStatus = getArguments().getInt("cur_status", 0);
    	if(listPresenter == null) {
    		listPresenter = new MarketApiPresenter(this);
    	}
    	if(actionPresenter == null) {
    		actionPresenter = new OrderUserRequester((BaseActivity) getActivity());
    	}
    	// Must exist before loadOrders below, which posts its task on this handler.
    	handler = new OrderActionHandler(this);
    	
    	payTypes = new ArrayList<Integer>();
    	payTypes.add(OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue());
    	payTypes.add(OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());
    	payTypes.add(OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue());
		
		// On first creation the adapter is null, so this shows the in-layout loading view rather
		// than a dialog.
		loadOrders(true);
		
		return contentView;
	}

	/**
	 * These are built when the fragment is constructed, before onCreateView; the listeners only
	 * keep the fragment reference.
	 */
	View.OnClickListener refreshListener = new RefreshClickListener(this);

	View.OnClickListener buyListener = new HomeClickListener(this);

	@Override
	public void onRefresh() {
		isRefresh = true;
		pageIndex = 1;
		loadOrders(false);
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		super.handleActivityResult(requestCode, resultCode, data);
		if(requestCode == 101) {
			PaymentLauncher.onPayResult(resultCode, data);
			switch(resultCode) {
			case 1000:
				Toast.makeText(getActivity(), "交易取消", Toast.LENGTH_SHORT).show();
				break;
			case 1001:
				Toast.makeText(getActivity(), "交易失败", Toast.LENGTH_SHORT).show();
				break;
			case 1002:
				Toast.makeText(getActivity(), "交易成功", Toast.LENGTH_SHORT).show();
				break;
			}
		} else if(requestCode == 301) {
			switch(resultCode) {
			case 90000:
				if (data != null) {
					String payToken = data.getStringExtra("pay_token");
					if (payToken != null) {
						submitDialog.show();
						listPresenter.confirmPickUp(selectedOrder.getOrderId(), payToken);
					}
				}
				break;
			case 40000:
				String error = data.getStringExtra("result_failed_msg");
				Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
				break;
			case 60001:
				// Code 60001 is shown as a cancelled pick-up for self-pickup orders and as a
				// cancelled receipt for all others.
				if(selectedOrder.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
					Toast.makeText(getActivity(), "确认提货取消", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), "确认收货取消", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	public void onReceiveArgs(int responseCode, Bundle data) {
		super.onReceiveArgs(responseCode, data);
		// 列表数据加载完成后，需要停止loading
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// 如果网络回调失败，则显示无网络界面
		if (responseCode == -1) {
			showNoNetwork(contentView, refreshListener);
		} else {
			// 如果网络回调成功
			switch (responseCode) {
			case 45:
				// 先把Loading界面移除
				removeLoadingView();
				if (data == null) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
					return;
				}
				// A missing errorCode reads as -1 and counts as success; any value of 0 or above
				// shows the no-network view.
				int errorCode = data.getInt("errorCode", -1);
				if (errorCode >= 0) {
					showNoNetwork(contentView, refreshListener);
				} else {
					String json = data.getString("json");
					SearchOrderResp resp;
					// An empty reply means "no orders" only when nothing was loaded before; if
					// orders are already shown, it falls through to parsing.
					if (StringUtil.isEmpty(json) && (this.orders == null || this.orders.size() == 0)) {
				    	showError(contentView, 0,
								"没有符合条件的订单，请尝试其他搜索条件",
								"立即采购", buyListener);
					    return;
					}
					try {
						resp = JSON.parseObject(json, SearchOrderResp.class);
					} catch (Exception e) {
						showError(contentView, 0,
								"没有符合条件的订单，请尝试其他搜索条件",
								"立即采购", buyListener);
						return;
					}
					if (resp != null && resp.getCode() == ResultCode.SUCCESS) {
						pageCount = resp.getMaxPageNum();
						// A refresh replaces the list with this page; load-more appends it and
						// skips an empty page.
						if (isRefresh) {
							this.orderListView.resetHeader();
							this.orders = resp.getOrders();
						} else {
							if (resp.getOrders() != null
									&& resp.getOrders().size() > 0) {
								this.orders.addAll(resp.getOrders());
							}
						}
						// Example: with maxPageNum 3, pages 1 and 2 leave loading open, and page 3
						// marks the list complete.
						if (this.pageIndex < this.pageCount) {
							this.orderListView.setLoadComplete(false);
						} else {
							this.orderListView.setLoadComplete(true);
						}
						if (this.orders.size() == 0) {
							showError(contentView, 0,
									"没有符合条件的订单，请尝试其他搜索条件",
									"立即采购", buyListener);
						} else {
							// Each Order becomes a MyOrderBean. The description is the first
							// product's title, and the icon array has one slot per product, left
							// null where the product is null.
							orderBeans = new ArrayList<MyOrderBean>();
							for(Order order : orders) {
								MyOrderBean orderBean = new MyOrderBean(order.getOrderId());
								orderBean.setOrderState(order.getOrderState());
								orderBean.setOrderStateName(order.getStateName());
					    		orderBean.setShopName(order.getShopName());
					    		orderBean.setTotalAmount(order.getTotalAmount());
					    		orderBean.setGoodsDesc(order.getOrderProducts().get(0).getTitle());
					    		int goodsCount = order.getOrderProducts().size();
					    		orderBean.setGoodsCount(goodsCount);
					    		String[] icons = new String[goodsCount];
					    		for(int i=0;i<goodsCount;i++) {
					    			OrderProduct product = order.getOrderProducts().get(i);
					    			if(product != null) {
					    				icons[i] = product.getDefaultPic();
					    			}
					    		}
					    		orderBean.setGoodsIconUrls(icons);
					    		orderBean.setPayType(order.getPayType());
					    		orderBean.setDiliveryType(order.getDeliveryType());
					    		orderBean.setIsCommented(order.getIsCommented());
					    		orderBean.setOrder(order);
					    		orderBeans.add(orderBean);
							}
							if(orderBeans.size() > 0) {
								removeNoDataView();
								removeNoNetworkView();
								// The adapter is created once; after that it only receives the new
								// bean list. A refresh also scrolls back to the top.
								if(this.adapter == null) {
									this.adapter = new MyOrderListAdapter(getActivity(), orderBeans, handler);
									this.orderListView.setAdapter(adapter);
								} else {
									adapter.orders = orderBeans;
									adapter.notifyDataSetChanged();
								}
								if(this.isRefresh)
									this.orderListView.setSelection(0);
							} else {
								showError(contentView, 0,
										"没有符合条件的订单，请尝试其他搜索条件",
										"立即采购", buyListener);
							}
						}
					} else {
						// Non-200 replies show the server message, if there is one, and leave the
						// list unchanged; the pull header is put back.
						this.orderListView.resetHeader();
						if (resp != null && resp.getMsg() != null)
							AppUtils.showToast(resp.getMsg());
					}
				}
				break;
			case 54:
				// Closes the dialog opened on the pay-token path before the reply is checked.
				if(submitDialog != null && submitDialog.isShowing()) {
					submitDialog.dismiss();
				}
				// 确认提货
				if (data == null) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
					return;
				}
				// Here a missing errorCode reads as 0 and counts as success; only positive values
				// show the busy message.
				if (data.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
				} else {
					String json = data.getString("json");
					ConfirmPickUpResp resp = JSON.parseObject(json,
							ConfirmPickUpResp.class);

					if (resp != null
							&& resp.getCode() == ResultCode.SUCCESS) {
						// After success, orders that are not paid online reload page 1 with a
						// progress dialog; online-paid orders are not reloaded here.
						if(selectedOrder.getPayType() != OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
							loadOrders(true, true);
						}
					} else {
						if (resp != null && resp.getMsg() != null)
							AppUtils.showToast(resp.getMsg());
					}
				}
				break;
			}
		}
	}
	
	/**
	 * With no adapter yet, the in-layout loading view is shown; otherwise a new progress dialog is
	 * shown when isShowLoading is true. Passing true as the optional isFresh resets to page 1 in
	 * replace mode; without it, pageIndex and isRefresh stay as they are. The request itself runs
	 * one second later through LoadOrdersTask.
	 */
	public void loadOrders(boolean isShowLoading, boolean ... isFresh) {
		if(adapter == null)
			showLoading(contentView);
		else if(isShowLoading) {
			loadingDialog = LightProgressDialog.create(getActivity());
			loadingDialog.show();
		}
		if(isFresh.length > 0 && isFresh[0]) {
			this.isRefresh = true;
			this.pageIndex = 1;
		}
		handler.postDelayed(new LoadOrdersTask(this), 1000l);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		pageIndex++;
		loadOrders(false);
	}
	
    /**
     * Set by OrderActionHandler on each action message; read by the confirm listener, by
     * handleActivityResult and under response code 54.
     */
    Order selectedOrder;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	MyOrderBean orderBean = (MyOrderBean) parent.getItemAtPosition(position);
    	Intent intent = new Intent();
    	intent.putExtra("orderId", orderBean.getOrderId());
    	if(orderBean.getDiliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SPOT.getDeliveryType()) {
    		intent.setClass(getActivity(), ScanOrderDetailActivity.class);
    	} else {
	    	if(orderBean.getPayType() == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
	    		intent.setClass(getActivity(), CreditOrderDetailActivity.class);
	    	} else {
	    		intent.setClass(getActivity(), OrderDetailActivity.class);
	    	}
    	}
    	this.startActivity(intent);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		ApiClient.cancelAllRequests();
		if(handler != null) {
			// Removing all callbacks and messages also drops a LoadOrdersTask that was posted but
			// has not run yet.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
