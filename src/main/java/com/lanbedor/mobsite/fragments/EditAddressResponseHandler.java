/*
 * Applies the reply to an edit request sent from ContactPersonEditFragment. On a success code it
 * leaves the edit screen through the activity's back handling and writes the edited contactPerson
 * into the list fragment's persons at the activity's contactIndex, refreshing its adapter; other
 * replies show a toast.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

final class EditAddressResponseHandler extends AsyncHttpResponseHandler {
	final ContactPersonEditFragment fragment;

	EditAddressResponseHandler(ContactPersonEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Nothing is done, not even dismissing the loading view, once the activity is finishing or
		// the body is null.
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
				&& responseBody != null) {
			fragment.dismissLoading();

			String responseString = new String(responseBody);
			if (statusCode == 200) {
				BaseResp responseVos=JSON.parseObject(responseString,BaseResp.class);
				if (fragment.getActivity() != null) {
					if (responseVos != null 
							&& responseVos.getCode() == ResultCode.SUCCESS) {
						
						//更新页面数据
						FreightOrderAddressActivity activity = (FreightOrderAddressActivity) fragment.getActivity();
						// The edited person is read from the edit fragment before back navigation;
						// below, fragment names the list fragment instead.
						ContactPerson contactPerson = fragment.contactPerson;
						activity.onBackPressed();
						if (activity.contactListFragment != null) {
							ContactPersonListFragment fragment = activity.contactListFragment;
							int index = activity.contactIndex;
							if (fragment.persons == null) {
								fragment.persons = new ArrayList<ContactPerson>();
							}
							// An index outside persons, such as -1 or one past the end, leaves the
							// list unchanged.
							if (fragment.persons.size() > index && index >= 0) {
								fragment.persons.set(index, contactPerson);
								if (fragment.adapter != null) {
									fragment.adapter.setContacts(fragment.persons);
									fragment.adapter.notifyDataSetChanged();
								}
							}
						}
						return ;
					}
				}
			}
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Transport failures only close the loading view and show a toast.
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			fragment.dismissLoading();
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}
}
