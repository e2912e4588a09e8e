/*
 * Applies the reply to a contact delete request. A success code removes the person from persons,
 * updates the adapter, and switches between the list and the empty view; any other reply shows a
 * toast.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class DeleteContactResponseHandler extends AsyncHttpResponseHandler {
	final ContactPersonListFragment fragment;
	final ContactPerson person;

	DeleteContactResponseHandler(ContactPersonListFragment fragment, 
			ContactPerson person) {
		this.fragment = fragment;
		this.person = person;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Replies with no body, or arriving while the activity is finishing, are dropped, and in
		// that case the loading dialog is left as it is.
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && responseBody != null) {
			fragment.dismissLoadingDialog();
			String responseString = new String(responseBody);
			if (statusCode == 200) {
				BaseResp vos=JSON.parseObject(responseString,BaseResp.class);
				if (fragment.getActivity() != null) {
					if (vos != null
							&& vos.getCode() == ResultCode.SUCCESS) {
						// Removal is by object match, so it still works if the person's index has
						// changed.
						fragment.persons.remove(person);
						if (fragment.adapter != null) {
							fragment.adapter.setContacts(fragment.persons);
							fragment.adapter.notifyDataSetChanged();
						}
						if (fragment.persons.size() <= 0) {
							fragment.showEmptyView();
						} else {
							fragment.listView.setVisibility(View.VISIBLE);
							fragment.hideBlankView();
						}
						return ;
					}
				}
			}
			// Reached for a non-200 status, a null parse result or a non-success code.
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			fragment.dismissLoadingDialog();
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}
}
