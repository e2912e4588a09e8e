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
	public final void onFailure(int i, Header[] aheader, byte[] abyte0,
			Throwable throwable) {
		super.onFailure(i, aheader, abyte0, throwable);
	}

	@Override
	public final void onSuccess(int i, Header[] aheader, byte[] abyte0) {
		// The base handler's success handling runs before this parse.
		super.onSuccess(i, aheader, abyte0);
		DicDataRespBean dicdatarespbean = AppUtils.parseJson(
				DicDataRespBean.class, abyte0);
		// A null parse result leaves the category unset. Only the first entry whose dicId equals
		// the requested id is applied, and any later duplicates are ignored.
		if (dicdatarespbean != null) {
			for (Iterator iterator = dicdatarespbean.getDics().iterator(); iterator
					.hasNext();) {
				DicData dicdata = (DicData) iterator.next();
				if (dicdata.getDicId().longValue() == dicId) {
					ShopPageActivity.showLogisticsType(activity, dicdata.getDicName());
					return;
				}
			}

		}
	}

	final ShopPageActivity activity;
	final long dicId;
}
