/*
 * Asks the market API for the standard-range categories under id 0 and passes the reply body, read
 * as UTF-8 text, to the fragment's onReceiveArgs. One ApiClient is made on the first load and
 * reused after that. Error toasts are turned off, so only the fragment reacts to a failure. Both
 * callbacks return without touching the fragment once it has no activity.
 */
package com.lanbedor.pnr.seller.net;

import android.os.Bundle;

import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;
import com.lanbedor.pnr.seller.beans.CategoryReq;
import com.lanbedor.pnr.seller.logistics.CategorySelectFragment;

import org.apache.http.Header;

/**
 * Loads the top product categories for a CategorySelectFragment and hands the raw body to its
 * onReceiveArgs under "json" with action 15; a failure arrives as action -1 with no args.
 */
public final class CategoryLoader {

	/**
	 * Action code the fragment receives for a successful load; a failure is reported as -1.
	 */
	static final int RQ_GET_CATEGORIES = 15;

	final CategorySelectFragment fragment;
	private ApiClient request;

	public CategoryLoader(CategorySelectFragment fragment) {
		this.fragment = fragment;
	}

	public void loadCategories() {
		CategoryReq req = new CategoryReq();
		req.setId(0L);
		req.setRange(GetProductCategoryReq.RANGE_STANDARD);
		// Kept across loads, so repeated calls reuse the client bound to the activity of the first
		// call.
		if (request == null) {
			request = new ApiClient(fragment.getActivity(), "/mobsiteApp/goods/getProductCategory.do");
		}
		request.showErrorToast = false;
		request.requestJson(req, new ApiResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				if (fragment.getActivity() == null) {
					return;
				}
				Bundle args = new Bundle();
				try {
					args.putString("json", new String(responseBody, "utf-8"));
				} catch (Exception e) {
					args = null;
				}
				fragment.onReceiveArgs(RQ_GET_CATEGORIES, args);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				if (fragment.getActivity() != null) {
					fragment.onReceiveArgs(-1, null);
				}
			}
		});
	}
}
