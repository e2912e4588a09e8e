/*
 * Paged shop list shown in an XListView with pull-to-refresh and automatic load-more. Each load
 * goes through loadShops, which posts request to the shop list endpoint with a
 * ShopListResponseHandler. That handler fills shops, updates maxPage and the overlay views, and on
 * failure stores the request in lastRequest. Together, page, loadingMore and lastRequest decide
 * whether onLoadMore moves to the next page or repeats a failed one, and onRefresh resets them to
 * page 1.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopListActivity;
import com.lanbedor.mobsite.adapter.ShopListAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchSaleShopReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 */
@SuppressLint("ValidFragment")
public final class ShopListFragment extends BaseStatusFragment implements ListListener {
	// 显示被诚信平台加入黑名单的店铺ID集合
	public ArrayList<Integer> dishonestShopIds;
	// 服务器返回异常时，点击重试按钮的事件
	View.OnClickListener retryListener = new ShopListClickListener(this);
	// 显示店铺列表的视图
	XListView listView;
	// 店铺列表的适配器
	ShopListAdapter adapter;
	/**
	 * request is the query sent on each load; lastRequest is set to it only after a failure and is
	 * cleared by the next loadShops.
	 */
	public SearchSaleShopReq request, lastRequest;
	// 店铺数据源
	List<ShopNewIntroduction> shops = new ArrayList<ShopNewIntroduction>();
	/**
	 * Last page count reported by the server; 0 until a response gives one.
	 */
	int maxPage = 0;
	// 当前页码
	public int page = 1;
	// 是否正在加载更多
	public boolean loadingMore = false;
	/**
	 * Bound to the looper of the thread that builds the fragment, which is where delayed retries
	 * run.
	 */
	Handler handler = new Handler();

	// 店铺列表所在的activity
	private ShopListActivity shopListActivity = null;
	ViewGroup rootLayout;
	String marketFlag;


	/*
	 * 请求店铺列表
	 */
	private void requestFirstPage() {
		if (request == null) {
			request = new SearchSaleShopReq();
		}
		loadShops(request, true);
	}

	// 展示店铺列表主体视图
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_shop_list, container, false);
		rootLayout = (ViewGroup) rootView;
		// 初始化显示店铺列表视图
		listView = (XListView) rootView.findViewById(R.id.shop_list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(AppUtils.currentDateTime());
		// 初始化店铺列表的数据填充器
		adapter = new ShopListAdapter(shops, shopListActivity);
		listView.setAdapter(adapter);

		requestFirstPage();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		shopListActivity = (ShopListActivity) activity;
	}

	public void loadShops(SearchSaleShopReq request, Boolean hasLoading) {
		removeNoDataView();
		removeNoNetworkView();
		if (hasLoading) {
			showLoading(rootLayout);
		}
		this.request = request;
		// Clearing lastRequest means that a later onLoadMore after a success moves on to the next
		// page.
		lastRequest = null;
		
		// A detached fragment sends no request.
		if (!this.isDetached()) {
			ApiClient.postJson(getActivity(), "/mobsiteApp/shop/getSaleShopList.do", request, new ShopListResponseHandler(this));
		}
	}

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// The flag is Fragment's hidden state: true clears the overlays, and false means shown
		// again, which restarts from page 1 with the loading overlay.
		if (isVisibleToUser) {
			removeLoadingView();
			removeNoDataView();
			removeNoNetworkView();
		} else {
			this.page = 1;
			loadingMore = false;
			request.setPage(page);
			requestFirstPage();
		}
	}

	@Override
	public void onRefresh() {
		this.page = 1;
		// With loadingMore false, the response replaces the list instead of appending to it.
		loadingMore = false;
		request.setPage(page);
		loadShops(request, false);
	}

	@Override
	public void onLoadMore() {
		// A failed next page, the last one too, is requested again.
		if (this.page < this.maxPage || (loadingMore && lastRequest != null)) {
			loadingMore = true;
			if (lastRequest == null || lastRequest.getPage() != request.getPage()) {
				this.page++;// previous quest is failed,so don't increase the
							// page
				request.setPage(page);
			}
			loadShops(request, false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		marketFlag = getActivity().getIntent().getStringExtra("marketToShopflag");
	}
}
