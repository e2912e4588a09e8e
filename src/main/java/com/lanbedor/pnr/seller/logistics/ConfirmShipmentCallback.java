/*
 * Handles the reply to the shipment confirmation sent by ConfirmShipmentClickListener. A parsed
 * reply with code 200 shows a success toast and reloads the owner's orders. By the time this runs,
 * the input dialog was already closed when the request went out.
 */
package com.lanbedor.pnr.seller.logistics;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

final class ConfirmShipmentCallback extends ApiResponseHandler {
	final ConfirmShipmentClickListener parent;

	ConfirmShipmentCallback(ConfirmShipmentClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if ((response != null) && (response.getCode() == 200)) {
			AppUtils.showLongToast("发货成功");
			parent.owner.refreshOrders();
		}
	}
}
