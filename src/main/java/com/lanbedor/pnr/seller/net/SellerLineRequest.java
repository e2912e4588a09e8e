package com.lanbedor.pnr.seller.net;

import android.content.Context;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * JSON request for line and logistics-shop lists, with its own names for the loading and error
 * flags.
 */
public class SellerLineRequest extends ApiClient {

	public boolean showLoading = false;
	public boolean showError = false;

	public SellerLineRequest(Context context, String path) {
		super(context, path);
	}

	public void send(BaseReq request, ApiResponseHandler handler) {
		showDialog = showLoading;
		showErrorToast = showError;
		requestJson(request, handler);
	}
}
