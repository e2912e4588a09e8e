/*
 * Shows a paged goods list with a filter drop-down, a sort drop-down and a full filter screen, and
 * turns the chosen filters into a SearchProductByKeywordReq for the GoodsListFragment at the
 * current page. The launching intent's "marketId" picks the mode: when it is absent (stored as
 * "-1") four tabs are shown and the tab index is remembered in preferences; otherwise a single
 * titled page is shown. Filter state lives in fields that are written by applyAttributeSelection,
 * onActivityResult and the helper listeners, and cleared by updateTabs and resetFilters.
 * buildSearchRequest reads those fields, and loadProducts hands the request to
 * fragments.get(currentIndex), so that entry must exist before any load or click.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.AttributeValuePopupWindow;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.MarketPopupWindow;
import com.lanbedor.mobsite.componets.SortPopupWindow;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.GoodsListFragment;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchProductByKeywordReq;

import java.util.List;

@SuppressLint("NewApi")
public class GoodListActivity extends BaseActivity implements OnClickListener{
	/**
	 * Request code for the FilterGoodsActivity launch; onActivityResult's parameter of the same
	 * name hides this field and is not checked.
	 */
	private final int requestCode = 10002;
	
	private ImageButton backButton;
	private HeaderBar headerBar;
	private View headerView;
	Button filterAllButton;
	Button priceSortButton;
	ImageView filterAllArrow;
	ImageView priceSortArrow;
	private View filterAllView;
	private View priceSortView;
	private ImageView bottomLine;
	private ImageView filterIcon;

	/**
	 * Holds the filter screen's "categoryChoiceName" extra, while categoryChoiceName below holds
	 * its "productionName" extra; onClick sends each back under the same key it came from.
	 */
	private String categoryChoiceNameDefault = "";
	
	/**
	 * Selected page, 0 to 3 in tab mode; in market mode onCreate leaves it at 0.
	 */
	int currentIndex;
	/**
	 * Keyed by page index, sized 4 or 1 in onCreate; every read uses get() with no null check.
	 */
	SparseArray<GoodsListFragment> fragments;
	ViewPager pager;
	private GoodListPagerAdapter pagerAdapter;
	private TextView marketText;
	private TextView placeText;
	private TextView saleText;
	private TextView farmerText;
	private ImageView marketLine;
	private ImageView placeLine;
	private ImageView saleLine;
	private ImageView farmerLine;
	
	String searchType = "";
	/**市场code*/
	String marketId;
	/**
	 * Market-mode shop kind "1" to "4"; buildSearchRequest parses it with Integer.valueOf, so it
	 * must be numeric whenever marketId is set.
	 */
	String type;
	/*** 品目ID*/ 
	String productionId;
	String locationId;
	private String categoryChoiceId, curThreeCategoryId, categoryChoiceName;
	/**
	 * An empty sortField or a null sortType is left out of the request.
	 */
	String sortField = "";
	Integer sortType = null; 
	String keyword = "";
	/**
	 * Last drop-down choice for origin or region; the popup preselects selectedCategory if set,
	 * else selectedLocation.
	 */
	AttributeValue selectedCategory, selectedLocation;
	private String minPrice, maxPrice;
	
	private String minWholesale;
	/**
	 * When non-null, buildSearchRequest replaces any index type and id with 1 and this place's id.
	 */
	PlaceModel place;
	
	int priceSortType = 0;
	
	/**
	 * Kept between calls: type 3 does not assign it, so it keeps the value from the previous
	 * request, or 0 at first.
	 */
	private int topOrderType;
	
	/**
	 * Read in onCreate before the first updateTabs call, which needs both colours.
	 */
	private int grayColor = 0;
	private int highlightColor = 0;
	
	private TextView combShopGoodsText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_good_list);
		backButton = (ImageButton) findViewById(R.id.tv_headerbar_left);	
        backButton.setOnClickListener(this);
		combShopGoodsText = (TextView) findViewById(R.id.comb_shop_goods);
		
		searchType = getIntent().getStringExtra("search_type");
		
		// getLongExtra falls back to -1, so without the extra this becomes the string "-1", which
		// marks tab mode everywhere below.
		marketId = String.valueOf(getIntent().getLongExtra("marketId",-1));
		type = getIntent().getStringExtra("type");
		
		keyword = getIntent().getStringExtra("keyword");
		headerBar = (HeaderBar) findViewById(R.id.goods_header_bar_view);
		headerBar.setRightBtn2Icon(R.drawable.goods_list_filter_selector);
		headerView = findViewById(R.id.header_bar_view);
        filterAllButton = (Button) findViewById(R.id.btn_filter_all);
        priceSortButton = (Button) findViewById(R.id.btn_price_sort);
        filterAllArrow = (ImageView) findViewById(R.id.img_filter_all);
        priceSortArrow = (ImageView) findViewById(R.id.img_price_sort);
        filterAllView = findViewById(R.id.view_filter_all);
        priceSortView = findViewById(R.id.view_price_sort);
        bottomLine = (ImageView) findViewById(R.id.img_bottom_line);
        filterIcon = (ImageView) findViewById(R.id.goods_btn_search_filter);
        filterIcon.setVisibility(View.VISIBLE);
		marketText = (TextView) findViewById(R.id.goods_market);
		placeText = (TextView) findViewById(R.id.goods_place);
		saleText = (TextView) findViewById(R.id.goods_sale);
		farmerText = (TextView) findViewById(R.id.goods_farmer);
		
        
        marketLine = (ImageView) findViewById(R.id.marktLine);
        placeLine = (ImageView) findViewById(R.id.placeLine);
        saleLine = (ImageView) findViewById(R.id.saleLine);
        farmerLine = (ImageView) findViewById(R.id.farmerLine);
        
        pager = (ViewPager) findViewById(R.id.goods_viewpager);
		headerBar.setBackLeftBtnClickListener(GoodListActivity.this);
		headerBar.setRightBtn2ClickListener(GoodListActivity.this);
		filterIcon.setOnClickListener(this);
		filterAllView.setOnClickListener(this);
		priceSortView.setOnClickListener(this);

		marketText.setOnClickListener(new GoodListTabClickListener(GoodListActivity.this,0));
		placeText.setOnClickListener(new GoodListTabClickListener(GoodListActivity.this,1));
		saleText.setOnClickListener(new GoodListTabClickListener(GoodListActivity.this,2));
		farmerText.setOnClickListener(new GoodListTabClickListener(GoodListActivity.this,3));
		pagerAdapter = new GoodListPagerAdapter(GoodListActivity.this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new GoodListPageChangeListener(GoodListActivity.this));
		
		// Tab mode: four pages, all kept alive by the offscreen limit of 4, starting at the index
		// saved when the screen was last closed.
		if (null == marketId || "-1".equals(marketId)) {
			fragments = new SparseArray<GoodsListFragment>(4);
			headerBar.setVisibility(View.GONE);
			headerView.setVisibility(View.VISIBLE);
			pager.setOffscreenPageLimit(4);
			// The saved value is written as currentIndex + "" on back, so it parses as a tab
			// index.
			if (PrefsUtil.getString("GOODLISTINDEX") != null && PrefsUtil.getString("GOODLISTINDEX") != "") {
				currentIndex = Integer.valueOf(PrefsUtil.getString("GOODLISTINDEX"));
			} else {
				currentIndex = 0;
			}
		} else {
			// Market mode: one page; "categoryName" is applied after keyword, so it wins as the
			// title when both are present.
			fragments = new SparseArray<GoodsListFragment>(1);
			headerBar.setVisibility(View.VISIBLE);
			if (keyword != null) {
				headerBar.setTitle(keyword);
			}
			if (getIntent().getStringExtra("categoryName") != null) {
				headerBar.setTitle(getIntent().getStringExtra("categoryName"));
			}
			// Types 1 and 3 filter by origin and the others by region, matching the lists chosen
			// in onClick for view_filter_all.
			if ("1".equals(type) || "3".equals(type)) {
	            filterAllButton.setText("原产地");
			} else {
				filterAllButton.setText("地区");
			}
			headerView.setVisibility(View.GONE);
			pager.setOffscreenPageLimit(1);;
		}
		
		grayColor = getResources().getColor(R.color.goods_listview_gray);
		highlightColor = getResources().getColor(R.color.register_auth_color);
		// Applies the tab highlight and clears all filters before the first page is shown.
		updateTabs();
		pager.setCurrentItem(currentIndex);
		
		ViewTreeObserver viewTreeObserver = pager.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new GoodListLayoutListener(GoodListActivity.this));
		
	}
	
	/**
	 * 显示市场下拉
	 */
	final void showPlaceDropDown(){
        // Opens the market/place picker below bottomLine with the current place preselected, then
        // tints the filter button and flips its arrow to show it is open.
        MarketPopupWindow menuWindow = new MarketPopupWindow(GoodListActivity.this, new GoodListPlaceSelectListener(GoodListActivity.this), place);
        menuWindow.showAsDropDown(bottomLine);
        menuWindow.setOnDismissListener(new GoodListPopupDismissListener(GoodListActivity.this));
        filterAllButton.setTextColor(getResources().getColor(R.color.btn_press_nor_green));
        filterAllArrow.setImageResource(R.drawable.arrow_down_up_3x);
	}
	
	/**
	 * 应用下拉中选中的属性：location/curCity 作为地区，其余作为原产地
	 */
	static void applyAttributeSelection(GoodListActivity activity, AttributeValue value, String attributeType) {
		// Any attribute type other than "location" or "curCity" counts as origin. Example: type
		// "curCity" with name "不限" sets the label "所在城市" and still stores the id in locationId;
		// buildSearchRequest drops it only when it is "-1" or "0".
		if (!"location".equals(attributeType) && !"curCity".equals(attributeType)) {
			activity.selectedCategory = value;
			if ("不限".equals(value.getName())) {
				activity.filterAllButton.setText("原产地");
			} else {
				activity.filterAllButton.setText(value.getName());
			}
			activity.productionId = String.valueOf(value.getId());
		} else {
			activity.selectedLocation = value;
			if ("不限".equals(value.getName())) {
				if ("location".equals(attributeType)) {
					activity.filterAllButton.setText("地区");
				} else {
					activity.filterAllButton.setText("所在城市");
				}
			} else {
				activity.filterAllButton.setText(value.getName());
			}
			activity.locationId = String.valueOf(value.getId());
		}
	}
	
	/**
	 * 构造搜索参数
	 * @return
	 */
	final SearchProductByKeywordReq buildSearchRequest(){
		// A new request is built on each call; for ids, "-1" and "0" mean no filter.
		SearchProductByKeywordReq searchReq = new SearchProductByKeywordReq();
		if (productionId != null && !"-1".equals(productionId) && !"0".equals(productionId)) {
			searchReq.setProductionId(Long.valueOf(productionId));
		}
		
		// Region sets index type 2, but later steps may overwrite it: the market branch replaces
		// the id (and the type), and a non-null place replaces both.
		if (locationId != null && !"-1".equals(locationId) && !"0".equals(locationId)) {
			searchReq.setIndexType(2);
			searchReq.setIndexTypeId(Long.valueOf(locationId));
		}
		if (keyword != null) {
			searchReq.setKeyword(keyword);
		}
		// The filter screen's third-level category wins over the launch extra. The extra goes
		// through String then Integer.valueOf, so a value outside int range throws
		// NumberFormatException.
		Long categoryIdExtra = getIntent().getLongExtra("category_id", -1);
		if (curThreeCategoryId != null && !"".equals(curThreeCategoryId) && !"-1".equals(curThreeCategoryId)) {
			searchReq.setCategoryId(Integer.valueOf(curThreeCategoryId));
		} else if(categoryIdExtra != null && categoryIdExtra != -1){
			searchReq.setCategoryId(Integer.valueOf(String.valueOf(categoryIdExtra)));
		}
		
		if (marketId != null && !"-1".equals(marketId)) {
			// With type "1" and the MARKET_UNLIMITED_FLAG preference set, the market is sent as a
			// city id and the index fields are left as set above; otherwise the market id becomes
			// the index id, with index type 1 for type "1" and 2 for the others.
			if ("1".equals(type) && PrefsUtil.getBoolean("MARKET_UNLIMITED_FLAG")) {

				searchReq.setMarketCityId(Long.valueOf(marketId));
			} else {
				searchReq.setIndexTypeId(Long.valueOf(marketId));
				if("1".equals(type)){
					searchReq.setIndexType(Integer.valueOf(type));
				}else{
					searchReq.setIndexType(2);
				}
			}
			// Maps type to shop source and top order: 1→(1,2), 2→(2,3), 3→(4, unchanged), 4→(3,4);
			// any other number sets neither.
			switch (Integer.valueOf(type)) {
				case 1:
					searchReq.setShopSource(1L);
					topOrderType = 2;
					break;
				case 2:
					searchReq.setShopSource(2L);
					topOrderType = 3;
					break;
				case 3:
					searchReq.setShopSource(4L);
					break;
				case 4:
					searchReq.setShopSource(3L);
					topOrderType = 4;
					break;
				default:
					break;
			}
			// A category from the launching intent overrides the top order with 1, and the field
			// keeps that value.
			if(categoryIdExtra != null && categoryIdExtra != -1){
				topOrderType = 1;
			}
			searchReq.setTopOrderType(topOrderType);
		}else {
			// Tab mode picks the shop source from the tab, with the last two swapped: index 0→1,
			// 1→2, 2→4, 3→3.
			if(3 == currentIndex + 1){
				searchReq.setShopSource(4L);
			}else if(4 == currentIndex + 1){
				searchReq.setShopSource(3L);
			}else{
				searchReq.setShopSource((long) currentIndex+1);
			}
		}
		
		if (place != null) {
			searchReq.setIndexType(1);
			searchReq.setIndexTypeId(place.getPlaceId());
		}
		
		// Always page 1; loadProducts also resets the fragment's pageNum, so each filter change
		// starts the list again.
		searchReq.setPageNum(1);
		if(sortType != null){
			searchReq.setSortType(sortType);
		}
		
		if(sortField != null && sortField != ""){
			searchReq.setSortField(sortField);
		}
		
		// These prices are parsed as whole numbers, which the filter screen's boxes take
		// (inputType number).
		if(minPrice != null && !"".equals(minPrice)) {
			searchReq.setMinPrice(Integer.parseInt(minPrice));
		}
		if(maxPrice != null && !"".equals(maxPrice)) {
			searchReq.setMaxPrice(Integer.parseInt(maxPrice));
		}
		// A blank or null value is left out of the request, the same as for the two prices.
		if(minWholesale != null && !"".equals(minWholesale)) {
			searchReq.setMinWholesale(Integer.parseInt(minWholesale));
		}
		
		return searchReq;
	}
	
	/**
	 * Highlights the tab and line at currentIndex and resets the sort and filter labels. It also
	 * clears every selection, sort and filter, so any call discards the user's current filters. In
	 * tab mode the filter label is "批发市场" for tab 0, "所在城市" for tab 2 and "地区" otherwise; in
	 * market mode a type outside 1–4 leaves the label as it is.
	 */
	final void updateTabs(){
		marketText.setTextColor(currentIndex == 0 ? highlightColor : grayColor);
		placeText.setTextColor(currentIndex == 1 ? highlightColor : grayColor);
		saleText.setTextColor(currentIndex == 2 ? highlightColor : grayColor);
		farmerText.setTextColor(currentIndex==3 ? highlightColor : grayColor);
		marketLine.setVisibility(currentIndex==0 ? View.VISIBLE : View.INVISIBLE);
		placeLine.setVisibility(currentIndex==1 ? View.VISIBLE : View.INVISIBLE);
		saleLine.setVisibility(currentIndex==2 ? View.VISIBLE : View.INVISIBLE);
		farmerLine.setVisibility(currentIndex==3 ? View.VISIBLE : View.INVISIBLE);
		priceSortButton.setText("默认排序");
		
		if(marketId != null && !"-1".equals(marketId)){
			if (type != null) {
				if ("1".equals(type) || "3".equals(type)) {
		            filterAllButton.setText("原产地");
				} else if ("2".equals(type) || "4".equals(type)){
					filterAllButton.setText("地区");
				}
			}
		}else{
			if (currentIndex == 0) {
	            filterAllButton.setText("批发市场");
			} else if (currentIndex == 2) {
	            filterAllButton.setText("所在城市");
			} else {
				filterAllButton.setText("地区");
			}
		}
		selectedCategory = selectedLocation = null;
		priceSortType = 0;
		sortField = "";
		sortType = null;
		resetFilters();
	}
	
	/**
	 * Clears filter-screen values and place only; sort state and drop-down selections are left for
	 * updateTabs to clear.
	 */
	private void resetFilters() {
		categoryChoiceNameDefault = "";
		categoryChoiceName = "";
		categoryChoiceId = productionId = curThreeCategoryId = locationId =  null;
		minPrice = maxPrice = minWholesale = null;
		place = null;
	}
	
	
	/**
	 * Sends req to the current page's fragment as a fresh first-page search, dropping any
	 * load-more state; the fragment for currentIndex must already be in fragments.
	 */
	public final void loadProducts(SearchProductByKeywordReq req){
		fragments.get(currentIndex).loadMore = false;
		fragments.get(currentIndex).pageNum = 1; // 加载数据时，永远最新的数据
		fragments.get(currentIndex).search(req, true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The cart button is hidden only when both the cart count and the cart order count are
		// zero or less.
		if (BaseApplication.getInstance().cartCount <= 0 && BaseApplication.getInstance().cartOrderCount <= 0) {
			hideCartButton();
		} else {
			openCartFloat(false);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with addActivity in onCreate, so the application's list does not keep a closed
		// screen.
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	/**
	 * FilterGoodsActivity 返回到 GoodListActivity 的回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each field is overwritten whenever data is present, even if the result is not OK, and a
		// missing extra becomes null and clears that filter; only RESULT_OK starts a reload.
		if (data != null) {
			categoryChoiceName = data.getStringExtra("productionName");
			categoryChoiceNameDefault = data.getStringExtra("categoryChoiceName");
			curThreeCategoryId = data.getStringExtra("curThreeCategoryId");
			categoryChoiceId = data.getStringExtra("categoryChoiceId");
			productionId = data.getStringExtra("productionId");
			locationId = data.getStringExtra("locationId");
			minPrice = data.getStringExtra("minPrice");
			maxPrice = data.getStringExtra("maxPrice");
			minWholesale = data.getStringExtra("minWholesale");
			
			if (resultCode == RESULT_OK) {
				loadProducts(buildSearchRequest());
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Only tab mode saves its index, which onCreate reads back as "GOODLISTINDEX".
		if (marketId == null || "-1".equals(marketId)) {
			PrefsUtil.putString("GOODLISTINDEX", currentIndex + "");
		}
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_headerbar_left:
			// The header back button also clears filters, unlike the system back key; both save
			// the tab index in tab mode.
			resetFilters();
		    if (null == marketId || "-1".equals(marketId)) {
				PrefsUtil.putString("GOODLISTINDEX", currentIndex + "");
			}
			finish();
			break;
		case R.id.tv_haderbar_right2:
		case R.id.goods_btn_search_filter:
			//跳转到条件查询界面
			Intent intent = new Intent();
			intent.setClass(GoodListActivity.this, FilterGoodsActivity.class);
			intent.putExtra("search_type", searchType);
			intent.putExtra("categoryChoiceName", categoryChoiceNameDefault);
			intent.putExtra("categoryChoiceId", categoryChoiceId);
			intent.putExtra("productionId", productionId);
			intent.putExtra("productionName", categoryChoiceName);
			intent.putExtra("minPrice", minPrice);
			intent.putExtra("maxPrice", maxPrice);
			intent.putExtra("minWholesale", minWholesale);
			intent.putExtra("currIndex", currentIndex);
			intent.putExtra("category_id", getIntent().getLongExtra("category_id",-1));
			intent.putExtra("curThreeCategoryId", curThreeCategoryId);//三级品目id
			intent.putExtra("marketId", marketId);
			// Places are sent in tab mode and for market types 1 and 4 only.
			if (marketId != null && !"-1".equals(marketId)) {
				if ("1".equals(type) || "4".equals(type)) {
					fragments.get(currentIndex).buildAttributeMaps();
					intent.putExtra("places", fragments.get(currentIndex).buildAttributeMaps());
				}
			} else {
				fragments.get(currentIndex).buildAttributeMaps();
				intent.putExtra("places", fragments.get(currentIndex).buildAttributeMaps());
			}
			//当前界面的传递过来的品目集合
			if (fragments.get(currentIndex).categories != null) {
				intent.putExtra("CategoryChoices",fragments.get(currentIndex).categories);
			}
			
            startActivityForResult(intent,requestCode);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.view_filter_all:
			// Tab 0 opens the market/place picker; tabs 1–3 use that fragment's localities. Market
			// mode reads fragment 0: productions for types 1 and 3, localities for types 2 and 4.
			List<AttributeValue> attributeList = null;
			if (marketId == null || "-1".equals(marketId)) {
				if(currentIndex == 0 || currentIndex == 2) {
					if(currentIndex == 0) {
						showPlaceDropDown();
					} else {
						attributeList = fragments.get(currentIndex).localities;
					}
				} else if (currentIndex == 1 || currentIndex == 3) {
					attributeList = fragments.get(currentIndex).localities;
				}
			} else {
				if (type != null) {
					if ("1".equals(type) || "3".equals(type)) {
						attributeList = fragments.get(0).productions;
					} else if ("2".equals(type) || "4".equals(type)) {
						attributeList = fragments.get(0).localities;
					}
				}
			}
			// The popup opens only for a non-empty list, so a null or empty list leaves the click
			// without effect.
			if (attributeList != null && attributeList.size() > 0) {
		        AttributeValuePopupWindow menuWindow = new AttributeValuePopupWindow(GoodListActivity.this, new GoodListAttributeSelectListener(GoodListActivity.this), attributeList, selectedCategory == null ? selectedLocation : selectedCategory);
		        menuWindow.showAsDropDown(bottomLine);
		        menuWindow.setOnDismissListener(new GoodListCategoryDismissListener(GoodListActivity.this));
		        filterAllButton.setTextColor(getResources().getColor(R.color.btn_press_nor_green));
		        filterAllArrow.setImageResource(R.drawable.arrow_down_up_3x);
			}
			break;
		case R.id.view_price_sort:
			// Opens the sort menu with priceSortType preselected, which updateTabs resets to 0.
			SortPopupWindow menuWindow = new SortPopupWindow(GoodListActivity.this, new GoodListSortSelectListener(GoodListActivity.this), priceSortType);
	        menuWindow.showAsDropDown(bottomLine);
	        menuWindow.setOnDismissListener(new GoodListSortDismissListener(GoodListActivity.this));
	        priceSortButton.setTextColor(getResources().getColor(R.color.btn_press_nor_green));
	        priceSortArrow.setImageResource(R.drawable.arrow_down_up_3x);
			break;
		}
	}
}
