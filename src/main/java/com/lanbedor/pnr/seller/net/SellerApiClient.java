package com.lanbedor.pnr.seller.net;

import android.app.Activity;

/**
 * The seller ApiClient as the buyer's purchase-order screen names it.
 */
public class SellerApiClient extends ApiClient {

	public SellerApiClient(Activity activity, String target) {
		super(activity, target);
	}
}
