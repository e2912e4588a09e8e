/*
 * Lists shops in five tabs, each a ShopListFragment given a SearchSaleShopReq built from the
 * launch keyword, launch source, selected tab and current filters. The filter button opens
 * ShopFilterActivity with option lists made from the static categories, dics and grades, which
 * other code fills through the static setters, along with the current selections. A RESULT_OK
 * reply replaces the filter fields and reloads the current tab from page 1. Launch extras choose
 * the header: a keyword search shows the order radio group, while a market or city-sale launch
 * shows a fixed title and the filter icon.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.DicResp;
import com.dradelio.mobsite.getway.domain.GradeResp;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchSaleShopReq;
import com.lanbedor.mobsite.fragments.ShopListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopListActivity extends BaseActivity implements View.OnClickListener {
	
	private View backButton;
	private View filterButton;
	private TextView titleView;
	private RadioGroup orderTypeGroup;

	private String keyword;
	private String categoryId;//主营商品id
	private String mangerId;//经营方式id
	private String categoryName;//主营商品名称 
	private String mangerName;//经营方式名称
	private String honesty;//诚信
	private String soptAuth;//摊位诚信认证

	/**
	 * A list holding one map from grade id to checked flag, in the form ShopFilterActivity returns
	 * under "gradeList".
	 */
	private ArrayList<HashMap<Long, Boolean>> gradeSelection;
	/**
	 * Static, so these lists outlive this activity and are shared with whoever calls the setters.
	 * clearFilters sets them to null.
	 */
	private static ArrayList<Category> categories;//主营商品
	private static ArrayList<DicResp> dics;//经营方式
	public static ArrayList<GradeResp> grades;
	
	private String source;
	private Long marketId;
	private Long cityId;
	private String locationSource;

	/**
	 * One slot for each tab index from 0 to 4, filled when that tab is first shown.
	 */
	private ShopListFragment[] listFragments = new ShopListFragment[5];
	private Fragment currentFragment = null;
	private int currentIndex = -1;
	/**
	 * Still empty when onCreate checks it, so the first order button is always clicked at start.
	 */
	private String orderType = "";
	private int tabIndex = 0;

	public static ArrayList<Category> getCategories() {
		return categories;
	}

	public static void setCategories(ArrayList<Category> categories) {
		ShopListActivity.categories = categories;
	}
	public static ArrayList<DicResp> getDics() {
		return dics;
	}

	public static void setDics(ArrayList<DicResp> dics) {
		ShopListActivity.dics = dics;
	}
	public static List<GradeResp> getGrades() {
		return grades;
	}

	public static void setGrades(ArrayList<GradeResp> grades) {
		ShopListActivity.grades = grades;
	}
	/**
	 * All grades go into one map from id to name, wrapped in a one-element list: grades (3,"A")
	 * and (5,"B") give [{3:"A", 5:"B"}]. A repeated grade id keeps the later name. With no grades
	 * the list is empty, and ShopFilterActivity then hides its grade section.
	 */
	private static ArrayList<HashMap<Long, String>> buildGradeMaps() {
		HashMap<Long, String> map = new HashMap<Long, String>();
		ArrayList<HashMap<Long, String>> gradeMaps = new ArrayList<HashMap<Long, String>>();

		if (grades != null && grades.size() > 0) {
			for (GradeResp grade : grades) {
				map.put(grade.getGradeId(), grade.getGradeName());
			}
			gradeMaps.add(map);
		}
		return gradeMaps;
	}

	/**
	 * Builds one map per entry with "id" (the dic id as text) and "name", in list order; the loop
	 * counts from 1 and reads index i - 1. No entries give an empty list, which hides the
	 * business-type row in ShopFilterActivity.
	 */
	private static ArrayList<HashMap<String, String>> buildManageTypeMaps() {

		ArrayList<HashMap<String, String>> dicMaps = new ArrayList<HashMap<String, String>>();

		if (dics != null && dics.size() > 0) {
			for (int i = 1; i <= dics.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", dics.get(i - 1).getDicId().toString());
				map.put("name", dics.get(i - 1).getDicName());

				dicMaps.add(map);
			}
		}
		return dicMaps;
	}

	/**
	 * Same shape as the business types: one "id"/"name" map per category in order, and an empty
	 * list when there are none.
	 */
	private static ArrayList<HashMap<String, String>> buildCategoryMaps() {
		ArrayList<HashMap<String, String>> categoryMaps = new ArrayList<HashMap<String, String>>();

		if (categories != null && categories.size() > 0) {
			for (int i = 1; i <= categories.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", categories.get(i - 1).getId().toString());
				map.put("name", categories.get(i - 1).getName());

				categoryMaps.add(map);
			}
		}
		return categoryMaps;
	}

	/**
	 * Index 4 always passes the first test. The fragment comes from the array, else from its tag
	 * (one the FragmentManager restored), else is created new. Before the container switches, it
	 * always gets a fresh request built from the current filters and tab.
	 */
	private void showFragment(int index) {
		if (index != currentIndex || index == 4) {
			if (listFragments[index] == null) {
				listFragments[index] = (ShopListFragment) getSupportFragmentManager()
						.findFragmentByTag(String.valueOf(index));
			}
			if (listFragments[index] == null) {
				listFragments[index] = new ShopListFragment();
			}
			listFragments[index].request = buildSearchRequest();

			Fragment fragment = listFragments[index];
			String tag = String.valueOf(index);
			if (fragment != currentFragment) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				if (currentFragment != null && currentFragment.isAdded()) {
					ft.hide(currentFragment);
				}
				// Every other tagged fragment is hidden, not only currentFragment, because after
				// recreation currentFragment is null while restored fragments may still be
				// showing.
				for (int i = 0; i < listFragments.length; i++) {
					Fragment other = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
					if (other != null && other != fragment) {
						ft.hide(other);
					}
				}
				// The tab index as text is the tag, which both the lookup above and this loop
				// search for.
				if (fragment.isAdded()) {
					ft.show(fragment);
				} else {
					ft.add(R.id.shop_list_frame, fragment, tag);
				}
				ft.commit();
				currentFragment = fragment;
			}
		}
	}
	/**
	 * 清除筛选框中的值
	 */
	private void clearFilters(){
		// With the static option lists dropped, the filter screen gets empty lists and hides those
		// sections until the setters are called again.
		honesty = null;
		soptAuth = null;
		categoryId = null;
		mangerId = null;
		categoryName = null;
		mangerName = null;
		gradeSelection = null;
		grades = null;
		categories = null;
		dics = null;
		grades = null;
	}
	/**
	 * "-1" means all and leaves that field unset, and a non-numeric id makes Long.valueOf throw.
	 * Tabs 1, 2, 3 and 4 set shop source 2, 1, 4 and 3, and tab 0 sets none. The market and
	 * city-sale checks run after the tab and override it: launched from "IndexMarket" with
	 * marketId 7 on tab 3, the source goes from 4 to 1. The page is always 1.
	 */
	private SearchSaleShopReq buildSearchRequest() {

		SearchSaleShopReq request = new SearchSaleShopReq();

		if (categoryId != null && !"-1".equals(categoryId)) {
			request.setMainProducerId(Long.valueOf(categoryId));
		}
		if (mangerId != null && !"-1".equals(mangerId)) {
			request.setBusinessTypeId(Long.valueOf(mangerId));
		}
		// Only the exact text "true" turns a switch into a query flag; "false" or null leaves the
		// field unset.
		if (honesty!= null&&"true".equals(honesty)) {
			request.setIsDishonesty( Long.valueOf(1));
		}
		if(soptAuth!= null && "true".equals(soptAuth))
		{
			request.setIsSoptauth( Long.valueOf(2));
		}
		if (gradeSelection != null && gradeSelection.size() > 0) {

			List<Long> gradeIds = new ArrayList<Long>();
			// Reads only the first map, the single one ShopFilterActivity sends, and keeps ids
			// whose flag is true: {3:true, 5:false} gives [3].
			Set set = gradeSelection.get(0).entrySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				if (true == (Boolean) entry.getValue()) {
					gradeIds.add((Long) entry.getKey());
				}
			}
			request.setGradeId(gradeIds);
		}

		if (tabIndex == 1) {
			request.setShopSourceId(2L);
		} else if (tabIndex == 2) {// 市场
			request.setShopSourceId(1L);
		}  else if (tabIndex == 3) {// 同城
			request.setShopSourceId(4L);
		} else if(tabIndex == 4){
			
			request.setShopSourceId(3L);
			
		}
		 // An empty keyword is left out of the request.
		 if (keyword != null && !"".equals(keyword)) {
		 request.setKeyword(keyword);
		 }
		if ("IndexMarket".equals(source)) {
			if (marketId != null && marketId != -1) {
				request.setMarketId(marketId);
				request.setShopSourceId(1L);
			}

			if (cityId != null && cityId != -1) {
				request.setCityId(cityId);
				request.setShopSourceId(1L);

			}
		}

		// Runs last, so a city-sale launch with a city id ends with source 4 even if an earlier
		// branch set another.
		if ("location_city_sale".equals(locationSource)) {
			if (cityId != null && cityId != -1) {
				request.setCityId(cityId);
				request.setShopSourceId(4L);
			}
		}

		request.setPage(1);
		return request;
	}

	/**
	 * Whenever data comes back, every filter field is overwritten, with null for any missing
	 * extra. The request code is not checked. On RESULT_OK the current tab's fragment resets its
	 * paging and loads page 1 with a request built from the new filters. A cancel from the filter
	 * screen brings null data and RESULT_CANCELED, so nothing changes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			honesty = data.getStringExtra("honesty");
			soptAuth = data.getStringExtra("soptAuth");
			categoryId = data.getStringExtra("categoryId");
			mangerId = data.getStringExtra("mangerId");	
			categoryName = data.getStringExtra("categoryName");
			mangerName = data.getStringExtra("mangerName");
			gradeSelection = (ArrayList<HashMap<Long, Boolean>>) data
					.getSerializableExtra("gradeList");
		}

		if (resultCode == RESULT_OK) {
			listFragments[tabIndex].loadingMore = false;
			listFragments[tabIndex].page = 1;
			listFragments[tabIndex].loadShops(buildSearchRequest(),
					Boolean.valueOf(true));
		}
	}

	/**
	 * super finishes the activity first. The filters and static lists are then cleared, so the
	 * next shop list starts without them.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		clearFilters();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		if (getIntent() != null) {
			keyword = getIntent().getStringExtra("keyword");
			source = getIntent().getStringExtra("marketToShopflag");
			locationSource = getIntent().getStringExtra("location_city_retail");
			// Missing ids default to -1, the value buildSearchRequest treats as unset.
			marketId = getIntent().getLongExtra("marketId", -1);
			cityId = getIntent().getLongExtra("MARKET_CITY_ID", -1);
		}
		titleView = (TextView) findViewById(R.id.shop_list_header_title);
		backButton = findViewById(R.id.shop_list_btn_back);
		filterButton = findViewById(R.id.shop_list_btn_filter);
		orderTypeGroup = (RadioGroup) findViewById(R.id.rg_ordertype);
		titleView.setOnClickListener(this);
		findViewById(R.id.filter_icon).setOnClickListener(this);
		// A launch from neither the market page nor city sales is a keyword search. The order
		// group shows, and the title holds the keyword and can be tapped to return to search.
		if (!"IndexMarket".equals(source)
				&& !"location_city_sale".equals(locationSource)) {
			findViewById(R.id.rg_ordertype).setVisibility(View.VISIBLE);
			findViewById(R.id.filter_icon).setVisibility(View.INVISIBLE);
			titleView.setClickable(true);
			titleView.setBackgroundColor(getResources().getColor(
					R.color.register_space_color));
			titleView.setText(keyword);

		} else {
			findViewById(R.id.rg_ordertype).setVisibility(View.GONE);
			findViewById(R.id.filter_icon).setVisibility(View.VISIBLE);
			titleView.setBackgroundColor(getResources()
					.getColor(R.color.white));
			titleView.setClickable(false);
			titleView.setText("店铺列表");
		}
		backButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);

		findViewById(R.id.shop_all).setOnClickListener(this);
		findViewById(R.id.shop_place).setOnClickListener(this);
		findViewById(R.id.shop_markt).setOnClickListener(this);
		findViewById(R.id.shop_same_city).setOnClickListener(this);
		findViewById(R.id.shop_farmer).setOnClickListener(this);

		// Simulates a tap on the first button of the order group, running its click listener so a
		// list shows at start.
		if (orderType == null || "".equals(orderType)) {
			orderTypeGroup.getChildAt(0).performClick();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.shop_list_btn_back:
			clearFilters();
			this.finish();
			break;
		case R.id.shop_list_header_title:
		// Clears the filters and opens SearchActivity, then finishes this screen. CLEAR_TOP reuses
		// a SearchActivity already in the back stack and removes the activities above it.
		case R.id.filter_icon:
			clearFilters();
			intent = new Intent();
			intent.setClass(this, SearchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("shop_to_search", "shop_to_search");
			startActivity(intent);
			this.finish();
			break;
		case R.id.shop_list_btn_filter:// 筛选按钮跳转到筛选页面
			// Sends option lists freshly built from the static data, plus the current selections,
			// so the filter screen opens showing them.
			intent = new Intent(ShopListActivity.this, ShopFilterActivity.class);
			intent.putExtra("ShopCategory", buildCategoryMaps());			
			intent.putExtra("ManageTypes", buildManageTypeMaps());
			intent.putExtra("Dishonestys",listFragments[tabIndex].dishonestShopIds);//黑名单ShopList
			intent.putExtra("Grade", buildGradeMaps());
			intent.putExtra("gradeList", gradeSelection);
			intent.putExtra("categoryName", categoryName);
			intent.putExtra("categoryId", categoryId);
			intent.putExtra("honesty", honesty);
			intent.putExtra("soptAuth", soptAuth);
			intent.putExtra("mangerName", mangerName);
			intent.putExtra("mangerId", mangerId);
			startActivityForResult(intent, 10004);
			break;
		// tabIndex is set before showFragment because buildSearchRequest reads it to choose the
		// shop source.
		case R.id.shop_all:
			tabIndex = 0;
			showFragment(tabIndex);
			break;
		case R.id.shop_place:
			tabIndex = 1;
			showFragment(tabIndex);
			break;
		case R.id.shop_markt:
			tabIndex = 2;
			showFragment(tabIndex);
			break;
		case R.id.shop_same_city:
			tabIndex = 3;
			showFragment(tabIndex);
			break;
		case R.id.shop_farmer:
			tabIndex = 4;
			showFragment(tabIndex);
			break;

		}
	}
}
