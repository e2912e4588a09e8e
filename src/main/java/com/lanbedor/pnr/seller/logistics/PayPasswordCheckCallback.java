/*
 * Response handler for the pay password check: after the base handler runs, it parses
 * CheckPasswdResponse and stores its needInit flag in preferences under key_isneedinit_paypasswd.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class PayPasswordCheckCallback extends ApiResponseHandler
{

	PayPasswordCheckCallback(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(int i, Header headers[], byte bytes[])
	{
		super.onSuccess(i, headers, bytes);
		CheckPasswdResponse response = AppUtils.parseJson(CheckPasswdResponse.class, bytes);
		// If parsing gives null, the stored flag keeps its earlier value.
		if (response != null)
		{
			PrefsUtil.putBoolean("key_isneedinit_paypasswd", response.isNeedInit());
		}
	}

	final UserCenterFragment fragment;
}
