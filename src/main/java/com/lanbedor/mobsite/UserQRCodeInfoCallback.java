/*
 * Fills UserQRBarcodeActivity's name and logo URL from a user-introduction reply, then dismisses
 * the loading dialog and shows the QR code. An error closes the dialog, shows a toast and finishes
 * the activity.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;

final class UserQRCodeInfoCallback extends ReportingJsonHandler {
	UserQRCodeInfoCallback(UserQRBarcodeActivity activity, @SuppressWarnings("rawtypes") Class resp) {
		super(resp);;
		this.activity = activity;
	}

	@Override
	public final void onResponse(BaseResp respObj) {
		GetUserIntroductionResp resp = (GetUserIntroductionResp) respObj;
		// Non-sellers take the user's own name and head image. Sellers take the shop's name, logo
		// and domain instead.
		if (!this.activity.isSeller) {
			this.activity.userName = resp.getUserName();
			this.activity.userLogoUrl = resp.getHeadImg();
		} else {
			this.activity.userName = resp.getShopInfo().getName();
			this.activity.userLogoUrl = resp.getShopInfo().getLogo();
			this.activity.sellerDomain = resp.getShopInfo().getDomain();
		}
		this.activity.loadingDialog.dismiss();
		this.activity.showQrCode();
	}

	@Override
	public final void onErrorMessage(String msg) {
		this.activity.loadingDialog.dismiss();;
		ToastUtil.show(this.activity, "获取用户信息失败");
		// With no user data to show, the screen is closed.
		this.activity.finish();
	}

	private final UserQRBarcodeActivity activity;
}
