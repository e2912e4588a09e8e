/*
 * Dispatches order actions sent as messages whose obj is an Order. Code 1 starts payment, codes 2
 * and 4 ask for pick-up or receipt confirmation, and code 3 opens the review screen. Each message
 * first stores its order as the fragment's selectedOrder, which the dialog listeners, the payment
 * callbacks and the activity-result handling read later.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.OrderGoodsCommentActivity;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;

final class OrderActionHandler extends Handler {
	final MyOrderListFragment fragment;

	OrderActionHandler(MyOrderListFragment f) {
		fragment = f;
	}
	@Override
	public void handleMessage(Message msg) {
		// Stored before the switch so that later steps, even after another activity returns, act
		// on this order; codes outside the switch still overwrite it.
		this.fragment.selectedOrder = (Order)msg.obj;
		switch(msg.what) {
		// 去支付
		case 1: 
			PaymentLauncher.payOrder(this.fragment.getActivity(), new ScanResultCallback(this), this.fragment.selectedOrder);
			break;
		// 确认提货/收货
		case 2: 
		case 4 : 
			final CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
			dialog.setTitle("提示");
			// Self-pickup orders get the pick-up wording; every other delivery type gets the
			// receipt wording.
			if(this.fragment.selectedOrder.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
				dialog.setCenteredMessage("请你确认已经完成提货后点确认，避免钱货两空");
			} else {
				dialog.setCenteredMessage("请你确认收到货后再点击确认，避免钱货两空");
			}
			dialog.setLeftButtonText("放弃");
			dialog.setRightButtonText("确定");
			dialog.getRightButton().setOnClickListener(new ConfirmPickUpClickListener(fragment, dialog));
			dialog.getLeftButton().setOnClickListener(new CancelClickListener(fragment, dialog));
			dialog.show();
			break;
		// 评价
		case 3 : 
			Intent intent = new Intent(this.fragment.getActivity(), OrderGoodsCommentActivity.class);
			intent.putExtra("json", JSON.toJSONString(this.fragment.selectedOrder));
			this.fragment.getActivity().startActivity(intent);
			break;
		}
	}
}
