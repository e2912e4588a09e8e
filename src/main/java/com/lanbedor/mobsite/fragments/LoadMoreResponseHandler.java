/*
 * Handles the HTTP reply to a next-page request, reading and writing the fragment's currentPage,
 * maxPageNum and adapter items directly. Every path past the attachment check ends in
 * updateListState, and only a successful result code also reaches handleResponse.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.List;

/**
 * Reply to a next-page request of BaseListFragment. The page's items are added after the shown
 * ones and currentPage moves on; a failed request only tells the user and resets the footer.
 */
final class LoadMoreResponseHandler extends AsyncHttpResponseHandler {
	private final BaseListFragment fragment;

	LoadMoreResponseHandler(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Replies arriving after the fragment has left its activity are dropped, since the toast
		// needs getActivity().
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		BaseListResp resp = null;
		try {
			// A decoding or parse error leaves resp null, which falls into the failure branch
			// below.
			resp = (BaseListResp) JSON.parseObject(new String(responseBody, "UTF-8"), fragment.respClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (resp == null || resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
			ToastUtil.showToast(fragment.getActivity(), "加载更多失败");
			fragment.updateListState();
			return;
		}
		// The page counts as loaded even when checkResponse blocks appending, and maxPageNum keeps
		// its old value if the reply omits it.
		fragment.currentPage++;
		if (resp.getMaxPageNum() != null) {
			fragment.maxPageNum = resp.getMaxPageNum().intValue();
		}
		if (!fragment.checkResponse(resp)) {
			List items = fragment.getItems(resp);
			fragment.getAdapter().items.addAll(items);
			fragment.getAdapter().notifyDataSetChanged();
		}
		fragment.updateListState();
		// Called for every successful reply, whether or not its items were added.
		fragment.handleResponse(resp);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		ToastUtil.showToast(fragment.getActivity(), "加载更多失败");
		fragment.updateListState();
	}
}
