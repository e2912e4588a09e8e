/*
 * Lists buy-on-other shops and, when showSearch is set, offers a keyword search bar. onCreate
 * reads location, market and province ids and category, city and market id lists from the
 * arguments. buildRequest combines them with the support filters into a SearchBuyOnOtherShopReq
 * for getBuyOnOtherShopList.do. handleResponse keeps the categories and areas from a reply and
 * dispatches CategoryLoadedCallback. What an item tap does depends on the host activity's
 * fromType: "order_sure" returns the chosen shop as the activity result, and any other value opens
 * ShopPageActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.ShoppingServiceListActivity;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.BuyOnOtherAdapter;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchBuyOnOtherShopReq;
import com.dradelio.mobsite.getway.domain.protocol.search.SearchBuyOnOtherShopResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class Name: BuyOnOtherListFragment <br>
 * Function: 代购模块的具体实现 <br>
 */
public final class BuyOnOtherListFragment extends BaseListFragment implements
		View.OnClickListener {
	/**
	 * Decodes a server support code: 2 gives TRUE, 1 gives FALSE, and null or any other value such
	 * as 3 gives null. It is the reverse of the encoding in setSupportFilters.
	 */
	public static Boolean parseSupportFlag(Integer support) {
		return (support != null && support == 2) ? Boolean.valueOf(true)
				: ((support != null && support == 1) ? Boolean.valueOf(false)
						: null);
	}

	/**
	 * Read only on the first onCreateView, because the root view is reused after that, so it must
	 * be set before the view is created.
	 */
	public boolean showSearch = false;
	/**
	 * When non-null, handleResponse leaves categories unchanged instead of replacing them with the
	 * reply's list.
	 */
	public Long buyOnOtherTypeId = null;
	public List<Category> categories;
	public List<BaseTree> areas;
	public BaseTree selectedTree = null;
	/**
	 * Each support filter holds 2 (required), 1 (not required) or null (no filter), as
	 * setSupportFilters sets them.
	 */
	public Integer buySupportedFilter = null;
	public Integer gatherSupportedFilter = null;
	public Integer checkSupportedFilter = null;
	public Integer logisticsSupportedFilter = null;

	private String keyword = "";
	private View rootView;
	private ViewGroup messageContainer;
	/**
	 * onCreate sets each of these filters to the same value as the matching id below.
	 */
	public Long locationFilter = null, marketFilter = null, provinceFilter = null;
	public Long locationId = null, marketId = null, provinceId = null;
	/**
	 * onCreate turns empty lists into null and removes duplicates from the category and city
	 * lists.
	 */
	private List<Long> categoryIds = null;// 这三个Id列表是用于过滤结果的
	private List<Long> cityIds = null;
	private List<Long> marketIds = null;

	private SearchBuyOnOtherShopResp lastResponse;

	private EditText searchInput;
	private TextView searchButton;

	public String defaultLabel = "不限";

	public BuyOnOtherListFragment()
	{
		super(SearchBuyOnOtherShopResp.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The root view is built once and reused across later onCreateView calls, so the search bar
		// and divider setup run only the first time.
		if (rootView == null)
		{
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			if (showSearch)
			{
				rootView.findViewById(R.id.search_layout).setVisibility(
						View.VISIBLE);
				searchInput = (EditText) rootView
						.findViewById(R.id.search_key);
				searchButton = (TextView) rootView
						.findViewById(R.id.search_do);
				searchButton.setOnClickListener(this);
			}
			else
			{
				rootView.findViewById(R.id.search_layout).setVisibility(
						View.GONE);
			}

			final float scale = getResources().getDisplayMetrics().density;
			// Converts 10dp to pixels and rounds to nearest: at density 3.0 it gives 30.5, cut to
			// 30; at density 1.5 it gives 15.5, cut to 15.
			final int pixels = (int) (10 * scale + 0.5f);
			ColorDrawable dr = new ColorDrawable(Color.parseColor("#f5f5f5"));
			listView.setDivider(dr);
			listView.setDividerHeight(pixels);
			listView.setHeaderDividersEnabled(false);
			// getListContainer returns this container, so loading, no-data and no-network views
			// appear in it.
			messageContainer = (ViewGroup)rootView.findViewById(R.id.container_msg);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// The reused root view may still be attached to the container from a previous
		// onCreateView; Android throws IllegalStateException when a view that already has a parent
		// is added again.
		if (parent != null)
		{
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_shopping_service_list;
	}

	@Override
	protected boolean checkResponse(BaseListResp resp)
	{
		SearchBuyOnOtherShopResp response = (SearchBuyOnOtherShopResp) resp;
		// Returns true for a null response, a null shop list or an empty one.
		return response == null || response.getShops() == null
				|| response.getShops().size() == 0;
	}

	@Override
	protected BaseListReq buildRequest()
	{
        SearchBuyOnOtherShopReq searchBuyOnOtherShopReq = new SearchBuyOnOtherShopReq();
        searchBuyOnOtherShopReq.setLocationId(locationId);
        searchBuyOnOtherShopReq.setMarketId(marketId);
        searchBuyOnOtherShopReq.setProvinceId(provinceId);

        searchBuyOnOtherShopReq.setBuyOnOtherTypeId(buyOnOtherTypeId);
        
        searchBuyOnOtherShopReq.setCategoryIds(categoryIds);
        
		// Market ids take precedence, and the two lists are never both sent: with marketIds [5]
		// and cityIds [7], only [5] is sent. When marketIds is null, cityIds goes out even if it
		// is null.
		if (marketIds != null && marketIds.size() > 0) {
			searchBuyOnOtherShopReq.setMarketIds(marketIds);
		} else {
			searchBuyOnOtherShopReq.setCityIds(cityIds);
		}
		
		// The keyword is sent only in "order_sure" mode; in other modes a typed keyword has no
		// effect on the request.
		if ("order_sure".equals(((ShoppingServiceListActivity) getActivity()).fromType)) {
			searchBuyOnOtherShopReq.setKeyWord(keyword);
		}

		// Each support filter is sent only when it equals 2. A filter of 1 goes out as null, the
		// same as no filter: setSupportFilters(false, ...) stores 1, and the request then carries
		// null.
		if (checkSupportedFilter != null && checkSupportedFilter == 2){
               searchBuyOnOtherShopReq.setCheckSupported(checkSupportedFilter);
		}else{
			   searchBuyOnOtherShopReq.setCheckSupported(null);
		}
		
		if (buySupportedFilter != null && buySupportedFilter == 2){
			   searchBuyOnOtherShopReq.setBuySupported(buySupportedFilter);
		}else{
			   searchBuyOnOtherShopReq.setBuySupported(null);
		}
		
		if (logisticsSupportedFilter != null && logisticsSupportedFilter == 2){
			   searchBuyOnOtherShopReq.setLogisticsSupported(logisticsSupportedFilter);
		}else{
			   searchBuyOnOtherShopReq.setLogisticsSupported(null);
		}
		
		if (gatherSupportedFilter != null && gatherSupportedFilter == 2){
			   searchBuyOnOtherShopReq.setGatherSupported(gatherSupportedFilter);
		}else{
			   searchBuyOnOtherShopReq.setGatherSupported(null);
		}
		
		return searchBuyOnOtherShopReq;
	}

	@Override
	protected void handleResponse(BaseListResp resp)
	{
		SearchBuyOnOtherShopResp response = (SearchBuyOnOtherShopResp) resp;
		lastResponse = response;
		// A reply with no categories leaves categories and areas as they were and dispatches no
		// callback.
		if (response != null && response.getCategories() != null
				&& response.getCategories().size() > 0)
		{
			if (buyOnOtherTypeId == null)
			{
				categories = response.getCategories();
			}
			// When the fragment is detached, areas stay unchanged, but the callback is still
			// dispatched.
			if(getActivity() != null){
				// A "market" host shows markets as the area choices; every other fromType shows
				// cities.
				if("market".equals(((ShoppingServiceListActivity) getActivity()).fromType)){
					areas = response.getMarkets();
				}else{
					areas = response.getCities();
				}
			}
			dispatchAction(new CategoryLoadedCallback(this));
		}
	}

	@Override
	protected String getUrl()
	{
		return "/mobsiteApp/shop/getBuyOnOtherShopList.do";
	}

	@Override
	protected List getItems(BaseListResp resp)
	{
		SearchBuyOnOtherShopResp response = (SearchBuyOnOtherShopResp) resp;
		if (response != null && response.getShops() != null)
		{
			return response.getShops();
		}
		else
		{
			// Returns an empty list instead of null, so callers can always iterate the result.
			return new ArrayList();
		}
	}

	@Override
	protected ViewGroup getListContainer()
	{
		return messageContainer;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.search_do:
			// Empty input keeps the old keyword and skips the reload, but the keyboard is still
			// hidden; a repeated non-empty keyword reloads again.
			if (!TextUtils.isEmpty(searchInput.getText().toString()))
			{
				keyword = searchInput.getText().toString();
				reload();
			}
			KeyboardUtil.hideKeyboard(getActivity(), searchInput);
			break;
		}
	}

	@Override
	protected String getCacheKey()
	{
		return "暂时没有代购信息";
	}

	@Override
	protected ActivityBaseAdapter createAdapter()
	{
		// The adapter starts empty and gets the host's fromType. Its listener handles per-item
		// callbacks through BuyOnOtherClickListener.
		BuyOnOtherAdapter adapter = new BuyOnOtherAdapter(getActivity(),
				new ArrayList<BuyOnOtherIntroduction>(), ((ShoppingServiceListActivity) getActivity()).fromType);
		adapter.listener = new BuyOnOtherClickListener(this);
		return adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		if("order_sure".equals(((ShoppingServiceListActivity) getActivity()).fromType)){
            Intent intent = new Intent();
            // The tapped position is reduced by one to index the adapter, so row 1 maps to item 0.
            BuyOnOtherIntroduction buyIn = ((BuyOnOtherAdapter) getAdapter()).getItem(position-1);
            if(buyIn != null){
				// Each support flag is recoded before it is returned: 2 becomes 3, and any other
				// value becomes 4 (for example 1 becomes 4). Every getter must be non-null,
				// because intValue would throw on null.
				if(2==buyIn.getBuySupported().intValue()){
					buyIn.setBuySupported(3);
				}else{
					buyIn.setBuySupported(4);
				}
				
				if(2==buyIn.getCheckSupported().intValue()){
					buyIn.setCheckSupported(3);
				}else{
					buyIn.setCheckSupported(4);
				}
				
				if(2==buyIn.getGatherSupported().intValue()){
					buyIn.setGatherSupported(3);
				}else{
					buyIn.setGatherSupported(4);
				}
				
				if(2==buyIn.getLogisticsSupported().intValue()){
					buyIn.setLogisticsSupported(3);
				}else{
					buyIn.setLogisticsSupported(4);
				}
            	// The recoded shop goes back to the caller under "result" with RESULT_OK, and the
            	// activity closes; a null item sends nothing back.
            	intent.putExtra("result", buyIn);
     			getActivity().setResult(Activity.RESULT_OK,intent);
     			getActivity().finish();
            }
		}else{
			Intent intent = new Intent(getActivity(), ShopPageActivity.class);
			intent.putExtra("shopId", ((BuyOnOtherAdapter) getAdapter()).getItem(position-1).getId());
			intent.putExtra("shopSourceId", 5);
			startActivity(intent);
		}
	}
    
    /**
     * Encodes each Boolean as true to 2, false to 1 and null to null. It only sets the fields, so
     * a reload is needed to apply them. The parameter order (check, logistics, buy, gather)
     * differs from the order of the fields.
     */
    public final void setSupportFilters(Boolean checkSupported, Boolean logisticsSupported, Boolean buySupported, Boolean gatherSupported) {
        if (checkSupported == null) {
        	checkSupportedFilter = null;
        } else {
            this.checkSupportedFilter = checkSupported ? 2 : 1;
        }
        
        if(logisticsSupported == null){
        	logisticsSupportedFilter = null;
        }else{
        	logisticsSupportedFilter = logisticsSupported ? 2 : 1;
        }
        
        if(buySupported == null){
        	buySupportedFilter = null;
        }else{
        	buySupportedFilter = buySupported ? 2 : 1;
        }
        
        if(gatherSupported == null){
        	gatherSupportedFilter = null;
        }else{
        	gatherSupportedFilter = gatherSupported ? 2 : 1;
        }
	}
    
    /**
     * Shows the loading indicator and fetches the first page again, keeping the current filters
     * and keyword.
     */
    public final void reload() {
        showLoading();
        loadFirstPage();
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing ids default to -1, and any id of 0 or less becomes null: 0 gives null, 12 gives
		// 12. getArguments must not be null.
		long locationIdArg = getArguments().getLong(ShoppingServiceListActivity.LOCATION_ID_KEY, -1l);
		this.locationFilter = this.locationId = (locationIdArg > 0 ? locationIdArg : null);
		long marketIdArg = getArguments().getLong(ShoppingServiceListActivity.MARKET_ID_KEY, -1l);
		this.marketFilter = this.marketId = (marketIdArg > 0 ? marketIdArg : null);
		long provinceIdArg = getArguments().getLong(ShoppingServiceListActivity.PROVINCE_ID_KEY, -1l);
		this.provinceFilter = this.provinceId = (provinceIdArg > 0 ? provinceIdArg : null);
		categoryIds = (List<Long>) getArguments().getSerializable(ShoppingServiceListActivity.CATEGORY_IDS_KEY);
		// Empty lists become null, so buildRequest never sends an empty category, city or market
		// list.
		categoryIds = categoryIds == null || categoryIds.size() <= 0 ? null : categoryIds;
		cityIds = (List<Long>) getArguments().getSerializable(ShoppingServiceListActivity.CITIES_IDS_KEY);
		cityIds = cityIds == null || cityIds.size() <= 0 ? null : cityIds;
		marketIds = (List<Long>) getArguments().getSerializable(ShoppingServiceListActivity.MARKETS_IDS_KEY);
		marketIds = marketIds == null || marketIds.size() <= 0 ? null : marketIds;
		if(categoryIds != null && categoryIds.size() > 0){
			// Duplicates are removed through a HashSet, and the list is refilled in place, so its
			// order follows the set: [3, 3, 5] becomes 3 and 5 in set order.
			Set<Long> categoryIdSet =new HashSet<Long>(categoryIds);
			categoryIds.clear();
			categoryIds.addAll(categoryIdSet);
		}
		if(cityIds != null && cityIds.size() > 0){
			Set<Long> cityIdSet =new HashSet<Long>(cityIds);
			cityIds.clear();
			cityIds.addAll(cityIdSet);
		}
	}
}
