/*
 * Shows the seller's view of one refund order. onActivityCreated reads the refund id from the
 * arguments and requests the detail, with the reply going to PurchaseOrderDetailResponseHandler,
 * which holds this fragment. showRefundDetail then fills inherited views from refundOrder and its
 * agent order, and refund state codes decide which appeal and action sections appear.
 * showLoadFailed swaps in a retry screen, and refreshOrders reloads the same id and raises the
 * static loaded flag.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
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
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

import java.util.ArrayList;
import java.util.List;

public final class RefundDetailFragment extends AgentOrderDetailBaseFragment {
	
	/**
	 * Set in onAttach and used as the context for the ApiClient, the adapters, and the string and
	 * color resources.
	 */
	Activity hostActivity;
	/**
	 * 请求刷新退款单请求
	 */
	private ApiClient refundRequest = null;
	
	
	/**
	 * Read by showRefundDetail and passed to the contact, refuse and agree listeners, so it must
	 * be non-null before showRefundDetail runs.
	 */
	SellerRefundOrder refundOrder = null;
	
	/**
	 * Id of the refund to load; it stays 0 when the arguments lack ek_refundid.
	 */
	long refundId = 0l;
	
	/**
	 * Static, so it is shared by every instance of this fragment; within this class only
	 * refreshOrders sets it.
	 */
	public static boolean loaded = false;
	
	/**
	 * 加载卖家退款单详情
	 */
	void loadRefundDetail(long refundlId) {
		// The ApiClient is created once for this endpoint and reused for every reload and retry,
		// while its dialog flags are set again on each call.
		PurchaseOrderReqBean reqBean = new PurchaseOrderReqBean();
		reqBean.setRefundId(refundlId);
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
		// Status text and top tip come straight from the refund order.
		orderStateView.setText("状态：" + refundOrder.getStateName());
		topTipView.setText(refundOrder.getStateDesc());
		listView.setVisibility(View.VISIBLE);
		int state = refundOrder.getState();
		// State 60 shows the full appeal result: refund to the buyer, the appealed and actual
		// amounts converted from cents, and the audit comment, or 无 when the comment is empty.
		if (state == 60) {
			refundAppealResultLayout.setVisibility(View.VISIBLE);
			refundAppealResultMoneyLayout.setVisibility(View.VISIBLE);
			refundAppealResultDesLayout.setVisibility(View.VISIBLE);
			refundAppealResultLine1Name.setText("处理方式：");
			refundAppealResultLine1Value.setText("退款给买家");
			refundAppealResultLine2Name.setText("申诉金额：");
			refundAppealResultLine2Value.setText(AppUtils.centsToYuan("" + refundOrder.getAppealPrice()) + "元");
			refundAppealResultMoney.setText(AppUtils.centsToYuan("" + refundOrder.getAppealRealPrice()) + "元");
			if (TextUtils.isEmpty(refundOrder.getAuditAppealComment())) {
				refundAppealResultDes.setText("处理说明：无");
			} else {
				refundAppealResultDes.setText("处理说明：" + refundOrder.getAuditAppealComment());
			}
		} else if (state == 70) {
			// State 70 puts the rejection in the first result row and the audit comment in the
			// second value view, and hides the second name, the money row and the description row.
			refundAppealResultLayout.setVisibility(View.VISIBLE);
			refundAppealResultLine1Name.setText("处理结果：");
			refundAppealResultLine2Name.setVisibility(View.GONE);
			refundAppealResultLine1Value.setText("驳回买家申诉");
			if (TextUtils.isEmpty(refundOrder.getAuditAppealComment())) {
				refundAppealResultLine2Value.setText("处理说明：无");
			} else {
				refundAppealResultLine2Value.setText("处理说明：" + refundOrder.getAuditAppealComment());
			}
			refundAppealResultMoneyLayout.setVisibility(View.GONE);
			refundAppealResultDesLayout.setVisibility(View.GONE);
		} else {
			// Any other state hides the whole appeal result block.
			refundAppealResultLayout.setVisibility(View.GONE);
		}
		// For states 50, 60, 70 and 80 the appeal reason is shown, plus its pictures when the URL
		// list is non-empty.
		if (state == 50 || state == 60 || state == 70 || state == 80) {
			refundAppealInfoLayout.setVisibility(View.VISIBLE);
			refundAppealInfo.setText(refundOrder.getAppealResaon());
			if (refundOrder.getAppealImgUrls() != null && refundOrder.getAppealImgUrls().size() > 0) {
				// Copied into a new ArrayList before being handed to showGoodsPictures.
				ArrayList<String> imageUrls = new ArrayList<>();
				imageUrls.addAll(refundOrder.getAppealImgUrls());
				showGoodsPictures(refundAppealInfoPicContent, imageUrls, hostActivity);
			}
		}
		BaseAgentOrder agentOrder = refundOrder.getAgentOrder();
		orderCodeValue.setText(agentOrder.getOrderId().toString());
		if (agentOrder.getAgentServices() != null) {
			StringBuilder builder = new StringBuilder();
			for (AgentService service : agentOrder.getAgentServices()) {
				builder.append(service.getName()).append("、");
			}
			// 去掉末尾的分隔符
			if (builder.length() > 0) {
				// Service names are joined with 、. For services A and B the builder holds A、B、,
				// and deleting the last separator gives A、B.
				builder.deleteCharAt(builder.lastIndexOf("、"));
			}
			servicesView.setText(builder.toString());
		}
		refundInfoLayout.setVisibility(View.VISIBLE);
		refundCodeValue.setText(String.valueOf(refundOrder.getRefundId()));
		refundFeeView.setText(AppUtils.centsToYuan(String.valueOf(refundOrder.getRefundAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		refundReasonView.setText(refundOrder.getRefundReason());
		refundRemarkView.setText(refundOrder.getRemark());
		String buyerRealName = agentOrder.getBuyerInfo().getBuyerRealName();
		// The buyer's real name is preferred, with the account name as fallback when it is empty.
		buyerNameView.setText(TextUtils.isEmpty(buyerRealName) ? agentOrder.getBuyerInfo().getBuyerName() : buyerRealName);
		appointTimeView.setText(agentOrder.getReservationTime());
		payTypeView.setText(agentOrder.getPayTypeName());
		// For any source other than SOURCE_TYPE_NO_ORDER, each Order is followed by its order
		// products in one mixed list. The adapter is set only when there is at least one order.
		if (!PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(agentOrder.getOrderSource())) {
			productPriceInfoLayout.setVisibility(View.GONE);
			productPriceInfoLayout.setVisibility(View.GONE);
			List<Object> items = new ArrayList<>();
			List<Order> products = agentOrder.getProducts();
			if (products != null && products.size() > 0) {
				for (Order order : products) {
					items.add(order);
					items.addAll(order.getOrderProducts());
				}
				if (orderAdapter == null) {
					orderAdapter = new OrderShopProductAdapter(hostActivity);
				}
				listView.setAdapter(orderAdapter);
				orderAdapter.setItems(items);
			}
		} else {
			// Orders without a source order show the product total and the agent order items
			// through AgentProductAdapter. Both adapters are created once and reused.
			totalProductView.setText(AppUtils.centsToYuan(String.valueOf(agentOrder.getProductsTotalPrice()))
					+ hostActivity.getString(R.string.rmb_unit));
			if (productAdapter == null) {
				productAdapter = new AgentProductAdapter(hostActivity);
			}
			listView.setAdapter(productAdapter);
			productAdapter.setProducts(agentOrder.getAgentOrderItems());
		}
		// All amounts arrive in cents and are converted to yuan, with the rmb unit appended.
		totalPriceView.setText("费用合计："
				+ AppUtils.centsToYuan(String.valueOf(agentOrder.getTotalAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		agentFeeView.setText(AppUtils.centsToYuan(String.valueOf(agentOrder.getAgentAmount()))
				+ hostActivity.getString(R.string.rmb_unit));
		// Postage and consignee details appear only when the logistics flag equals
		// FLAG_WITH_LOGSTIC; a null flag hides them.
		if (agentOrder.getLogisticsFlag() != null
				&& agentOrder.getLogisticsFlag().equals(PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC)) {
			postageView.setText(AppUtils.centsToYuan(String.valueOf(agentOrder.getPostage()))
					+ hostActivity.getString(R.string.rmb_unit));
			postageInfoLayout.setVisibility(View.VISIBLE);
			consigneeInfoLayout.setVisibility(View.VISIBLE);
			consigneeNameView.setText(agentOrder.getConsigneeInfo().getName());
			consigneePhoneView.setText(agentOrder.getConsigneeInfo().getMobile());
			consigneeAddressView.setText(agentOrder.getConsigneeInfo().getStreetAddress());
		} else {
			postageInfoLayout.setVisibility(View.GONE);
			consigneeInfoLayout.setVisibility(View.GONE);
		}
		// The remark section is only ever shown here, never hidden, so an empty remark leaves it
		// as the layout set it.
		if (!TextUtils.isEmpty(refundOrder.getRemark())) {
			remarkView.setText(refundOrder.getRemark());
			remarkInfoLayout.setVisibility(View.VISIBLE);
		}
		createTimeView.setText(agentOrder.getSubmitDate());
		OrderViewHolder actionBar = operationBar;
		SellerRefundOrder refund = refundOrder;
		// The contact button is always shown, while the refuse and agree actions appear only for
		// state 10.
		actionBar.primaryButton.setText("联系买家");
		actionBar.primaryButton.setTextColor(hostActivity.getResources().getColor(R.color.seller_common_blue));
		actionBar.primaryButton.setVisibility(View.VISIBLE);
		actionBar.primaryButton.setOnClickListener(new RefundPhoneClickListener(this, refund));
		if (refund.getState().intValue() == 10) {
			actionBar.actionView.setVisibility(View.VISIBLE);
			actionBar.secondaryButton.setText("拒绝退款");
			actionBar.secondaryButton.setOnClickListener(new RefundClickListener(this, refund));
			actionBar.tertiaryButton.setText("同意退款");
			actionBar.tertiaryButton.setOnClickListener(new RefundDetailAgreeClickListener(this, refund));
		} else {
			actionBar.actionView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示加载失败界面
	 */
	void showLoadFailed() {
		// Hides the list and actions and offers a retry through RefundDetailRefreshClickListener.
		listView.setVisibility(View.GONE);
		operationBar.actionView.setVisibility(View.GONE);
		blankPicView.setImageResource(R.drawable.common_fail);
		blankTipView.setText(R.string.seller_tip_neterror);
		blankOpButton.setText("立即重试");
		blankOpButton.setOnClickListener(new RefundDetailRefreshClickListener(this));
		blankView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void refreshOrders() {
		// The flag is set as soon as the request starts, not when it succeeds.
		loadRefundDetail(refundId);
		loaded = true;
	}
	
    @Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Needed by loadRefundDetail in onActivityCreated, which passes it to ApiClient.
		this.hostActivity = activity;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A missing bundle or key leaves refundId at 0, and that id is still requested.
		Bundle extras = getArguments();
		if (null != extras) {
			refundId = extras.getLong("ek_refundid", 0l);
		}
		loadRefundDetail(refundId);
	}
	
	
}
