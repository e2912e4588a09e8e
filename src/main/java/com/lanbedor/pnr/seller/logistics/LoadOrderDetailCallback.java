/*
 * Receives the order-detail reply for OrderDetailFragment. On failure it shows the fragment's
 * load-error state. On success it stores the parsed response in the fragment's orderDetail field
 * and shows the order it contains.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

import org.apache.http.Header;

final class LoadOrderDetailCallback extends ApiResponseHandler {
	final OrderDetailFragment parent;

	LoadOrderDetailCallback(final OrderDetailFragment fragment) {
		super();
		this.parent = fragment;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
			final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		OrderDetailFragment.showLoadError(this.parent);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// The field is overwritten before the code check, so after a bad reply it holds null or
		// the failed response.
		parent.orderDetail = AppUtils.parseJson(PurchaseOrderDetailRespBean.class, responseBody);
		// If parsing yields null or the code is not 200, the screen stays as it was and no error
		// is shown.
		if (parent.orderDetail != null && parent.orderDetail.getCode() == 200) {
			final BaseAgentOrder orderDetail = parent.orderDetail.getOrderDetail();
			if (orderDetail != null) {
				// The view must be prepared before showOrderDetail writes into it.
				parent.showRefundDialog();
				OrderDetailFragment.showOrderDetail(parent, orderDetail);
			} else {
				OrderDetailFragment.showLoadError(parent);
				ToastUtil.show(parent.activity, "哎呀，服务器开小差了，再试一遍吧！", 2000);
			}
		}
	}
}
