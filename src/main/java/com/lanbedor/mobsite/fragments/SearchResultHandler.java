/*
 * Handles a goods search reply for GoodsListFragment. On failure it records previousRequest, so
 * onLoadMore asks for the same page again. It then shows the no-network page when no goods are
 * loaded, or stops the list indicators and shows a toast. On a success code it clears
 * previousRequest, updates maxPage, replaces or appends goods depending on loadMore, and fills
 * each filter list only while that list is empty. It then switches between the no-data view and
 * the results and sets whether more pages can load. A JSON parse error is passed to onFailure.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.SearchGoodsListAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchProductByKeywordResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchResultHandler extends AsyncHttpResponseHandler {
	
	final GoodsListFragment fragment;
	
	SearchResultHandler(GoodsListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseString, Throwable aThrowable) {
		if(fragment == null || fragment.isDetached()){
			return;
		}
		// The loading view is removed on every failure, before any other view changes.
		fragment.removeLoadingView();
		fragment.previousRequest = fragment.currentRequest;
		if(fragment.priceSortView != null){
			// Price sorting is turned off after every failure. Only a later success that returns
			// goods turns it back on.
			fragment.priceSortView.setClickable(false);
		}
		
		// The full no-network page with retry replaces the content only when no goods are shown.
		// With goods on screen the list stays, and only its refresh and load-more indicators are
		// stopped.
		if(fragment.goods == null || fragment.goods.size() == 0){
			fragment.showNoNetwork(fragment.contentView, fragment.retryListener);
		}else {
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			// A status of 0 with no headers means no HTTP response arrived. That case, or
			// NetworkUtil reporting no network, picks the offline message; any other failure uses
			// the message_no_network_tip string.
			if ((statusCode == 0 && headers == null)
					|| !NetworkUtil.isNetworkAvailable()) {
				AppUtils.showLongToast("无网络，请检查您的本地网络");
			} else {
				AppUtils.showLongToast(fragment.getString(R.string.message_no_network_tip));
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		try {
			// A detached fragment is left untouched.
			if(fragment == null || fragment.isDetached()){
				return;
			}
			fragment.removeLoadingView();
			// The body is first parsed with org.json. A JSONException goes to onFailure; after
			// that the object is serialized again for fastjson.
			JSONObject json = new JSONObject(new String(responseBody, "UTF-8"));
			// Only status 200 is handled. Any other 2xx status ends with the loading view removed
			// and nothing else changed.
			if (statusCode == 200) {
				SearchProductByKeywordResp response = JSON.parseObject(
						json.toString(), SearchProductByKeywordResp.class);
				if (null != response && response.getCode() == ResultCode.SUCCESS) {
					// This page came, so the next load-more moves on to the page after it.
					fragment.previousRequest = null;
					// When the reply has no max page, the previous value is kept.
					if (response.getMaxPageNum() != null) {
						fragment.maxPage = response.getMaxPageNum();
					}
					
					// Refresh replaces the list and load-more appends to it. For example, 20 goods
					// from a refresh make 20 rows, and 20 more from the next page make 40.
					if (!fragment.loadMore) {
						fragment.goods.clear();
					}
					
					// 商品列表填充
					List<Goods> goodsTemp = response.getProducts();
					if (goodsTemp != null) {
						fragment.goods.addAll(goodsTemp);
					}

					// 商品大类集合
					
					if ((fragment.categories == null) || (fragment.categories.size() <= 0)) {
						// Categories, productions and localities are filled only while empty, so
						// later pages and refreshes keep the first values. The casts require the
						// reply to hold these as ArrayLists.
						fragment.categories = (ArrayList<BaseTree>) response.getCategorys();
					}

					// 产地集合
					if ((fragment.productions == null) || (fragment.productions.size() <= 0)) {
						fragment. productions = response.getProductions();
					}

					if ((fragment.localities == null) || (fragment.localities.size() <= 0)) {
						fragment.localities = (ArrayList<AttributeValue>) response.getLocalities();
					}
					
					// An empty result disables price sorting and shows the no-data message.
					if (fragment.goods == null || fragment.goods.size() == 0) {
						if(fragment.priceSortView != null){
							fragment.priceSortView.setClickable(false);
						}
						fragment.showNoData(fragment.contentView, fragment.getString(R.string.product_search_no_data));
					} else {
						if(fragment.priceSortView != null){
							fragment.priceSortView.setClickable(true);
						}
						fragment.removeNoDataView();
						fragment.removeNoNetworkView();
					}
					
					if (fragment.localities != null && fragment.localities.size() > 0) {
						fragment.localities = fragment.localities;
					}
					
					// The adapter is built once, over fragment.goods itself. Because goods is
					// cleared and filled in place rather than replaced, notifyDataSetChanged is
					// enough afterwards.
					if (fragment.goodsAdapter == null) {
						fragment.goodsAdapter = new SearchGoodsListAdapter(fragment.goods, BaseApplication.getAppContext());
						fragment.listView.setAdapter(fragment.goodsAdapter);
					} else {
						fragment.goodsAdapter.notifyDataSetChanged();
					}
					
					// Load-more stays enabled only while pages remain. For example, page 3 of 3
					// turns it off, and page 2 of 3 turns it on.
					if (fragment.pageNum >= fragment.maxPage) {
						fragment.listView.setPullLoadEnable(false);
					} else {
						fragment.listView.setPullLoadEnable(true);
					}

					fragment.listView.stopRefresh();
					fragment.listView.stopLoadMore();
					fragment.listView.setRefreshTime(AppUtils.currentDateTime());
				} else {
					// A reply without the success code shows the server-busy message through
					// showNoData, whatever goods are already loaded.
					fragment.showNoData(fragment.contentView, fragment.getString(R.string.server_busy));
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			// Invalid JSON is treated as a failed request, so the user sees the no-network page or
			// a toast.
			e.printStackTrace();
			onFailure(statusCode, headers, responseBody, e);
		} catch (Exception e) {
			// Any other exception is only printed. The loading view may already be gone, and the
			// list is left as it was.
			e.printStackTrace();
		}
	}
}
