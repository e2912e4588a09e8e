/*
 * Shows a paged goods list for one home-page entry type, with a row of category tabs that filter
 * it. onCreate reads the type, the category list and the title from the intent, builds the tabs
 * and loads the first page. Tabs, pull-to-refresh and the retry view go through refreshList, which
 * resets paging and calls search. Pull-up goes through onLoadMore, which asks for the next page
 * unless maxPageNum is reached. search sends the type, the stored place id for that type and the
 * chosen category, and SearchResponseHandler gets the reply together with this activity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchProductByKeywordReq;
import com.lanbedor.mobsite.adapter.SearchGoodsListAdapter;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PlaceStore;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页入口（批发、产地、同城、农户）的商品列表，可按品类切换，下拉刷新、上拉加载
 */
public class IndexCategoryActivity extends BaseActivity implements ListListener, AdapterView.OnItemClickListener {

	/** 入口类型：1 批发 2 产地 3 同城 4 农户 */
	private int type;
	/**
	 * Category maps from the intent; each map's "name" labels a tab and its "id" is the filter
	 * sent to the server.
	 */
	private ArrayList<HashMap<String, String>> categories;
	/**
	 * Null means no category filter; the "全部" tab sets it back to null because its map has no "id"
	 * key.
	 */
	private String categoryId;
	XListView listView;
	View contentLayout;
	View refreshView;
	LightProgressDialog progressDialog;
	List<Goods> goodsList = new ArrayList<Goods>();
	SearchGoodsListAdapter goodsAdapter;
	/**
	 * True while the current request asks for a further page; refreshList sets it back to false.
	 */
	boolean loadMore = false;
	/**
	 * Zero-based count of pages; search asks for page currentPage + 1.
	 */
	int currentPage = 0;
	/**
	 * Highest page number; onLoadMore stops once currentPage reaches it.
	 */
	int maxPageNum = 1;
	View.OnClickListener retryClickListener;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_category);
		initHeaderBar(0);
		type = getIntent().getIntExtra("type", 1);
		categories = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("list");
		setHeaderBarTitle(getIntent().getStringExtra("typeTitle"));
		progressDialog = LightProgressDialog.create(this);
		contentLayout = findViewById(R.id.content_layout);
		refreshView = findViewById(R.id.btn_refresh);
		retryClickListener = new IndexRefreshListener(this);
		refreshView.setOnClickListener(retryClickListener);
		listView = (XListView) findViewById(R.id.lv_goods);
		listView.setPullRefreshEnable(true);
		// Pull-up loading is off at first; only pull-down refresh is enabled here.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		showCategories();
		refreshList(true);
	}

	/** One tab per category of the home page, the first one ("全部") unfiltered. */
	private void showCategories() {
		LinearLayout bar = (LinearLayout) findViewById(R.id.ll_category_bar);
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> all = new HashMap<String, String>();
		all.put("name", "全部");
		items.add(all);
		if (categories != null) {
			items.addAll(categories);
		}
		// The tabs keep the list order, so "全部" is always first, followed by the categories in
		// intent order.
		for (final HashMap<String, String> item : items) {
			TextView tab = new TextView(this);
			tab.setText(item.get("name"));
			tab.setPadding(20, 10, 20, 10);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each click starts again from the first page of the chosen category, showing
					// the progress dialog.
					categoryId = item.get("id");
					refreshList(true);
				}
			});
			bar.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Loads the first page again.
	 */
	final void refreshList(boolean showDialog) {
		loadMore = false;
		currentPage = 0;
		search(showDialog);
	}

	private void search(boolean showDialog) {
		if (showDialog) {
			progressDialog.show();
		}
		SearchProductByKeywordReq req = new SearchProductByKeywordReq();
		// Example: after refreshList, currentPage is 0, so page 1 is requested.
		req.setPageNum(currentPage + 1);
		req.setIndexType(type);
		PlaceModel place = PlaceStore.getPlace(type);
		// The place id is sent only when a place is stored for this type and its id is positive.
		if (place != null && place.getPlaceId() > 0) {
			req.setIndexTypeId(place.getPlaceId());
		}
		if (categoryId != null) {
			// categoryId has to be a numeric string here, since Integer.valueOf parses it.
			req.setCategoryId(Integer.valueOf(categoryId));
		}
		ApiClient.postJson(this, "/mobsiteApp/goods/searchGoodList.do", req, new SearchResponseHandler(this));
	}

	/** A goods row opens that goods' detail; the header (pull-to-refresh) and footer rows open nothing. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows come before goods in the adapter positions, e.g. with one header, position 1
		// is goodsList index 0.
		int index = position - listView.getHeaderViewsCount();
		if (index >= 0 && index < goodsList.size()) {
			Intent intent = new Intent();
			intent.setClass(this, GoodsDetailActivity.class);
			intent.putExtra("goods_id", String.valueOf(goodsList.get(index).getId()));
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		refreshList(false);
	}

	/** Pull-up at the end of the list: the next page, if any. */
	@Override
	public void onLoadMore() {
		// Example: with currentPage 3 and maxPageNum 3 no request is sent and only the footer's
		// loading state is stopped.
		if (currentPage >= maxPageNum) {
			listView.stopLoadMore();
			return;
		}
		loadMore = true;
		search(false);
	}
}
