/*
 * Handles the order-detail API reply for SellerOrderDetailFragment. On failure it puts the
 * fragment into its load-error state. On success it parses the bytes into OrderDetailRespBean and
 * stores the result on the fragment as orderDetailResp. It then binds the header, amounts, buyer
 * and consignee info, optional rows, operation buttons and product list. Which rows show depends
 * on the order state and the delivery type, and the delivery type 30 block near the end hides rows
 * that earlier steps may have shown. A parsed reply with no order detail shows the load error plus
 * a toast, while a reply that parses to null changes nothing.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.OrderDetailBean;
import com.lanbedor.pnr.seller.beans.OrderDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.adapter.OrderGoodsListAdapter;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

/**
 * 订单明细
 */
final class OrderDetailResponseHandler extends ApiResponseHandler {
	/**
	 * The fragment whose views this handler fills. LogisterMarkClickListener also reaches the
	 * fragment's host activity through this field.
	 */
	final SellerOrderDetailFragment owner;
	
	OrderDetailResponseHandler(SellerOrderDetailFragment fragment) {
		this.owner = fragment;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable t) {
		super.onFailure(statusCode, headers, bytes, t);
		// Any HTTP or network failure ends here, and the fragment's views are left to
		// showLoadError.
		SellerOrderDetailFragment.showLoadError(this.owner);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);

		String json = new String(bytes);
		// The result replaces any earlier response on the fragment. CallConfirmListener later
		// reads the consignee number from this stored object.
		this.owner.orderDetailResp = AppUtils.parseJson(OrderDetailRespBean.class, bytes);
		
		if (this.owner.orderDetailResp != null) {
			OrderDetailBean order = this.owner.orderDetailResp.getOrderDetail();
			
			if(order != null){
			
			// 绑定头部
			SellerOrderDetailFragment.setupCopyableText(this.owner, "订单号", this.owner.orderCodeValue,
					Long.toString(order.getOrderId()));
			
			SellerOrderDetailFragment.showOrderState(this.owner, this.owner.operationHolder, order);
			
			// The pay-method name and the delivery-mode name are looked up by the order's codes
			// and joined with a space.
			this.owner.deliveryValue.setText(TradeConstants.payMethodNames.get(order.getPayType()) + " "
							+ TradeConstants.deliveryModeNames.get(order.getDeliveryType()));

			// Each amount is turned into a decimal string, passed through AppUtils.centsToYuan and
			// given the 元 suffix. For example, a postage of 500 is passed in as "500".
			this.owner.goodsFeeValue.setText(AppUtils.centsToYuan(Long.toString(order.getProductsTotalPrice()))+"元");
			this.owner.postageValue.setText(AppUtils.centsToYuan(Long.toString(order.getPostage()))+"元");
			this.owner.totalFeeValue.setText(AppUtils.centsToYuan(Long.toString(order.getRealPayAmount()))+"元");
			
			this.owner.customerNicknameValue
			.setText(order.getBuyerInfo().getBuyerName());
		
			// With no real name, both the label and the value are hidden rather than left blank.
			// An empty string does not count as missing here, unlike the buyer message below.
			if(order.getBuyerInfo().getBuyerRealName() == null)
			{
				this.owner.customerRealnameValue.setVisibility(View.GONE);
				this.owner.customerRealnameText.setVisibility(View.GONE);
			}else
			{
				this.owner.customerRealnameValue.setText(order.getBuyerInfo().getBuyerRealName());
			}
			
			this.owner.customerTelValue.setText(order.getBuyerInfo()
					.getBuyerPhone());

			this.owner.contactNameValue.setText(order.getConsigneeInfo()
					.getName());
			this.owner.contactPhoneValue.setText(order.getConsigneeInfo()
					.getMobile());

			// Only orders in states 50, 45 or 40 show the pick-up verify code row. That row is
			// made copyable in the same way as the order number.
			if(50 == order.getOrderState()
					|| 45 == order.getOrderState()
					|| 40 == order.getOrderState())
			{
				// 绑定取货验证码
				SellerOrderDetailFragment.setupCopyableText(this.owner, "取货验证码",this.owner.verifyCodeValue,
						order.getPickUpVerifyCode());
				this.owner.verifyCodeValue.setVisibility(View.VISIBLE);
				this.owner.verifyCodeText.setVisibility(View.VISIBLE);
				this.owner.headerLayout.findViewById(R.id.ll_verify_code).setVisibility(
						View.VISIBLE);
			}
			
			/**订单的买家物流备注*/
			String logisticsRemarks = order.getLogisticsRemarks();
			// A remark that is null, empty or only whitespace hides the logistics separator, label
			// and value. Otherwise the value is shown, and tapping it opens the remark editor with
			// the untrimmed text.
			if (logisticsRemarks != null && !"".equals(logisticsRemarks.trim())) {
				this.owner.headerLayout.findViewById(R.id.separator_logistics).setVisibility(View.VISIBLE);
				this.owner.headerLayout.findViewById(R.id.tv_logistics_text).setVisibility(View.VISIBLE);
				this.owner.logisticsValue.setVisibility(View.VISIBLE);
				this.owner.logisticsValue.setText(logisticsRemarks);
				this.owner.logisticsValue.setOnClickListener(new LogisterMarkClickListener(this, logisticsRemarks));
			} else {
				this.owner.headerLayout.findViewById(R.id.separator_logistics).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_logistics_text).setVisibility(View.GONE);
				this.owner.logisticsValue.setVisibility(View.GONE);
			}
			/**买家留言*/
			
			if(order.getPickUserMsg() == null || order.getPickUserMsg().length() == 0)
			{
				// A null or zero-length message hides both message rows. Whitespace-only text is
				// still shown.
				this.owner.messageValue.setVisibility(View.GONE);
				this.owner.messageText.setVisibility(View.GONE);
			}else
			{
				this.owner.messageValue.setText(order.getPickUserMsg());
			}
			// Delivery type 10 shows the reservation time window and the pick address. Types 20
			// and 40 relabel the location and contact rows and show the consignee address. Other
			// types leave these rows as laid out.
			if(   10 == order
					.getDeliveryType()) {
				((TextView) this.owner.headerLayout
						.findViewById(R.id.tv_time_text)).setVisibility(View.VISIBLE);
				// The finish time loses its first ten characters. For example, a 16-character
				// finish time keeps only its last six characters after " 至".
				this.owner.timeValue.setText(order.getReservationStime()+" 至"+order.getReservationFtime().substring(10));
				this.owner.timeValue.setVisibility(View.VISIBLE);
				this.owner.customerLocationValue.setText(order
						.getPickAddress());
			} else if (20 == order.getDeliveryType()||40 == order.getDeliveryType() ) {
				((TextView) this.owner.headerLayout
						.findViewById(R.id.tv_customer_location_text)).setText("收货地址");
				// The address starts empty, and each non-null part is appended with the city part
				// first. With no consignee info the row shows an empty string.
				String cAddress = "";
				if(order.getConsigneeInfo()!=null) {
					if(order.getConsigneeInfo().getCityAddress() != null) {
						cAddress = order.getConsigneeInfo().getCityAddress() ;
					}
					if(order.getConsigneeInfo().getStreetAddress() != null) {
						cAddress += order.getConsigneeInfo().getStreetAddress();
					}
				}
				
				this.owner.customerLocationValue.setText(cAddress);
				
				((TextView) this.owner.headerLayout
						.findViewById(R.id.tv_contactname_text)).setText("收货人");
			}
			
			// The buttons are configured before the visibility check at the end, which hides the
			// whole bar when both the middle and right buttons end up gone.
			SellerOrderDetailFragment.setupOperationButtons(owner, owner.operationHolder, owner.orderDetailResp.getOrderDetail());

			owner.contactCustomerButton.setVisibility(View.VISIBLE);
			owner.contactPersonButton.setVisibility(View.VISIBLE);

				// Only a non-null product list replaces the adapter's data and reveals the detail
				// content. A null list leaves the old products and the current view state as they
				// were.
				if (order.getOrderProducts() != null) {
					this.owner.productList.clear();
					this.owner.productList.addAll(order.getOrderProducts());
					OrderGoodsListAdapter goodsAdapter = this.owner.adapter;
					// The adapter is pointed at the fragment's own list, which was refilled in
					// place, before notifyDataSetChanged redraws it.
					goodsAdapter.goods = this.owner.productList;
					goodsAdapter.notifyDataSetChanged();
					SellerOrderDetailFragment.showDetailContent(this.owner);
				}
				
			// This block runs after the type-specific branches. It relabels the total as 实收金额 and
			// hides the postage, location, time, contact and verify-code rows. Because it comes
			// last, it overrides any row shown above, including the verify code.
			if(order.getDeliveryType() == 30){
				this.owner.totalFeeText.setText("实收金额");
				this.owner.postageValue.setVisibility(View.GONE);
				this.owner.postageText.setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_customer_location_text).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_customer_location_value).setVisibility(View.GONE);
				
				this.owner.headerLayout.findViewById(R.id.tv_time_text).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_time_value).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.seprator_5).setVisibility(View.GONE);
				
				this.owner.headerLayout.findViewById(R.id.tv_contactname_text).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_contactname_value).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.btn_contact_person).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_contact_phone_text).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.tv_contact_phone_value).setVisibility(View.GONE);
				this.owner.headerLayout.findViewById(R.id.seprator_6).setVisibility(View.GONE);
				
				this.owner.headerLayout.findViewById(R.id.ll_verify_code).setVisibility(View.GONE);
			}
			
			// This runs after setupOperationButtons, so it sees the final button visibility. The
			// left button is not checked.
			if (this.owner.operationHolder.middleButton.getVisibility() == View.GONE
					&& 		this.owner.operationHolder.rightButton.getVisibility() == View.GONE){
				this.owner.operationHolder.container.setVisibility(View.GONE);
			}
			
			} else {
				// Reached when the response parsed but carried no order detail. The error state is
				// paired with a toast whose duration argument is 2000.
				SellerOrderDetailFragment.showLoadError(this.owner);
				
				ToastUtil.show(this.owner.hostActivity,"哎呀，服务器开小差了，再试一遍吧！", 2000);
			}
		} 
	}
}
