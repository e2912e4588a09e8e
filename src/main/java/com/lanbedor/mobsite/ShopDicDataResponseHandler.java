/*
 * Turns a dictionary id into its display name for ShopPageActivity. The base ApiResponseHandler
 * runs first on success. The body is then parsed into a DicDataRespBean, and its dics list is
 * scanned for the entry whose id equals dicId. Failures are left entirely to the base class.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.DicDataRespBean;
import com.lanbedor.pnr.seller.beans.DicDataRespBean.DicData;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.util.Iterator;

import org.apache.http.Header;

final class ShopDicDataResponseHandler extends ApiResponseHandler {
	ShopDicDataResponseHandler(ShopPageActivity shopPageActivity, long l) {
		activity = shopPageActivity;
		dicId = l;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		DicDataRespBean resp = AppUtils.parseJson(
				DicDataRespBean.class, responseBody);
		if (resp != null) {
			for (Iterator iterator = resp.getDics().iterator(); iterator
					.hasNext();) {
				DicData dicData = (DicData) iterator.next();
				// The first match sends its name to showLogisticsType and stops the scan. A null
				// parse result, an empty list or no matching id shows nothing.
				if (dicData.getDicId().longValue() == dicId) {
					ShopPageActivity.showLogisticsType(activity, dicData.getDicName());
					return;
				}
			}

		}
	}

	final ShopPageActivity activity;
	final long dicId;
}
