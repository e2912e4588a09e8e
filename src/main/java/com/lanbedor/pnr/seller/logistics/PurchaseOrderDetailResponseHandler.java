/*
 * Handles the refund order detail reply for RefundDetailFragment. A network failure, or a parsed
 * reply whose code is not 200, shows the load-failed state. A 200 reply stores the seller refund
 * order and, when one is present, shows the detail and then the refund dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * 退款订单详情
 */
final class PurchaseOrderDetailResponseHandler extends ApiResponseHandler {

	final RefundDetailFragment owner;

	PurchaseOrderDetailResponseHandler(RefundDetailFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable t) {
		super.onFailure(statusCode, headers, bytes, t);
		this.owner.showLoadFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);
		PurchaseOrderDetailRespBean resp = AppUtils
				.parseJson(PurchaseOrderDetailRespBean.class, bytes);
		if (resp != null && resp.getCode() == 200) {
			this.owner.refundOrder = resp.getSellerRefundOrder();
			// A 200 reply without a refund order stores null and changes no view.
			if (this.owner.refundOrder != null) {
				this.owner.showRefundDetail();
				this.owner.showRefundDialog();
			}
		} else {
			this.owner.showLoadFailed();
		}
	}
}
