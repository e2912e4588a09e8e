/*
 * Handles the reply to a user-info update that sets a new avatar URL for UserInfoActivity. On the
 * success flag with a non-empty URL, it loads the avatar into userLogo and refreshes the name,
 * mobile and auth text from userInfo. A null reply, any other flag, any exception or an HTTP
 * failure resets the logo view and shows a failure toast. The loading dialog is dismissed on every
 * path.
 */
package com.lanbedor.mobsite;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoResp;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;

final class UpdateUserInfoResponseHandler extends AsyncHttpResponseHandler {
	UpdateUserInfoResponseHandler(UserInfoActivity activity, String avatarUrl) {
		super();
		this.activity = activity;
		this.avatarUrl = avatarUrl;
	}
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String content = new String(responseBody, "utf-8");
			UpdateUserInfoResp resp = JSON.parseObject(content, UpdateUserInfoResp.class);
			// The views are refreshed only on the success flag with a non-empty avatarUrl, and
			// only while the activity is not finishing.
			if (resp != null && resp.getResultFlag().equals(UpdateUserInfoResp.RESULT_FLAG_SUCCESS) && !StringUtils.isEmpty(this.avatarUrl)) {
				if (!this.activity.isFinishing()) {
					// Images are cached in memory and on disk and decoded as RGB_565, which uses
					// two bytes per pixel.
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
							.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
					if (this.avatarUrl != null) {
						ImageLoader.getInstance().displayImage(this.avatarUrl.trim(), this.activity.userLogo, options,
								new UserInfoImageLoadListener(this.activity));
					}
					if (this.activity.userInfo != null) {
						this.activity.userNameText.setText(this.activity.userInfo.getUserName());
						this.activity.mobileText.setText(this.activity.userInfo.getMobilePhone());
						// The mobile number is also stored in preferences under user_mobile, and
						// String.valueOf turns a null number into the text null.
						PrefsUtil.putString("user_mobile", String.valueOf(this.activity.userInfo.getMobilePhone()));
						this.activity.authText.setText(this.activity.buildAuthText(this.activity.userInfo));
					}
				}
			} else if (resp == null || !resp.getResultFlag().equals(UpdateUserInfoResp.RESULT_FLAG_SUCCESS)) {
				ToastUtil.show(this.activity, "头像上传失败");
				this.activity.resetLogoView();
			}
		} catch (Exception exception) {
			ToastUtil.show(this.activity, "头像上传失败");
			this.activity.resetLogoView();
		}
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Status 0 with null headers means no response arrived. That case, or no network, gets the
		// long no-network toast instead of the upload-failure toast.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			ToastUtil.show(this.activity, "头像上传失败");;
		}
		this.activity.resetLogoView();
		this.activity.dismissLoadingDialog();
	}

	private final UserInfoActivity activity;
	private final String avatarUrl;
}
