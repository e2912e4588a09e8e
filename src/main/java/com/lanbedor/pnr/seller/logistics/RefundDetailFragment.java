package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.AgentOrderItemAdapter;
import com.lanbedor.pnr.seller.adapter.OrderProductAdapter;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one seller refund order, loaded by refundId, with its appeal, agent order and action
 * buttons.
 */
public final class RefundDetailFragment extends OrderListFragment {
	
	Activity hostActivity;
	/**
	 * 请求刷新退款单请求
	 */
	private ApiClient refundRequest = null;
	
	
	SellerRefundOrder refundOrder = null;
	
	long refundId = 0l;
	
	/**
	 * Static, so it is shared by every instance. It becomes true once any refresh has run.
	 */
	public static boolean loaded = false;
	
	/**
	 * 加载卖家退款单详情
	 */
	void loadRefundDetail(long refundlId) {
		PurchaseOrderReqBean reqBean = new PurchaseOrderReqBean();
		reqBean.setRefundId(refundlId);
		// The client is built once and reused for retries and refreshes. The dialog flags are set
		// again on each call.
		if (refundRequest == null) {
			refundRequest = new ApiClient(hostActivity, "/mobsiteApp/seller/order/getRefundDetail.do");
		}
		refundRequest.showDialog =true;
		refundRequest.cancelable =true;
		refundRequest.dismissOnTouchOutside =true;
		refundRequest.requestJson(reqBean, new PurchaseOrderDetailResponseHandler(this));
	}
	
	/**
	 * 显示退款单详情
	 */
	void showRefundDetail() {
		// Needs refundOrder, its agent order and the buyer info to be non-null. Consignee info
		// must also be non-null when the logistics flag is set.
		statusText.setText("状态：" + refundOrder.getStateName());
		statusDescText.setText(refundOrder.getStateDesc());
		contentLayout.setVisibility(View.VISIBLE);
		int state = refundOrder.getState();
		// State 60 shows every result row. State 70 hides the price label and extra rows and puts
		// the audit comment in the price text.
		if (state == 60) {
			appealResultLayout.setVisibility(View.VISIBLE);
			appealRealPriceRow.setVisibility(View.VISIBLE);
			auditCommentRow.setVisibility(View.VISIBLE);
			handleTypeLabel.setText("处理方式：");
			handleTypeText.setText("退款给买家");
			appealPriceLabel.setText("申诉金额：");
			appealPriceText.setText(AppUtils.formatPrice("" + refundOrder.getAppealPrice()) + "元");
			appealRealPriceText.setText(AppUtils.formatPrice("" + refundOrder.getAppealRealPrice()) + "元");
			// An empty audit comment gets placeholder text instead.
			if (TextUtils.isEmpty(refundOrder.getAuditAppealComment())) {
				auditCommentText.setText("处理说明：无");
			} else {
				auditCommentText.setText("处理说明：" + refundOrder.getAuditAppealComment());
			}
		} else if (state == 70) {
			appealResultLayout.setVisibility(View.VISIBLE);
			handleTypeLabel.setText("处理结果：");
			appealPriceLabel.setVisibility(View.GONE);
			handleTypeText.setText("驳回买家申诉");
			if (TextUtils.isEmpty(refundOrder.getAuditAppealComment())) {
				appealPriceText.setText("处理说明：无");
			} else {
				appealPriceText.setText("处理说明：" + refundOrder.getAuditAppealComment());
			}
			appealRealPriceRow.setVisibility(View.GONE);
			auditCommentRow.setVisibility(View.GONE);
		} else {
			appealResultLayout.setVisibility(View.GONE);
		}
		// The appeal section shows for states 50, 60, 70 and 80. Images appear only when the list
		// is non-empty.
		if (state == 50 || state == 60 || state == 70 || state == 80) {
			appealLayout.setVisibility(View.VISIBLE);
			appealReasonText.setText(refundOrder.getAppealResaon());
			if (refundOrder.getAppealImgUrls() != null && refundOrder.getAppealImgUrls().size() > 0) {
				// Copied into a new ArrayList before being handed to showImages.
				ArrayList<String> imageUrls = new ArrayList<>();
				imageUrls.addAll(refundOrder.getAppealImgUrls());
				showImages(appealImageLayout, imageUrls, hostActivity);
			}
		}
		BaseAgentOrder agentOrder = refundOrder.getAgentOrder();
		orderIdText.setText(agentOrder.getOrderId().toString());
		if (agentOrder.getAgentServices() != null) {
			// Services are joined with "、". For example, A and B give "A、B、" before the trailing
			// mark is removed. An empty list sets empty text, and a null list leaves the text
			// unchanged.
			StringBuilder builder = new StringBuilder();
			for (AgentService service : agentOrder.getAgentServices()) {
				builder.append(service.getName()).append("、");
			}
			// 去掉末尾的分隔符
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.lastIndexOf("、"));
			}
			agentServicesText.setText(builder.toString());
		}
		refundLayout.setVisibility(View.VISIBLE);
		refundIdText.setText(String.valueOf(refundOrder.getRefundId()));
		refundAmountText.setText(AppUtils.formatPrice(String.valueOf(refundOrder.getRefundAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		refundReasonText.setText(refundOrder.getRefundReason());
		refundRemarkText.setText(refundOrder.getRemark());
		String buyerRealName = agentOrder.getBuyerInfo().getBuyerRealName();
		// Falls back to buyerName when the real name is empty.
		buyerNameText.setText(TextUtils.isEmpty(buyerRealName) ? agentOrder.getBuyerInfo().getBuyerName() : buyerRealName);
		reservationTimeText.setText(agentOrder.getReservationTime());
		payTypeText.setText(agentOrder.getPayTypeName());
		// Other sources list each Order followed by its products in one list, e.g. [order1, p1,
		// p2, order2, p3]. SOURCE_TYPE_NO_ORDER lists agent items and shows the products total.
		if (!PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(agentOrder.getOrderSource())) {
			productsTotalLayout.setVisibility(View.GONE);
			productsTotalDivider.setVisibility(View.GONE);
			List<Object> items = new ArrayList<>();
			List<Order> products = agentOrder.getProducts();
			if (products != null && products.size() > 0) {
				for (Order order : products) {
					items.add(order);
					items.addAll(order.getOrderProducts());
				}
				// Adapters are created once and reused across reloads.
				if (orderProductAdapter == null) {
					orderProductAdapter = new OrderProductAdapter(hostActivity);
				}
				listView.setAdapter(orderProductAdapter);
				orderProductAdapter.setData(items);
			}
		} else {
			productsTotalPriceText.setText(AppUtils.formatPrice(String.valueOf(agentOrder.getProductsTotalPrice()))
					+ hostActivity.getString(R.string.rmb_unit));
			if (agentItemAdapter == null) {
				agentItemAdapter = new AgentOrderItemAdapter(hostActivity);
			}
			listView.setAdapter(agentItemAdapter);
			agentItemAdapter.setData(agentOrder.getAgentOrderItems());
		}
		totalAmountText.setText("费用合计："
				+ AppUtils.formatPrice(String.valueOf(agentOrder.getTotalAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		agentAmountText.setText(AppUtils.formatPrice(String.valueOf(agentOrder.getAgentAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		// Compared null-safely. Postage and consignee show only for FLAG_WITH_LOGSTIC.
		if (agentOrder.getLogisticsFlag() != null
				&& agentOrder.getLogisticsFlag().equals(PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC)) {
			postageText.setText(AppUtils.formatPrice(String.valueOf(agentOrder.getPostage()))
					+ hostActivity.getString(R.string.rmb_unit));
			logisticsLayout.setVisibility(View.VISIBLE);
			consigneeLayout.setVisibility(View.VISIBLE);
			consigneeNameText.setText(agentOrder.getConsigneeInfo().getName());
			consigneeMobileText.setText(agentOrder.getConsigneeInfo().getMobile());
			consigneeAddressText.setText(agentOrder.getConsigneeInfo().getStreetAddress());
		} else {
			logisticsLayout.setVisibility(View.GONE);
			consigneeLayout.setVisibility(View.GONE);
		}
		// Only ever made visible here. An empty remark leaves the layout as it was.
		if (!TextUtils.isEmpty(refundOrder.getRemark())) {
			orderRemarkText.setText(refundOrder.getRemark());
			orderRemarkLayout.setVisibility(View.VISIBLE);
		}
		submitDateText.setText(agentOrder.getSubmitDate());
		BottomActionBar actionBar = bottomBar;
		SellerRefundOrder refund = refundOrder;
		actionBar.contactButton.setText("联系买家");
		actionBar.contactButton.setTextColor(hostActivity.getResources().getColor(R.color.seller_common_blue));
		actionBar.contactButton.setVisibility(View.VISIBLE);
		actionBar.contactButton.setOnClickListener(new ContactBuyerClickListener(this, refund));
		// Reject and agree are offered only in state 10. The contact button shows in every state.
		if (refund.getState().intValue() == 10) {
			actionBar.actionLayout.setVisibility(View.VISIBLE);
			actionBar.negativeButton.setText("拒绝退款");
			actionBar.negativeButton.setOnClickListener(new RejectRefundClickListener(this, refund));
			actionBar.positiveButton.setText("同意退款");
			actionBar.positiveButton.setOnClickListener(new AgreeRefundClickListener(this, refund));
		} else {
			actionBar.actionLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示加载失败界面
	 */
	void showLoadFailed() {
		// Hides the list and actions and offers a retry through RetryClickListener.
		listView.setVisibility(View.GONE);
		bottomBar.actionLayout.setVisibility(View.GONE);
		errorImage.setImageResource(R.drawable.common_fail);
		errorText.setText(R.string.seller_tip_neterror);
		retryButton.setText("立即重试");
		retryButton.setOnClickListener(new RetryClickListener(this));
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void refreshOrders() {
		loadRefundDetail(refundId);
		loaded = true;
	}
	
    @Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Needed by loadRefundDetail in onCreated, which passes it to ApiClient.
		this.hostActivity = activity;
	}
	
	@Override
	public final void onCreated() {
		super.onCreated();
		Bundle extras = getArguments();
		if (null != extras) {
			// Missing arguments or a missing key leave refundId at 0, and the load still runs.
			refundId = extras.getLong("ek_refundid", 0l);
		}
		loadRefundDetail(refundId);
	}
	
	
}
