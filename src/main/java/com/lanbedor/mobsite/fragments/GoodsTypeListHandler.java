/*
 * Handles the reply to the goods type request. It dismisses the loading dialog and, for a 200
 * reply with a success code, replaces the fragment's goodsTypes and shows the list or the empty
 * state. Every other outcome leads to the same display as onFailure: a non-200 status, another
 * result code or an exception while reading. That display is a full retry page while no types are
 * loaded, and a toast when some are.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetGoodsTypeListResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class GoodsTypeListHandler extends AsyncHttpResponseHandler {

	final FreightGoodsTypeFragment fragment;

	GoodsTypeListHandler(FreightGoodsTypeFragment freightGoodsTypeFragment) {
		super();
		this.fragment = freightGoodsTypeFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// A detached fragment is left alone, so no views are touched after it leaves its activity.
		if(fragment == null || fragment.isDetached()){
			return;
		}
		
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}

		// A full-page error with a retry button appears only when nothing has loaded yet. With
		// data already in the list the list stays, and only a toast is shown.
		if (fragment.goodsTypes == null
				|| fragment.goodsTypes.size() == 0) {
			// 无网络页面
			GoodsTypeRetryClickListener listener = new GoodsTypeRetryClickListener(
					fragment);
			View blankView = fragment.blankView;
			if (blankView != null) {
				fragment.blankImage.setImageResource(R.drawable.common_fail);
				fragment.blankText.setText(R.string.seller_tip_neterror);
				fragment.blankButton.setText("立即重试");
				fragment.blankButton.setOnClickListener(listener);
				fragment.blankButton.setVisibility(View.VISIBLE);
				blankView.setVisibility(View.VISIBLE);
			}
			fragment.listView.setVisibility(View.GONE);
		} else {
			ToastUtil.show(fragment.getActivity(),
					"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 2000);
		}
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
			
			// Only status 200 is read. Any other status falls through to the error display after
			// the try block.
			if (statusCode == 200) {
				if(fragment == null || fragment.isDetached()){
					return;
				}
				// The body is decoded as UTF-8 and parsed by fastjson into GetGoodsTypeListResp.
				String jsonResult = new String(responseBody, "utf-8");
				GetGoodsTypeListResp resp = JSON.parseObject(jsonResult,
						GetGoodsTypeListResp.class);
				if (resp != null && resp.getCode() == ResultCode.SUCCESS) { // 操作成功
					// Clearing before adding makes each success replace the list. A success that
					// carries no types therefore ends in the empty state.
					fragment.goodsTypes.clear();
					if (resp.getGoodsTypes() != null && resp.getGoodsTypes().size() > 0) {
						fragment.goodsTypes.addAll(resp.getGoodsTypes());
						fragment.listView.setVisibility(View.VISIBLE);
						fragment.hideBlankView();
					} else {
						if (fragment.goodsTypes.size() == 0) {
							fragment.showEmptyState();
						}
					}
					// Runs on both success branches, so the adapter also reflects a list cleared
					// to empty.
					fragment.adapter.notifyDataSetChanged();
					return;
				}
			}
		} catch (Exception e) {
			// After an exception the code continues to the same error display as a failed status.
			e.printStackTrace();
		}

		// The same display as onFailure: a retry page when the list is empty, otherwise a toast.
		if (fragment.goodsTypes.size() == 0 ) {
			// 无网络页面
			GoodsTypeRetryClickListener listener = new GoodsTypeRetryClickListener(
					fragment);
			View blankView = fragment.blankView;
			if (blankView != null) {
				fragment.blankImage.setImageResource(R.drawable.common_fail);
				fragment.blankText.setText(R.string.seller_tip_neterror);
				fragment.blankButton.setText("立即重试");
				fragment.blankButton.setOnClickListener(listener);
				fragment.blankButton.setVisibility(View.VISIBLE);
				blankView.setVisibility(View.VISIBLE);
			}
			fragment.listView.setVisibility(View.GONE);
		} else {
			ToastUtil.show(fragment.getActivity(),
					"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 2000);
		}
	}
}
