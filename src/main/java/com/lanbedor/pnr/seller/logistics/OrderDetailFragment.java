/*
 * Shows one agent purchase order in detail. loadOrder sends the order id to the get-order endpoint
 * and passes the reply to LoadOrderDetailCallback, which receives this fragment. The static
 * helpers showOrderDetail, showLoadError and reloadOrder take the fragment as an argument instead
 * of using this, and they fill or replace the inherited views. hostActivity is set in onAttach and
 * has to be set before loadOrder builds its client. onResume reloads the order each time the
 * fragment resumes, and refreshOrders reloads it and then sets the shared static loaded flag.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.AgentProductAdapter;
import com.lanbedor.pnr.seller.adapter.OrderShopProductAdapter;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public final class OrderDetailFragment extends AgentOrderDetailBaseFragment {
	PurchaseOrderDetailRespBean orderDetail;
	/**
	 * Set in onAttach. It is the context for the client and the adapters, and it is used to look
	 * up the currency unit string.
	 */
	Activity hostActivity;
	/**
	 * Built on the first load and reused for every load after that.
	 */
	private ApiClient orderRequest = null;
	/**
	 * Static, so every instance shares it and it outlives any one fragment. Only refreshOrders
	 * sets it, and nothing in this class clears it.
	 */
	public static boolean loaded = false;
	
	/**
	 * Builds a request holding the order id and operator role 2, then sends it with a progress
	 * dialog that can be cancelled and also closes on a touch outside it.
	 */
	private void loadOrder(long orderId) { 
		PurchaseOrderReqBean reqBean = new PurchaseOrderReqBean();
		reqBean.setOrderId(orderId);
		reqBean.setOpUserRole(2);
		
		// The endpoint never changes, so one client is created on first use and reused.
		// hostActivity must already have been set by onAttach.
		if(orderRequest==null){
			orderRequest = new ApiClient(hostActivity, "/mobsiteApp/agentOrder/getOrderById.do");
		}
		orderRequest.showDialog = true;
		orderRequest.cancelable = true;
		orderRequest.dismissOnTouchOutside = true;
		orderRequest.requestJson(reqBean, new LoadOrderDetailCallback(this));
	}

	/**
	 * Static entry point that starts a fresh load for a caller that holds only the fragment.
	 */
	static void reloadOrder(OrderDetailFragment fragment, long orderId) {
		fragment.loadOrder(orderId);
	}

	// fills the detail views from the loaded order
	static void showOrderDetail(OrderDetailFragment fragment, BaseAgentOrder order) {
		// The fee section starts as hidden; the state check below decides whether it stays hidden.
		boolean hideFee = true;
		fragment.orderStateView.setText("状态：" + order.getStateName());
		// An empty description hides the tip bar. A non-empty one sets its text but does not
		// change its visibility.
		if (TextUtils.isEmpty(order.getOrderDescribe())) {
			fragment.topTipView.setVisibility(View.GONE);
		} else {
			fragment.topTipView.setText(order.getOrderDescribe());
		}
		fragment.orderCodeValue.setText(order.getOrderId().toString());
		// Joins the service names with "、". For example, names A and B build "A、B、", and the last
		// separator is then removed to give "A、B". An empty list leaves the text empty.
		if (order.getAgentServices() != null) {
			StringBuilder builder = new StringBuilder();
			for (AgentService service : order.getAgentServices()) {
				builder.append(service.getName()).append("、");
			}
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.lastIndexOf("、"));
			}
			fragment.servicesView.setText(builder.toString());
		}
		// Shows the buyer's real name when there is one, and otherwise the buyer name.
		String buyerRealName = order.getBuyerInfo().getBuyerRealName();
		fragment.buyerNameView.setText(TextUtils.isEmpty(buyerRealName) ? order.getBuyerInfo().getBuyerName() : buyerRealName);
		fragment.appointTimeView.setText(order.getReservationTime());
		fragment.payTypeView.setText(order.getPayTypeName());
		// Fees stay hidden for states 5 and 110, and for states 70 and 60 only when the total is
		// 0. For example, state 60 with total 0 keeps hideFee true, state 60 with total 1500 sets
		// it false, and state 20 sets it false. getTotalAmount is read only for states 70 and 60.
		if (order.getOrderState().intValue() != 5 && order.getOrderState().intValue() != 110 && (order.getOrderState()
				.intValue() != 70 && order.getOrderState().intValue() != 60 || order.getTotalAmount().longValue() != 0L)) {
			hideFee = false;
		}
		// Orders whose source is not SOURCE_TYPE_NO_ORDER are listed as each Order followed by its
		// products. The else branch shows agent order items and the products total instead.
		if (!PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(order.getOrderSource())) {
			fragment.productPriceInfoLayout.setVisibility(View.GONE);
			fragment.productPriceInfoLayout.setVisibility(View.GONE);
			// Order headers and their product rows go into one flat list, for example [order1, p1,
			// p2, order2, p3], for OrderShopProductAdapter.
			List<Object> list = new ArrayList<Object>();
			List<Order> products = order.getProducts();
			// With no products, the adapter is neither set nor refreshed, so the list view keeps
			// whatever it showed before.
			if (products != null && products.size() > 0) {
				for (Order product : products) {
					list.add(product);
					list.addAll(product.getOrderProducts());
				}
				// Each adapter is created once and reused on later reloads.
				if (fragment.orderAdapter == null) {
					fragment.orderAdapter = new OrderShopProductAdapter(fragment.hostActivity);
				}
				fragment.listView.setAdapter(fragment.orderAdapter);
				fragment.orderAdapter.setItems(list);
			}
		} else {
			// Each amount goes to AppUtils.centsToYuan as a string, and the rmb_unit string is
			// appended to the result.
			fragment.totalProductView.setText(AppUtils.centsToYuan(String.valueOf(order.getProductsTotalPrice()))
					+ fragment.hostActivity.getString(R.string.rmb_unit));
			// hideUnit is set only when the adapter is first created, so a later reload with a
			// different hideFee does not change it.
			if (fragment.productAdapter == null) {
				fragment.productAdapter = new AgentProductAdapter(fragment.hostActivity);
				fragment.productAdapter.hideUnit = hideFee;
			}
			fragment.listView.setAdapter(fragment.productAdapter);
			fragment.productAdapter.setProducts(order.getAgentOrderItems());
		}
		if (hideFee) {
			fragment.priceInfoLayout.setVisibility(View.GONE);
		} else {
			fragment.priceInfoLayout.setVisibility(View.VISIBLE);
		}
		// The total and agent fee texts are set even when the fee section is hidden.
		fragment.totalPriceView.setText("费用合计：" + AppUtils.centsToYuan(String.valueOf(order.getTotalAmount()))
				+ fragment.hostActivity.getString(R.string.rmb_unit));
		fragment.agentFeeView.setText(AppUtils.centsToYuan(String.valueOf(order.getAgentAmount()))
				+ fragment.hostActivity.getString(R.string.rmb_unit));
		// Postage and consignee details appear only for FLAG_WITH_LOGSTIC. A null flag or any
		// other flag hides both the consignee section and the postage section.
		if (order.getLogisticsFlag() != null
				&& order.getLogisticsFlag().equals(PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC)) {
			fragment.postageView.setText(AppUtils.centsToYuan(String.valueOf(order.getPostage()))
					+ fragment.hostActivity.getString(R.string.rmb_unit));
			fragment.consigneeInfoLayout.setVisibility(View.VISIBLE);
			fragment.consigneeNameView.setText(order.getConsigneeInfo().getName());
			fragment.consigneePhoneView.setText(order.getConsigneeInfo().getMobile());
			fragment.consigneeAddressView.setText(order.getConsigneeInfo().getStreetAddress());
		} else {
			fragment.consigneeInfoLayout.setVisibility(View.GONE);
			fragment.postageInfoLayout.setVisibility(View.GONE);
		}
		// This is the only place the remark section's visibility changes, and it is only ever made
		// visible, never hidden. An empty memo therefore leaves the section as it was.
		if (!TextUtils.isEmpty(order.getBuyerMemo())) {
			fragment.remarkView.setText(order.getBuyerMemo());
			fragment.remarkInfoLayout.setVisibility(View.VISIBLE);
		}
		fragment.createTimeView.setText(order.getSubmitDate());
		fragment.updateOperationButtons(fragment.operationBar, order);
	}

	// shows the network error view with a retry button
	static void showLoadError(OrderDetailFragment fragment) {
		// Hides the list and the operation bar. The retry button reissues the load through
		// RefreshClickListener.
		fragment.listView.setVisibility(View.GONE);
		fragment.operationBar.actionView.setVisibility(View.GONE);
		fragment.blankPicView.setImageResource(R.drawable.common_fail);
		fragment.blankTipView.setText(R.string.seller_tip_neterror);
		fragment.blankOpButton.setText("立即重试");
		fragment.blankOpButton.setOnClickListener(new RefreshClickListener(fragment));
		fragment.blankView.setVisibility(View.VISIBLE);
	}
	

	@Override
	public void refreshOrders() { 
		// Uses the inherited orderId and sets the static flag right away, before the reply
		// arrives.
		loadOrder(orderId);
		loaded = true;
	}
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Stored here because loadOrder needs a context before the request goes out, and
		// showOrderDetail needs one after the reply.
		hostActivity = activity;
	}
 
	@Override
	public void onResume() {
		super.onResume();
		// Loads on every resume, so coming back from another screen fetches the order again
		// through the same orderRequest.
		loadOrder(orderId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
