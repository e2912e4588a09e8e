package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;

/**
 * Reply to BaseListFragment.loadFirstPage. Page one replaces the adapter's items; an empty page
 * shows the empty view with the fragment's text, and a failed request or another code shows the
 * error view with its retry.
 */
final class FirstPageResponseHandler extends AsyncHttpResponseHandler {
	private final BaseListFragment fragment;

	FirstPageResponseHandler(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		BaseListResp resp;
		try {
			resp = (BaseListResp) JSON.parseObject(new String(responseBody, "UTF-8"), fragment.respClass);
		} catch (Exception e) {
			e.printStackTrace();
			fragment.loadWithHandler();
			return;
		}
		if (resp == null || resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
			fragment.loadWithHandler();
			return;
		}
		fragment.currentPage = 1;
		fragment.maxPageNum = resp.getMaxPageNum() == null ? 1 : resp.getMaxPageNum().intValue();
		if (fragment.checkResponse(resp)) {
			fragment.getAdapter().setItems(new ArrayList());
			fragment.loadWithDefault();
		} else {
			fragment.getAdapter().setItems(fragment.getItems(resp));
			fragment.resetView();
		}
		fragment.handleResponse(resp);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		fragment.loadWithHandler();
	}
}
