/*
 * Handles the save-contact response to ContactPersonEditFragment.submit, and acts only while the
 * fragment's activity exists and is not finishing. It dismisses the loading dialog. On HTTP 200
 * with the success code, it goes back in FreightOrderAddressActivity and reloads that activity's
 * contact list from page 1. A null body, another status or another code shows the network error
 * toast instead.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class SaveContactPersonHandler extends AsyncHttpResponseHandler {
	SaveContactPersonHandler(ContactPersonEditFragment f) {
		this.fragment = f;
	}

    @Override
    public final void onFailure(int realCode, Header[] headers, byte[] data, Throwable error) {
    	if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
    		/* 等待框关闭 */
    		fragment.dismissLoading();
    		/* 提示 */
    		ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
    	}
    }
    
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] data) {
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			// 等待框关闭
			fragment.dismissLoading();
			// A null body gets the toast before any decoding is tried.
			if (data == null) {
				ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
				return;
			}
			
			// The body is decoded with the platform default charset.
			String response = new String(data);
			if (statusCode == 200) {
				BaseResp resp = JSON.parseObject(response, BaseResp.class);
				if (fragment.getActivity() != null
						&& resp != null
						&& resp.getCode().intValue() == ResultCode.SUCCESS) {
					// Assumes the host is a FreightOrderAddressActivity. Going back happens before
					// the list reload.
					FreightOrderAddressActivity mFreightOrderAddressActivity = (FreightOrderAddressActivity) fragment
							.getActivity();
					mFreightOrderAddressActivity.onBackPressed();
					// 刷新联系人列表
					if (mFreightOrderAddressActivity.contactListFragment != null) {
						mFreightOrderAddressActivity.contactListFragment.pageNum = 1;
						mFreightOrderAddressActivity.contactListFragment.loadingMore = false;
						mFreightOrderAddressActivity.contactListFragment.loadContactPersons(true);
					}
					return;
				}
			}
			/* 提示 */
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	final ContactPersonEditFragment fragment;
}
