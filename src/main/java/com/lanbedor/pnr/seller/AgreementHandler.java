/*
 * Loads the store-opening agreement. A parsed response opens the returned agreement URL in the
 * activity's web page dialog. An unparseable body shows a one-second retry toast instead.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AgreementRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class AgreementHandler extends ApiResponseHandler {
	
	final OpenStoreActivity activity;
	
	/**
	 * 加载协议页面
	 */
	AgreementHandler(OpenStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
		super.onFailure(statusCode, headers, content, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		super.onSuccess(statusCode, headers, content);
		AgreementRespBean response = AppUtils.parseJson(AgreementRespBean.class, content);
		// A null bean means the body could not be parsed as AgreementRespBean; the early return
		// keeps the dialog from opening with no URL.
		if (response == null) {
			ToastUtil.show(activity, "网络异常，请重试！", 1000);
			return;
		}
		activity.webPageDialog.showUrl(response.getAgreementUrl());
	}
}
