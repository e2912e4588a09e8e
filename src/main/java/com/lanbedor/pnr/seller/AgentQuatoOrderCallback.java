/*
 * Handles the reply to AgentQuatoActivity's order-detail request. A parsed response with code 200
 * becomes the activity's order and is then rendered through showOrder.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class AgentQuatoOrderCallback extends ApiResponseHandler {
    final AgentQuatoActivity activity;
    AgentQuatoOrderCallback(AgentQuatoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	    // Failure handling is left to ApiResponseHandler, and the activity keeps its previous
	    // order and screen.
	    super.onFailure(statusCode, headers, responseBody, error);
    }

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	    super.onSuccess(statusCode, headers, responseBody);
	    PurchaseOrderDetailRespBean response = AppUtils.parseJson(PurchaseOrderDetailRespBean.class, responseBody);
	    // A null parse or any other code changes nothing. The field is set before showOrder
	    // because showOrder is handed only the activity.
	    if (response != null && response.getCode() == 200) {
	    	activity.order = response.getOrderDetail();
	    	AgentQuatoActivity.showOrder(activity);
	    }
	}
}
