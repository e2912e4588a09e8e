/*
 * Handles the reply to an avatar file upload for UserInfoActivity. A reply carrying a full URL
 * passes that URL to updateHeadImg. A null reply, an empty URL, a bad encoding or an HTTP failure
 * resets the logo view, shows a failure toast and dismisses the loading dialog.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class UploadAvatarResponseHandler extends AsyncHttpResponseHandler {
	UploadAvatarResponseHandler(UserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String content = new String(responseBody, "utf-8");
			UploadFileResp resp = JSON.parseObject(content, UploadFileResp.class);
			if (resp == null || StringUtils.isEmpty(resp.getFullUrl())) {
				this.activity.resetLogoView();
				ToastUtil.show(this.activity, "头像上传失败");
				this.activity.dismissLoadingDialog();
			} else {
				// This path leaves the loading dialog open.
				UserInfoActivity.updateHeadImg(this.activity, resp.getFullUrl());
			}
		} catch (UnsupportedEncodingException exception) {
			this.activity.resetLogoView();
			ToastUtil.show(this.activity, "头像上传失败");
			this.activity.dismissLoadingDialog();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Status 0 with null headers means no response was received. That case and an unavailable
		// network get the long no-network toast; other failures get the upload-failure toast.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			ToastUtil.show(this.activity, "头像上传失败");;
		}
		this.activity.resetLogoView();
		this.activity.dismissLoadingDialog();
	}

	private final UserInfoActivity activity;
}
