/*
 * Shows a two-level category browser: a list of top-level categories beside a grid of their
 * sub-categories. onCreateView builds the views, shows a loading dialog and asks apiPresenter for
 * the top level, and onReceiveArgs handles that reply under code 15. SelectCategoryTask then makes
 * the first selection. Each selection calls loadSubCategories, whose CategoryResponseHandler fills
 * the grid. The helper classes in this package read and write the fragment's package-private
 * fields directly.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SearchActivity;
import com.lanbedor.mobsite.adapter.CategoryLevelTwoAdapter;
import com.lanbedor.mobsite.adapter.CategoryLevelOneAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.product.GetCategorysReq;
import com.dradelio.mobsite.getway.domain.protocol.product.GetCategorysResp;

import java.util.List;

public final class CategoryFragment extends BaseStatusFragment implements
		OnClickListener, OnTouchListener {
	GridView subCategoryGrid;
	Long selectedCategoryId;
	List<Category> categories;
	List<Category> subCategories;
	Context context;
	/**
	 * relevanceId starts as the relevance_id argument, a category id that SelectCategoryTask
	 * parses. CategoryClickListener later overwrites it with the tapped row position as a string.
	 * marketId and goodsType come from the arguments and are forwarded to the search and goods
	 * list screens.
	 */
	String relevanceId, marketId, goodsType;
	CategoryLevelOneAdapter categoryAdapter;
	CategoryLevelTwoAdapter subCategoryAdapter;

	ListView categoryList;
	/**
	 * The no-network, no-data and list layouts are switched so that each state change shows one of
	 * them and hides the other two.
	 */
	View noDataLayout;
	View noNetworkLayout;
	View listLayout;
	TextView noSubCategoryText;

	private HeaderBar headerBar;// 头部标题
	private Handler handler;
	MarketApiPresenter apiPresenter = null;
	private Button noNetworkReloadButton;
	private LightProgressDialog loadingDialog;
	private View rootView;

	private OnItemClickListener categoryClickListener = new CategoryClickListener(
			this);

	private OnItemClickListener subCategoryClickListener = new SubCategoryClickListener(
			this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_search_new, container,
				false);
		rootView.setOnTouchListener(this);

		noNetworkLayout = rootView
				.findViewById(R.id.view_nonetwork_layout);
		noDataLayout = rootView.findViewById(R.id.view_nodata_layout);
		noSubCategoryText = (TextView) rootView
				.findViewById(R.id.no_two_level_data);
		listLayout = rootView
				.findViewById(R.id.searchfragment_list_layout);
		noNetworkReloadButton = (Button) rootView.findViewById(R.id.reload_btn);
		noNetworkReloadButton.setOnClickListener(this);
		headerBar = (HeaderBar) rootView.findViewById(R.id.header_bar_view);
		headerBar.setTitle("商品分类");
		rootView.findViewById(R.id.tv_haderbar_right2).setVisibility(
				View.VISIBLE);
		headerBar.setRightBtn2Icon(R.drawable.green_back_selector);
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2ClickListener(this);
		rootView.findViewById(R.id.tv_headerbar_left).setVisibility(View.VISIBLE);

		categoryList = (ListView) rootView.findViewById(R.id.lv_one_level);
		subCategoryGrid = (GridView) rootView
				.findViewById(R.id.searchfragment_lv_two_level);

		categoryList.setFocusable(false);
		categoryList.setOnItemClickListener(categoryClickListener);
		subCategoryGrid.setOnItemClickListener(subCategoryClickListener);

		context = getActivity();
		loadingDialog = LightProgressDialog.create(context);
		if (apiPresenter == null) {
			apiPresenter = new MarketApiPresenter(this);
		}
		loadingDialog.show();
		apiPresenter.getCategories();
		// SelectCategoryTask and the click listeners read relevanceId, marketId and goodsType once
		// categories are shown.
		if (getArguments() != null) {
			relevanceId = getArguments().getString("relevance_id");
			marketId = getArguments().getString("marketId");
			goodsType = getArguments().getString("type");
		}
		
		handler = new Handler();
		return rootView;
	}

	@Override
	public void onReceiveArgs(final int what, Bundle data) {
		super.onReceiveArgs(what, data);

		// The dialog is dismissed for every reply, including errors. Code -1 and a missing Bundle
		// both fall back to the no-network layout, whose reload button retries.
		loadingDialog.dismiss();
		if (what == -1) {
			noNetworkLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.GONE);
			return;
		}
		
		if (data == null) {
			noNetworkLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.GONE);
			return;
		}

		switch (what) {
			// 获取一级分类
			case 15:
				noNetworkLayout.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.GONE);
				listLayout.setVisibility(View.VISIBLE);
				// The reply carries the JSON text under the key json. A parsed but empty list
				// switches to the no-data layout.
				final String json = data.getString("json");
				if (!StringUtil.isEmpty(json)) {
					GetCategorysResp resp = JSON.parseObject(json, GetCategorysResp.class);
					categories = resp.getCategorys();
					if (categories != null && categories.size() > 0) {
						new StringBuilder("categery size: ").append(categories.size());

						categoryAdapter = new CategoryLevelOneAdapter(getActivity(),
								categories);
						categoryList.setAdapter(categoryAdapter);
						// Posting runs SelectCategoryTask on a later pass of the main loop, after
						// the adapter is attached. The task reads categories.get(0), which the
						// size check above guarantees exists.
						handler.post(new SelectCategoryTask(this));
					} else {
						noDataLayout.setVisibility(View.VISIBLE);
						noNetworkLayout.setVisibility(View.GONE);
						listLayout.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
		}
	}

	// 获得与传入category的id对应的二级分类
	public void loadSubCategories(long categoryId) {
		GetCategorysReq getCategorysReq = new GetCategorysReq();
		// The request carries only the parent id. CategoryResponseHandler puts the children into
		// subCategories and the grid.
		getCategorysReq.setId(Long.valueOf(categoryId));
		ApiClient.postJson(getActivity(), "/mobsiteApp/goods/getCategorys.do",
				getCategorysReq, new CategoryResponseHandler(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding only dismisses the dialog. When shown again, the fragment requests the top level
		// only if nothing is loaded yet, so a loaded list is kept as is.
		if (hidden) {
			loadingDialog.dismiss();
			return;
		}
		if (categories != null && categories.size() > 0) {
			return;
		}
		if (apiPresenter == null) {
			apiPresenter = new MarketApiPresenter(this);
		}
		loadingDialog.show();
		noNetworkLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		apiPresenter.getCategories();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_haderbar_right2:
			intent = new Intent(getActivity(), SearchActivity.class);
			// Both values must be numeric strings, or Long.valueOf and Integer.valueOf throw
			// NumberFormatException. If either is null or empty, SearchActivity starts without
			// them.
			if (marketId != null && !"".equals(marketId) && goodsType != null && !"".equals(goodsType)) {
				intent.putExtra("marketId", Long.valueOf(marketId));
				intent.putExtra("type", Integer.valueOf(goodsType));
			}	
			startActivity(intent);
			break;
		case R.id.tv_headerbar_left:
			getActivity().finish();
			break;
		case R.id.reload_btn:
			if (apiPresenter == null) {
				apiPresenter = new MarketApiPresenter(CategoryFragment.this);
			}
			loadingDialog.show();
			noNetworkLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			// The layouts switch at once and the request follows 500 ms later through ReloadTask.
			// That task relies on apiPresenter having been created just above.
			handler.postDelayed(new ReloadTask(this), 500);

			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch that reaches the root view, so touches on empty
		// areas stop at this fragment instead of reaching views behind it.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
