/*
 * Handles the response to the agent order list request sent by
 * FreightChooseOrderFragment.loadOrders, and writes the result straight into that fragment's
 * orders, totalPages, pageNum and views. When the fragment is detached, both callbacks return at
 * once. On HTTP 200 with the success code, the page replaces the list (first page) or is appended
 * (load-more), after orders whose logisticsFlag is 1 are dropped. Codes 22 and 600 log the user
 * out and open the login screen. Every other outcome steps a load-more page back, and shows the
 * error page when the list is empty.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchAgentOrderResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

final class AgentOrderListHandler extends AsyncHttpResponseHandler {
	AgentOrderListHandler(FreightChooseOrderFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		if(fragment == null || fragment.isDetached()){
			return;
		}
		// The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		// onLoadFinished also dismisses the loading dialog, and turns pull-to-load on or off by
		// comparing pageNum with totalPages.
		fragment.onLoadFinished(); // 加载完成
		if(fragment.orders.size() == 0){
			FreightChooseOrderFragment.showNetworkError(fragment);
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
                SearchAgentOrderResp r = JSON.parseObject(resp, SearchAgentOrderResp.class);
                // getCode() is unboxed, so a null code throws. The catch then sends it down the
                // generic error path below.
                if(r != null && (r.getCode().intValue() == 22 || r.getCode().intValue() == 600)){
             	   	AppUtils.logout(fragment.getActivity());
					List<Activity> activities = BaseApplication.getInstance()
							.activities;
					// The activities list is read with its last entry as the top screen. If that
					// screen is already LoginActivity, logout happens but no second login screen
					// is opened.
					if (activities.size() > 0
							&& LoginActivity.class.getSimpleName().equals(
									activities.get(activities.size() - 1)
											.getClass().getSimpleName())) {
						return;
					}
					Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                fragment.startActivity(intent);
					return;
                }
                if (r != null && r.getCode().intValue() == ResultCode.SUCCESS) {
					// A load-more keeps the pages already shown. Any other load starts the list
					// again from this response.
					if (!fragment.loadingMore) {
						fragment.orders.clear();
					}
					
					fragment.totalPages = r.getMaxPageNum();
					
					List<AgentOrder> oders = r.getOrders();
					
					/* 过滤掉 logisticsFlag 为 1 的订单 */
					if(oders != null){
						// The loop runs backwards so that remove(i) never shifts an element that
						// is still to be checked. With flags [1, 1], i=1 removes the second order
						// and then i=0 removes the first, whereas a forward loop would skip one. A
						// null logisticsFlag throws into the catch.
						for(int i = oders.size() - 1; i >= 0; i--){
							if(oders.get(i).getLogisticsFlag().intValue() == 1){
								oders.remove(i);
							}
						}
					}
					
					if( oders != null && oders.size() > 0 ){
						fragment.orders.addAll(oders);
						fragment.chooseAllBox.setEnabled(true);
						fragment.orderList.setVisibility(View.VISIBLE); // 已经有数据，显示列表
						fragment.hideBlankView(); // 隐藏空白页
					}else if (fragment.orders.size() == 0){
						fragment.showNoData();
					}
					fragment.onLoadFinished(); // 加载完成
					fragment.adapter.orders = fragment.orders;
					return;
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Non-200 status, non-200 code and exceptions all end here: an empty list shows the error
		// page, otherwise only a toast. The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		fragment.onLoadFinished(); // 加载完成
		if (fragment.orders.size() == 0) {
			FreightChooseOrderFragment.showNetworkError(fragment);
		}else{
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	final FreightChooseOrderFragment fragment;
}
