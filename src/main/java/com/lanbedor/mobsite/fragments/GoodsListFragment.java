/*
 * Runs a paged goods search and lists the results with pull-to-refresh and automatic load-more. On
 * creation the fragment reads its tab index, the selected tab index and a market id. It searches
 * at once only for a real market id or for the selected tab. search() records the request and
 * posts it. SearchResultHandler then updates goods, maxPage, the filter lists, the adapter and the
 * list's load state. onRefresh and onLoadMore reuse and change currentRequest's page, using
 * pageNum, loadMore and previousRequest as state shared with the handler. Loading, no-data and
 * no-network views come from BaseStatusFragment.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.SearchGoodsListAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchProductByKeywordReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品列表展示Fragment
 */
public final class GoodsListFragment extends BaseStatusFragment implements
		AdapterView.OnItemClickListener , ListListener {
	/**
	 * 商品列表Adapter
	 */
	SearchGoodsListAdapter goodsAdapter = null;
	/**
	 * 商品列表
	 */
	List<Goods> goods = new ArrayList<Goods>();
	/**
	 * 商品大类
	 */
	public ArrayList<BaseTree> categories;
	public  List<AttributeValue> productions = new ArrayList<AttributeValue>();
	public  ArrayList<AttributeValue> localities = new ArrayList<AttributeValue>();
	/**
	 * 最大页码
	 */
	int maxPage = 0;
	/**
	 * 当前页码
	 */
	public int pageNum = 1;
	/**
	 * When true, the next successful page is appended to goods; when false, it replaces them.
	 * onRefresh sets it to false and onLoadMore sets it to true.
	 */
	public boolean loadMore = true;
	/**
	 * The default request for the first search and for network recovery. It is created empty when
	 * first needed.
	 */
	public SearchProductByKeywordReq searchRequest;
	/**
	 * 当前请求参数
	 */
	SearchProductByKeywordReq currentRequest;
	/**
	 * 上次请求参数
	 */
	SearchProductByKeywordReq previousRequest;
	XListView listView;
	/**
	 * 价格排序
	 */
	View priceSortView;

	// 商品大类索引
	private int index;
	/**
	 * Set from arguments together with index. A search starts at creation when the two are equal.
	 */
	private int currIndex;

	Handler handler = new Handler();
	private View rootView;
	/**网络检测重试*/
	View.OnClickListener retryListener = new DelayedClickListener(this);
	
	/**
	 * 市场ID
	 */
	private String marketId;

	/**
	 * 内容布局
	 */
	ViewGroup contentView;

	/**
	 * Shows the loading view. Whatever page the request object last held is sent again.
	 */
	private void searchDefault() {
		if (this.searchRequest == null) {
			this.searchRequest = new SearchProductByKeywordReq();
		}

		search(searchRequest, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.goods_list_fragment, null);

		if (getArguments() != null) {
			// With arguments that lack "index", index is -1 against currIndex 0, so no search
			// starts unless a market id is given. With no arguments both stay 0, and the search
			// runs.
			index = getArguments().getInt("index", -1);
			currIndex = getArguments().getInt("currIndex", 0);
			marketId = getArguments().getString("marketId");
		}
		
        contentView = (ViewGroup)rootView;

		if (listView == null) {

			listView = (XListView) rootView.findViewById(R.id.goods_list);
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(false);
			listView.setAutoLoadEnable(true);
			listView.setXListViewListener(this);
			listView.setRefreshTime(AppUtils.currentDateTime());
			listView.setOnItemClickListener(this);
		}

		// 排序按钮
		if(getActivity() != null){
			// These views belong to the host activity's layout, so they can be null. search and
			// SearchResultHandler check them before use.
			priceSortView = getActivity().findViewById(R.id.view_price_sort);
			sortPlaceView = getActivity().findViewById(R.id.goods_sort_place_latyou);
		}

		// A market id other than "-1" always searches. Otherwise only the selected tab loads, so
		// other tabs wait.
		if (marketId != null && !"-1".equals(marketId)) {
			searchDefault();
		} else {
			if (currIndex == index) {
				searchDefault();
			}
		}
		return rootView;
	}

	/** 商品分类、产地、大类缩放布局*/
	private View sortPlaceView;
	/**
	 * The previous status views are cleared first. The loading view is shown only for full
	 * searches, not for refresh or load-more, which have their own list indicators.
	 */
	public void search(SearchProductByKeywordReq req, Boolean show) {
		if(sortPlaceView != null){
			sortPlaceView.setVisibility(View.VISIBLE);
		}
		removeNoDataView();
		removeNoNetworkView();
		if(show) {
			showLoading(contentView);
		}
		
		// currentRequest is the object onRefresh and onLoadMore change in place. After
		// searchDefault it is the same object as searchRequest, so page changes carry over to
		// later default searches.
		currentRequest = req;
		
		if(this == null || isDetached()){
			return;
		}
		ApiClient.postJson(getActivity(),
				"/mobsiteApp/goods/searchGoodList.do", req,
				new SearchResultHandler(this));
	}

    /**
     * Only the change to available network triggers anything: it reruns the default search with
     * the loading view.
     */
    public void onNetworkChanged(boolean networkAvailable) {
        if (networkAvailable) {
            searchDefault();
        }
    }
    
	@Override
	public void onRefresh() {
		// Requires a prior search so that currentRequest is set. Page 1 with loadMore false makes
		// the handler replace the list instead of appending to it.
		pageNum = 1;
		loadMore = false;
		SearchProductByKeywordReq req = currentRequest;
		req.setPageNum(pageNum);
		search(req, false);
	}
	
	@Override
	public void onLoadMore() {
		// Load-more callback. It runs only while pages remain: with pageNum 2 and maxPage 5 it
		// requests page 3. A failed next page, the last one too, is requested again.
		if (pageNum < maxPage || (loadMore && previousRequest != null)) {
			loadMore = true;
			SearchProductByKeywordReq req = currentRequest;
			// After a failure, until a page comes, previousRequest holds the current request. When
			// both report the same page, the page isn't advanced and the same page is requested again.
			if (previousRequest == null
					|| previousRequest.getPageNum() != currentRequest.getPageNum()) {
				// For example, pageNum 2 becomes 3 and is written into currentRequest before the
				// search.
				pageNum++;
				req.setPageNum(pageNum);
			}
			
			search(req, false);
		}
	}

	/** 拼接控制的参数 */
	public ArrayList<HashMap<Long, String>> buildAttributeMaps() {
		// All production values go into one map from id to name, so a repeated id keeps the last
		// name. The result holds that single map, or is empty when there are no productions.
		ArrayList<HashMap<Long, String>> attributeMap = new ArrayList<HashMap<Long, String>>();
		HashMap<Long, String> map = new HashMap<Long, String>();
		if (productions != null && productions.size() > 0) {
			for (AttributeValue categories : productions) {
				map.put( categories.getId(), categories.getName());
			}
			attributeMap.add(map);
		}	
		return attributeMap;
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Position 0 gives -1 and is ignored; data rows start at position 1.
		int index = position - 1;
		
		if ( index >= 0 ) {
			// The goods id is read from the row's goods_id_tv text rather than from the goods
			// list, so each row must fill that view.
			TextView textView= (TextView) view.findViewById(R.id.goods_id_tv);
			Intent intent = new Intent();
			intent.setClass(getActivity(), GoodsDetailActivity.class);
			intent.putExtra("goods_id", textView.getText().toString());
			startActivity(intent);
		}
	}

}
