/*
 * Shows a paged list of logistics shops, filtered either by start and end city (line mode) or by
 * store name (name mode), and lets the user refresh, load more, pick cities and open or return a
 * shop. onCreate reads the source type and mode stored by newInstance, and onCreateView builds the
 * view once and starts the first request while the list is empty. requestShops sends a 20-item
 * page built from pageNo and the current filter. ShopListResponseHandler then fills the shared
 * shops list and maxPage, and calls stopLoading or the blank-view helpers. City or keyword changes
 * are reported through filterListener and call onRefresh, which restarts at page 1.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.adapter.LogisticsShopAdapter;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.lanbedor.pnr.seller.beans.LogisticsShopListReq;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public final class LogisticsShopListFragment extends Fragment implements OnClickListener, OnItemClickListener,  ListListener {

	private View rootView;
	 /**
	  * Set by the host and may stay null; it is told when the user changes the start city, the end
	  * city or the keyword.
	  */
	 public LogisticsFilterListener filterListener = null;
	String sourceType = "";
	private String mode = "";
	/**
	 * True while the current request is for a following page; the response handler then appends
	 * instead of clearing shops, and steps pageNo back on failure.
	 */
	boolean loadingMore = false;
	/**
	 * Copied into ApiClient.showDialog for the next request and then reset, so only the first load
	 * and user-triggered reloads show the progress dialog.
	 */
	boolean needRefresh = true;
	/**
	 * Set from each successful response; onLoadMore and stopLoading compare pageNo against it.
	 */
	int maxPage = 0;// 后台数据最大页数
	int pageNo = 1;
	/**
	 * A city id of 0 or less means no filter, and requestShops then leaves that request field
	 * unset.
	 */
	private long fromCityId = 0;
	private long toCityId = 0;
    private String fromCityName = "";
	private String toCityName = "";

	public String storeName = "";

	// page element
	Context context;
	XListView listView;
	LogisticsShopAdapter adapter;

	/**
	 * Shared with ShopListResponseHandler, which clears and fills it; onItemClick indexes into it.
	 */
	List<LogisticsShopItemBean> shops = new ArrayList<LogisticsShopItemBean>();
	protected View blankView;
	protected ImageView blankImage;
	protected TextView blankTip;
	protected Button blankButton;
	private ApiClient shopRequest;

	private LinearLayout locationLayout;
	private LinearLayout searchLayout;
	private TextView startText;
	private TextView endText;
	private EditText searchEdit;
	private TextView searchButton;
	
	/**
	 * Stores the source type and mode as fragment arguments so onCreate can read them back when
	 * the fragment is re-created.
	 */
	public static LogisticsShopListFragment newInstance(String sourceType, String mode) {
		Bundle args = new Bundle();
		args.putString(LogisticsShopListActivityV2.TYPE_KEY, sourceType);
		args.putString(LogisticsShopListActivityV2.TYPE_FRAGMENT_KEY, mode);
		LogisticsShopListFragment fragment = new LogisticsShopListFragment();
		fragment.setArguments(args);

		return fragment;
	}
 
	// ///////////////////////////////////////////////////////////////////////
	// events
	// ///////////////////////////////////////////////////////////////////////

	@Override
    public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Used to build the adapter, the API client and intents, and cast to Activity when hiding
		// the keyboard.
		this.context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Missing keys fall back to empty strings; an empty mode matches neither branch in
		// onCreateView or requestShops, so no filter is shown or sent.
		sourceType = args.getString(LogisticsShopListActivityV2.TYPE_KEY, "");
		mode = args.getString(LogisticsShopListActivityV2.TYPE_FRAGMENT_KEY, "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached in rootView and reused when the view is re-created, so the
		// setup below runs once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_logistics_shop_list, null);

			locationLayout = (LinearLayout) rootView.findViewById(R.id.logistics_location_layout);
			searchLayout = (LinearLayout) rootView.findViewById(R.id.logistics_search_layout);

			// initialize xlist
			listView = (XListView) rootView.findViewById(R.id.xlist);
			// Load-more starts disabled; stopLoading turns it on only after a response shows
			// pageNo below maxPage.
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(false);
			listView.setAutoLoadEnable(true);
			listView.setXListViewListener(this);
			listView.setRefreshTime(AppUtils.currentDateTime());
			listView.setOnItemClickListener(this);

			// ShopItemActionListener routes per-item actions (a call or a freight order) back
			// through this fragment.
			adapter = new LogisticsShopAdapter(context, sourceType, new ShopItemActionListener(this));
			listView.setAdapter(adapter);
			blankView = rootView.findViewById(R.id.i_blank);
			// The blank view is optional in the layout, so its children are looked up only when it
			// exists.
			if (blankView != null) {
				blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
				blankTip = (TextView) blankView.findViewById(R.id.tv_blank_tip);
				blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
			}

			// handle logistics line
			if (LogisticsShopListActivityV2.LINE_TYPE.equals(mode)) {
				locationLayout.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.GONE);

			startText = (TextView) rootView.findViewById(R.id.logistics_start);
			endText = (TextView) rootView.findViewById(R.id.logistics_end);
			startText.setOnClickListener(this);
			endText.setOnClickListener(this);

			// Initial cities are seeded only when setFilter has supplied no positive id; otherwise
			// the stored names are shown as they are.
			if (fromCityId <= 0 && toCityId <= 0) {
				// For the supply source the start city comes from saved preferences; its name is
				// shown only when a positive id was stored, else the label is set empty.
				if (LogisticsShopListActivityV2.SUPPLY_KEY.equals(sourceType)) {
					String temp = PrefsUtil.getString("straight_supply_city_id_new");
					if (!"".equals(temp)) {
						fromCityId = Long.valueOf(temp);
					}
					String name = "";
					if (fromCityId > 0) {
						name = PrefsUtil.getString("straight_supply_city_name_new");
					}
					startText.setText(name);
					fromCityName = name;
				} else if (LogisticsShopListActivityV2.MARKET_KEY.equals(sourceType)
						&& !PrefsUtil.getBooleanOrDefault("MARKET_UNLIMITED_FLAG", false)) {
					String temp = PrefsUtil.getString("MARKET_CITY_ID");
					if (!"".equals(temp)) {
						fromCityId = Long.valueOf(temp);
					}
					String name = "";
					if (fromCityId > 0) {
						name = PrefsUtil.getString("MARKET_CITY_NAME");
					}
					startText.setText(name);
					fromCityName = name;
				} else if (LogisticsShopListActivityV2.ORDER_KEY.equals(sourceType) && getActivity() != null && getActivity().getIntent() != null) {
					String fromName = getActivity().getIntent().getStringExtra(LogisticsShopListActivityV2.FROM_NAME_KEY);
					Long fromId = getActivity().getIntent().getLongExtra(LogisticsShopListActivityV2.FROM_ID_KEY, -1);

					String toName = getActivity().getIntent().getStringExtra(LogisticsShopListActivityV2.TO_NAME_KEY);
					Long toId = getActivity().getIntent().getLongExtra(LogisticsShopListActivityV2.TO_ID_KEY, -1);

					if (fromId > 0) {
						fromCityId = fromId;
					}
					startText.setText(fromName);
					fromCityName = fromName;

					if (toId > 0) {
						toCityId = toId;
					}
					endText.setText(toName);
					toCityName = toName;

				}
			} else {
				// Null or empty names are skipped so the layout's default labels stay.
				if (fromCityName != null && !"".equals(fromCityName)) {
					startText.setText(fromCityName);
				}
				if (toCityName != null && !"".equals(toCityName)) {
					endText.setText(toCityName);
				}
			}
			}
			// handle shop name
			else if (LogisticsShopListActivityV2.NAME_TYPE.equals(mode)) {
				locationLayout.setVisibility(View.GONE);
				searchLayout.setVisibility(View.VISIBLE);

				searchEdit = (EditText) rootView.findViewById(R.id.logistics_search_key);
				searchButton = (TextView) rootView.findViewById(R.id.logistics_search_do);
				searchButton.setOnClickListener(this);

				// Restores a keyword set earlier and places the cursor after its last character.
				if (storeName != null && !"".equals(storeName)) {
					searchEdit.setText(storeName);
					searchEdit.setSelection(storeName.length());
				}
			}

		}

		// Runs on every view creation while nothing is loaded, including re-creation after a
		// failed first request.
		if (shops == null || shops.size() <= 0) {
			requestShops();
		}

		// The cached rootView may still be attached to the previous container, and a view that
		// already has a parent cannot be added to a new one.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the filters unchanged.
		if (resultCode != Activity.RESULT_OK)
			return;
		switch (requestCode) {
		// Request code 1 comes from the start-city picker in onClick and 2 from the end-city
		// picker.
		case 1:
			String chainId = data.getStringExtra("chainId");
			String countryName = data.getStringExtra("key_country_name");
			startText.setText(countryName);
			// An empty chainId keeps the previous city id, but the shown and stored name still
			// change to the returned one.
			if (!TextUtils.isEmpty(chainId)) {
				fromCityId = Long.valueOf(chainId);
			}
			fromCityName = countryName;

			// notify host activity
			if (filterListener != null) {
				filterListener.onStartCityChanged(countryName, fromCityId);
			}

			// needRefresh makes this reload show the progress dialog; onRefresh restarts at page
			// 1.
			needRefresh = true;
			onRefresh();
			break;
		case 2:
			chainId = data.getStringExtra("chainId");
			countryName = data.getStringExtra("key_country_name");
			endText.setText(countryName);
			if (!TextUtils.isEmpty(chainId)) {
				toCityId = Long.valueOf(chainId);
			}
			toCityName = countryName;

			// notify host activity
			if (filterListener != null) {
				filterListener.onEndCityChanged(countryName, toCityId);
			}

			needRefresh = true;
			onRefresh();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only stores the filter and requests nothing. Values set before onCreateView decide whether
	 * the initial city seeding is skipped; later values are used by the next requestShops.
	 */
	public void setFilter(long from, String fromName, long to, String toName) {
		fromCityId = from;
		fromCityName = fromName;

		toCityId = to;
		toCityName = toName;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logistics_start:
			// Both pickers are limited to city level, and the request code tells onActivityResult
			// which end to update.
			Intent intent = new Intent(getActivity(), CountrySelectionActivity.class);
			intent.putExtra("title", "请选择始发地");
			intent.putExtra("only_city_level", true);
			intent.putExtra("ek_headerbar_isopenstore", "inland");
			intent.putExtra("ek_listselector", R.drawable.seller_normal_selector);
			intent.putExtra("chooseLastAddress", "CHOOSEALL");
			intent.putExtra("ek_headertip", "请选择始发地");
			startActivityForResult(intent, 1);
			break;
		case R.id.logistics_end:
			intent = new Intent(getActivity(), CountrySelectionActivity.class);
			intent.putExtra("title", "请选择目的地");
			intent.putExtra("only_city_level", true);
			intent.putExtra("ek_headerbar_isopenstore", "inland");
			intent.putExtra("ek_listselector", R.drawable.seller_normal_selector);
			intent.putExtra("ek_headertip", "请选择目的地");
			intent.putExtra("chooseLastAddress", "CHOOSEALL");
			startActivityForResult(intent, 2);
			break;
		case R.id.logistics_search_do:
			// The raw text is the keyword, so searching with an empty field sends an empty store
			// name.
			storeName = searchEdit.getText().toString();
			// notify host activity
			if (filterListener != null) {
				filterListener.setKeyword(storeName);
			}
			// context is the Activity received in onAttach, which is what makes this cast hold.
			KeyboardUtil.hideKeyboard((Activity) context, searchEdit);
			needRefresh = true;
			onRefresh();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
            // List positions are offset by one from shops, so position 1 maps to shops[0];
            // position 0 and positions past the end are ignored.
            if(shops.size() > position -1 && position -1 >= 0) {
			LogisticsShopItemBean item = shops.get(position -1);
			// When picking for an order, the item goes back to the calling activity instead of
			// opening a shop page; each product flag of 2 becomes 3 and any other value becomes 4
			// before it is returned.
			if(LogisticsShopListActivityV2.ORDER_KEY.equals(sourceType)) {
				if(item.getConvergeProduct() == 2) {
					item.setConvergeProduct(3);
				}else{
					item.setConvergeProduct(4);
				}
				
				if(item.getInspectionProduct() == 2) {
					item.setInspectionProduct(3);
				}else{
					item.setInspectionProduct(4);
				}
				Intent data = new Intent();
				data.putExtra(LogisticsShopListActivityV2.RESULT_LOGISTICS_KEY, item);
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			}else{
			   // Only items with a non-negative company id open the shop page.
			   if (item.getCompanyId() >= 0) {
			        Intent intent = new Intent(context, ShopPageActivity.class);
			        intent.putExtra("shopSourceId", item.getShopSourceId());
			        intent.putExtra("shopId", item.getId());
			        intent.putExtra("compangy_id", item.getCompanyId());
			        startActivity(intent);
			    }
			}
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// XListView.ListListener to handle load more
	// ///////////////////////////////////////////////////////////////////////

	@Override
	public void onRefresh() {
		// Clearing loadingMore makes the handler replace shops rather than append to them.
		pageNo = 1;
		loadingMore = false;
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		requestShops();
	}

	@Override
	public void onLoadMore() {
		// Past the last page nothing is requested; e.g. with maxPage 3 and pageNo 3 the call is
		// ignored.
		if (pageNo < maxPage) {
			loadingMore = true;
			pageNo++;
			requestShops();
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// request data
	// ///////////////////////////////////////////////////////////////////////

	final void requestShops() {
		// Hides any blank or error view before each request so the list area is visible while
		// loading.
		listView.setVisibility(View.VISIBLE);
		hideBlank();

		// The client is created on first use and reused for every page.
		if (shopRequest == null)
			shopRequest = new ApiClient(context, "/mobsiteApp/buyer/logistics/getLogisticsShopList.do");

		LogisticsShopListReq req = new LogisticsShopListReq();
		req.setPageSize(20);
		req.setPageNo(pageNo);
		// Only one kind of filter is sent, chosen by mode, and non-positive city ids are left out.
		if (LogisticsShopListActivityV2.LINE_TYPE.equals(mode)) {
			if (fromCityId > 0) {
				req.setFromCityId(fromCityId);
			}
			if (toCityId > 0) {
				req.setToCityId(toCityId);
			}
		} else if (LogisticsShopListActivityV2.NAME_TYPE.equals(mode)) {
			req.setStoreName(storeName);
		}

		// Only this request shows the dialog; later load-more and pull-refresh calls stay silent
		// until something sets the flag again.
		shopRequest.showDialog = needRefresh;
		needRefresh = false; // after enter page, all others are just refresh
		shopRequest.requestJson(req, new ShopListResponseHandler(this));
	}

	/**
	 * Does nothing when the layout has no blank view.
	 */
	private void showBlankTip(String tip) {
		if (blankView == null)
			return;

		blankImage.setImageResource(R.drawable.common_no_data);
		blankTip.setText(tip);
		blankButton.setVisibility(View.GONE);
		blankView.setVisibility(View.VISIBLE);
	}
	
	protected final void hideBlank() {
		blankView.setVisibility(View.GONE);
	}
	
	/**
	 * Called by the response handler when a successful response leaves nothing to list; the tip
	 * depends on mode and the list is hidden.
	 */
	public final void showNoShopsMessage() {
		if(LogisticsShopListActivityV2.LINE_TYPE.equals(mode)){
			showBlankTip("没有找到相关店铺信息，您可以重新选择起始地和目的地");
		}else if(LogisticsShopListActivityV2.NAME_TYPE.equals(mode)){
			showBlankTip("没有找到相关店铺信息，您可以输入其他店铺名称");
		}else{
			showBlankTip("没有找到相关店铺信息");
		}
		listView.setVisibility(View.GONE);
	}

	/**
	 * Load-more stays on only while pages remain; e.g. after page 1 of 3 it is on, and after page
	 * 3, or with maxPage 0, it is off. Both the refresh and the load-more indicators are ended
	 * either way.
	 */
	public final void stopLoading() {
		if (pageNo >= maxPage) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(AppUtils.currentDateTime());
	}

}
