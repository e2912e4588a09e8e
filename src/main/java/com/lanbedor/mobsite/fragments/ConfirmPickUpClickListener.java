/*
 * Click handler for the confirm button of the pick-up/receipt dialog that OrderActionHandler
 * builds. It closes the dialog and then branches on the fragment's selectedOrder. Online-paid
 * orders go to PaymentLauncher first, and PayResultCallback feeds the result back under request
 * code 301. Other orders ask the server to confirm pick-up straight away.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

final class ConfirmPickUpClickListener implements View.OnClickListener {
	final MyOrderListFragment fragment;
	final CommonDialog dialog;

	ConfirmPickUpClickListener(MyOrderListFragment f, CommonDialog dialog) {
		this.fragment = f;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		
		if(this.fragment.selectedOrder.getPayType() == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
			// 在线支付去支付，其他的需要确认提货
			PaymentLauncher.payOrderByRealAmount(this.fragment.getActivity(), new PayResultCallback(this), this.fragment.selectedOrder);
		} else {
			// A fresh progress dialog is stored on the fragment so that onReceiveArgs can dismiss
			// it when the reply arrives.
			this.fragment.loadingDialog = LightProgressDialog.create(this.fragment.getActivity());
			this.fragment.loadingDialog.show();
			this.fragment.listPresenter.confirmPickUp(this.fragment.selectedOrder.getOrderId(),"data");
		}
	}
	
}
