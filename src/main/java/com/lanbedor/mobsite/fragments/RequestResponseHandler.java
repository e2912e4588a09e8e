package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.fragments.callback.IntRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Reply of BaseRequestFragment's one request. A reply with code 200 and content is kept in the
 * fragment's response, bound and told to the fragment's listener (1010); an empty one shows the no-data view; a failed request, an
 * unreadable body or another code shows the no-network view with its retry.
 */
final class RequestResponseHandler extends AsyncHttpResponseHandler {
	private final BaseRequestFragment fragment;

	RequestResponseHandler(BaseRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Nothing is drawn once the fragment has left its activity.
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		BaseResp resp;
		try {
			resp = (BaseResp) JSON.parseObject(new String(responseBody, "UTF-8"), fragment.responseClass);
		} catch (Exception e) {
			e.printStackTrace();
			BaseRequestFragment.showNoNetwork(fragment);
			return;
		}
		if (resp == null || resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
			BaseRequestFragment.showNoNetwork(fragment);
			return;
		}
		fragment.response = resp;
		if (fragment.isResponseEmpty(resp)) {
			BaseRequestFragment.showNoData(fragment);
		} else {
			fragment.prepareLoad();
			fragment.onResponse(resp);
			// the content is shown: its screen may show what waits for it (1010)
			fragment.dispatchAction(new IntRequest(1010));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (fragment.getActivity() == null || !fragment.isAdded()) {
			return;
		}
		BaseRequestFragment.showNoNetwork(fragment);
	}
}
