/*
 * Response handler that fills the user center's line and vehicle counters: the base handler runs
 * first, then the body is parsed into SellerLineAndVehicleRespBean and both numbers are written as
 * text.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.beans.SellerLineAndVehicleRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.mobsite.util.AppUtils;

import org.apache.http.Header;

final class LineVehicleCountCallback extends ApiResponseHandler
{

	LineVehicleCountCallback(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header headers[], byte bytes[])
	{
		super.onSuccess(statusCode, headers, bytes);
		SellerLineAndVehicleRespBean bean = AppUtils.parseJson(SellerLineAndVehicleRespBean.class, bytes);
		// An unparsable body gives a null bean and leaves both views showing their previous text.
		if (bean != null)
		{
			int lineCount;
			int vehicleCount;
			if (bean.getLineNUm() == null)
			{
				lineCount = 0;
			} else
			{
				lineCount = bean.getLineNUm().intValue();
			}
			if (bean.getVehicleNum() == null)
			{
				vehicleCount = 0;
			} else
			{
				vehicleCount = bean.getVehicleNum().intValue();
			}
			fragment.linesCountView.setText(String.valueOf(lineCount));
			fragment.vehicleCountView.setText(String.valueOf(vehicleCount));
		}
	}

	final UserCenterFragment fragment;
}
