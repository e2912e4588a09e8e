/*
 * Async HTTP callback for shop list loads. A failure records the request for a later retry. It
 * then shows the no-network overlay when the list is empty, or otherwise stops the list's refresh
 * and load-more indicators and shows a toast. A success with status 200 parses the JSON, replaces
 * or extends the shop list, caches filter data on ShopListActivity and sets whether more pages can
 * be loaded.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopListActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchSaleShopResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

final class ShopListResponseHandler extends AsyncHttpResponseHandler {
	final ShopListFragment fragment;

	ShopListResponseHandler(ShopListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (this.fragment == null || this.fragment.isDetached()) {
			return;
		}
		// Saving the request lets onLoadMore repeat the same page instead of advancing.
		this.fragment.lastRequest=this.fragment.request;
		// With nothing shown yet, the full-screen overlay with the retry button takes the place of
		// the list.
		if (this.fragment.shops != null && this.fragment.shops.size() == 0) {
			this.fragment.showNoNetwork(this.fragment.rootLayout, this.fragment.retryListener);
			return;
		} 
		this.fragment.listView.stopRefresh();
		this.fragment.listView.stopLoadMore();
		// Status 0 with no headers means no response came back; this is reported as missing
		// network, the same as an offline device.
		if ((statusCode == 0 && headers == null) || (!NetworkUtil.isNetworkAvailable())) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			AppUtils.showLongToast(this.fragment.getString(R.string.message_no_network_tip));
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Runs for every success status, so the loading overlay goes away even when the body
			// is not parsed.
			this.fragment.removeLoadingView();
			if (statusCode == 200) {
				String json = new String(responseBody, "UTF-8");
				SearchSaleShopResp resp = JSON.parseObject(json, SearchSaleShopResp.class);
				// Both a missing body and a non-success result code show the server busy text.
				if (resp == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
					this.fragment.showNoData(this.fragment.rootLayout, this.fragment.getString(R.string.server_busy));
					this.fragment.listView.stopRefresh();
					this.fragment.listView.stopLoadMore();
					return;
				}
				// Without a page count, the previous maxPage is kept.
				if (resp.getMaxPageNum() != null) {
					this.fragment.maxPage = resp.getMaxPageNum();
				}
				// 重新请求数据，先清空数据源
				if (!this.fragment.loadingMore) {
					this.fragment.shops.clear();
				}

				List<ShopNewIntroduction> shopList = resp.getShops();
				if (shopList != null) {
					this.fragment.shops.addAll(shopList);
				}

				// 是农贸市场传过来的第一次加载才需要把等级、市场、分类这些信息保存到全局变量，
				// 在队列中只保存一份，这样来保证不会重复
				if (this.fragment.request.getShopSourceId() == null || ((this.fragment.request.getShopSourceId() == 1) && "IndexMarket".equals(this.fragment.marketFlag))) {
					if ((resp.getGrades() != null) && (ShopListActivity.getGrades() == null || ShopListActivity.getGrades().size() <= 0)) {
						ShopListActivity.setGrades((ArrayList) resp.getGrades());
					}
					if ((resp.getCategories() != null) && (ShopListActivity.getCategories() == null || ShopListActivity.getCategories().size() <= 0)) {
						ShopListActivity.setCategories((ArrayList) resp.getCategories());
					}
					if ((resp.getManageTypes() != null) && (ShopListActivity.getDics() == null || ShopListActivity.getDics().size() <= 0)) {
						ShopListActivity.setDics((ArrayList) resp.getManageTypes());
					}
				}

				// 保存被诚信平台加入黑名单的店铺ID
				this.fragment.dishonestShopIds = (ArrayList) resp.getDishonestys();
				if (this.fragment.shops.size() == 0) {
					this.fragment.showNoData(this.fragment.rootLayout, this.fragment.getString(R.string.shop_search_no_data));
				} else {
					this.fragment.removeNoDataView();
					this.fragment.removeNoNetworkView();
				}
				this.fragment.adapter.notifyDataSetChanged();

				// Example: page 2 with maxPage 2 disables pull-to-load; page 1 with maxPage 3
				// enables it.
				if (this.fragment.page >= this.fragment.maxPage) {
					this.fragment.listView.setPullLoadEnable(false);
				} else {
					this.fragment.listView.setPullLoadEnable(true);
				}
				this.fragment.listView.stopRefresh();
				this.fragment.listView.stopLoadMore();
				this.fragment.listView.setRefreshTime(AppUtils.currentDateTime());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
}
