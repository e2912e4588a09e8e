package com.lanbedor.pnr.seller;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;

final class IntroductionResponseHandler extends AsyncHttpResponseHandler {

	final PaySettingActivity activity;
	
	IntroductionResponseHandler(PaySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		
		activity.loadingDialog.dismiss();
		// onFinish, which follows, shows the error state.
	}

	/**
	 * onFinish runs after both success and failure. The error state therefore appears once whenever
	 * userIntro is still null, after a failure or a non-200 success.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		activity.loadingDialog.dismiss();
		// A userIntro loaded by an earlier request suppresses the error state.
		if (activity.userIntro == null) {
			AppUtils.showLongToast("网络异常，请稍后重试");
			activity.loadingBar.setVisibility(View.GONE);
			activity.authStateView.setVisibility(View.VISIBLE);
			activity.authStateView.setText("网络异常");
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.loadingDialog.dismiss();
		// Other status codes leave userIntro unchanged.
		if (statusCode == 200) {
			activity.userIntro = AppUtils.parseJson(GetUserIntroductionResp.class, responseBody);
			if (activity.userIntro != null) {
				PaySettingActivity.showAuthState(activity, activity.userIntro);	
				activity.loadingBar.setVisibility(View.GONE);
				activity.authStateView.setVisibility(View.VISIBLE);
			}
		}
	}
}
