/*
 * Loads a refund order's detail into SellerRefundDetailFragment. A reply that holds a seller
 * refund order is stored as the fragment's refundDetail and then shown; a failed request, a null
 * parse result or a reply without that order shows the network error view.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class RefundDetailHandler extends ApiResponseHandler {

	final SellerRefundDetailFragment owner;
	
	RefundDetailHandler(SellerRefundDetailFragment owner) {
		this.owner = owner;
	}
	 
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		owner.showNetError();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		String jsonData = new String(responseBody);
		OrderDetailRespBean resp = AppUtils.parseJson(OrderDetailRespBean.class, responseBody);
		// Only this path adds a toast to the error view; onFailure shows the error view alone.
		if (resp != null && resp.getSellerRefundOrder() != null) {
			owner.refundDetail = resp.getSellerRefundOrder();
			owner.showRefundDetail(owner.refundDetail);
		} else {
			owner.showNetError();
			ToastUtil.show(owner.hostActivity, "哎呀，服务器开小差了，再试一遍吧！", 2000);
		}
	}

}
