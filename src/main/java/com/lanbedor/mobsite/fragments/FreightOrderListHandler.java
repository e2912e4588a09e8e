package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Handles order list responses for FreightOrderFragment. Loaded pages stay on screen when a later
 * request fails: the error page appears only while the list is empty.
 */
final class FreightOrderListHandler extends AsyncHttpResponseHandler {
	FreightOrderListHandler(FreightOrderFragment freightOrderFragment) {
		this.fragment = freightOrderFragment;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if(fragment == null || fragment.isDetached()){
			return;
		}
		// The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		fragment.finishLoading();
		// When orders are already shown, a failure leaves them in place with no error page and no
		// toast.
		if(fragment.orders.size() == 0){
			fragment.showNetError();
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			if(fragment == null || fragment.isDetached()){
				return;
			}
			fragment.dismissLoading();
			if(statusCode == 200){
				String resp = new String(responseBody, "utf-8");
                SearchOrderResp groupSearchResp = JSON.parseObject(resp, SearchOrderResp.class);
                // Codes 22 and 600 log the user out and open the login screen with request code
                // 110. FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already in the task instead
                // of stacking a new one.
                if(groupSearchResp != null && (groupSearchResp.getCode().intValue() == 22 || groupSearchResp.getCode().intValue() == 600)){
             	   	AppUtils.logout(fragment.getActivity());
					Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                fragment.startActivityForResult(intent, 110);
					return;
                }
                if (groupSearchResp != null && groupSearchResp.getCode().intValue() == ResultCode.SUCCESS) {
					// A load-more response is appended. Any other response replaces the list, so
					// loadingMore must be set before the request is sent.
					if (!fragment.loadingMore) {
						fragment.orders.clear();
					}
					// totalPages is taken from every successful response, so paging follows the
					// latest server count.
					fragment.totalPages = groupSearchResp.getMaxPageNum();
					
					if( groupSearchResp.getOrders() != null && groupSearchResp.getOrders().size() > 0 ){
						fragment.orders.addAll(groupSearchResp.getOrders());
						fragment.showOrderList(); // 显示订单列表
					}else if (fragment.orders.size() == 0){
						fragment.showNoData();
					}
					fragment.finishLoading();
					fragment.orderAdapter.orders = fragment.orders;
					return;
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached on a non-200 HTTP status, a non-200 response code, or any exception while
		// decoding, including a null code. An empty list gets the full error page; otherwise only
		// a toast is shown. The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		fragment.finishLoading();
		if (this.fragment.orders.size() == 0) {
			fragment.showNetError();
		}else{
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}
	
	final FreightOrderFragment fragment;
}
