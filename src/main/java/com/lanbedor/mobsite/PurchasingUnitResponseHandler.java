/*
 * Handles a unit-list reply for PurchasingApplyActivity. After the base callback runs, the body is
 * parsed into UnitListEntity and the first unit in the list becomes the activity's unitEntity.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PurchasingUnitResponseHandler extends ApiResponseHandler
{
	private final PurchasingApplyActivity	activity;
	
	PurchasingUnitResponseHandler(
			PurchasingApplyActivity purchasingApplyActivity )
	{
		super();
		this.activity = purchasingApplyActivity;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response)
	{
		super.onSuccess(statusCode, headers, response);
		UnitListEntity baseResponse = AppUtils.parseJson(
				UnitListEntity.class, response);
		if (null == baseResponse)
		{
			// A null parse result shows a 500 ms toast only when an application context exists,
			// and returns either way.
			if (BaseApplication.getAppContext() != null)
			{
				ToastUtil.show(BaseApplication.getAppContext(), "获取单位失败", 500);
			}
			return;
		}
		
		// An empty list leaves unitEntity as it was.
		if (baseResponse.getUnitList().isEmpty())
		{
			return;
		}
		activity.unitEntity = baseResponse.getUnitList().get(0);
		
	}
}
