/*
 * Handles keyword-search replies for IndexCategoryActivity and keeps its list state in step. On
 * HTTP 200 it raises currentPage and updates maxPageNum. It then replaces goodsList on a refresh
 * or appends to it on load-more, as chosen by the activity's loadMore flag. After that it switches
 * the empty and no-network views, creates or refreshes the adapter, and allows pull-up loading
 * only while pages remain. Failure keeps the items already shown and shows a toast, or shows the
 * no-network view when nothing is listed; a JSON parse error goes through the same failure path.
 */
package com.lanbedor.mobsite;

import android.widget.Toast;

import com.lanbedor.mobsite.adapter.SearchGoodsListAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchProductByKeywordResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchResponseHandler extends AsyncHttpResponseHandler{
	
	final IndexCategoryActivity activity;
	
	SearchResponseHandler(IndexCategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		this.activity.progressDialog.dismiss();
		// With items already on screen the user keeps seeing them and gets only a toast; an empty
		// or null list is replaced by the no-network view, wired to the activity's retry listener.
		if (this.activity.goodsList != null
				&& this.activity.goodsList.size() > 0) {
			AppUtils.showLongToast("请检查您的网络，稍后再试");
			// loadMore says which list animation to stop: pull-to-refresh stops, stamps the time
			// and scrolls to the top, while load-more stops its footer.
			if (!this.activity.loadMore) {
				this.activity.listView.stopRefresh();
				this.activity.listView
						.setRefreshTime(AppUtils.currentDateTime());
				this.activity.listView.scrollTo(0, 0);
			} else {
				this.activity.listView.stopLoadMore();
			}
		} else {
			this.activity.showNoNetworkView(this.activity.contentLayout, this.activity.retryClickListener);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			if (this.activity.progressDialog.isShowing()) {
				this.activity.progressDialog.dismiss();
			}
			JSONObject json = new JSONObject(new String(responseBody, "UTF-8"));
			if (statusCode == 200) {
				this.activity.currentPage = this.activity.currentPage + 1;
				SearchProductByKeywordResp resp = com.alibaba.fastjson.JSON
						.parseObject(json.toString(),
								SearchProductByKeywordResp.class);
				if (resp == null) {
					Toast.makeText(BaseApplication.getAppContext(), "响应为空",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// A missing max page keeps the previous maxPageNum.
					if (resp.getMaxPageNum() != null) {
						this.activity.maxPageNum = resp.getMaxPageNum();
					}
					if (!this.activity.loadMore) {
						// A refresh clears the old results before the new ones are added;
						// load-more keeps them and appends.
						this.activity.goodsList.clear();
						this.activity.listView.scrollTo(0, 0);
					}
					List<Goods> newProductList = resp.getProducts();
					if (newProductList != null) {
						this.activity.goodsList.addAll(newProductList);
					}
					if (this.activity.goodsList == null
							|| this.activity.goodsList.size() == 0) {
						this.activity.showNoDataView(this.activity.contentLayout, this.activity.getString(R.string.product_search_no_data));
					} else {
						this.activity.dismissNoDataView();
						this.activity.dismissNoNetworkView();
					}
					// The adapter is created once on the first reply and bound to the same
					// goodsList, so later replies only need notifyDataSetChanged.
					if (this.activity.goodsAdapter == null) {
						this.activity.goodsAdapter = new SearchGoodsListAdapter(
								this.activity.goodsList, BaseApplication.getAppContext());
						this.activity.listView.setAdapter(this.activity.goodsAdapter);
					} else {
						this.activity.goodsAdapter.notifyDataSetChanged();
					}
					// Example: with maxPageNum 3, a currentPage of 2 after this reply keeps
					// pull-up loading on, and 3 turns it off.
					if (this.activity.currentPage >= this.activity.maxPageNum) {
						this.activity.listView.setPullLoadEnable(false);
					} else {
						this.activity.listView.setPullLoadEnable(true);
					}
					// Both the refresh and load-more animations are stopped, since this code does
					// not track which one started.
					this.activity.listView.stopRefresh();
					this.activity.listView.stopLoadMore();
					this.activity.listView.setRefreshTime(AppUtils
							.currentDateTime());
					if (!this.activity.loadMore) {
						this.activity.listView.scrollTo(0, 0);
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON error reuses onFailure, so the toast and views match a network failure.
			onFailure(statusCode, headers, responseBody, e);
		}
	}
}
