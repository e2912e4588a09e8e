/*
 * Shows a list of logistics shops for a chosen origin, destination and optional vehicle filters
 * (weight, length, model), with pull-to-refresh and paged loading. The origin comes from shared
 * preferences or saved state in onCreate, and later from the city picker and condition screens
 * through onActivityResult, each of which resets paging via onRefresh. Loading more first walks
 * the route-based pages (loadLineShops) and then, only when isRouteSet holds, vehicle pages
 * (loadVehicleShops); both post to the same endpoint through one lazily created SellerLineRequest.
 * finishLoading turns pull-to-load on or off from the same page counters.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.prefs.SharedPrefs;
import com.lanbedor.pnr.seller.adapter.ShopListAdapter;
import com.lanbedor.pnr.seller.net.SellerLineRequest;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.lanbedor.pnr.seller.beans.LogisticsShopListReq;
import com.lanbedor.pnr.seller.beans.LogisticsShopListReq.LineQuery;
import com.lanbedor.pnr.seller.beans.LogisticsShopListReq.VehicleQuery;
import com.lanbedor.pnr.seller.componets.HeaderBar;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.componets.XListViewListener;
import com.lanbedor.pnr.seller.util.DateUtil;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogisticsShopListActivity extends BaseActivity
		implements
			android.view.View.OnClickListener,
			AdapterView.OnItemClickListener,
			XListViewListener {

	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult.
	 */
	private static final int SELECT_START_CITY = 1;
	private static final int SELECT_END_CITY = 2;
	private static final int OPEN_CONDITION = 3;

	private Context context;
	private HeaderBar headerBar;
	private TextView startCityView;
	private TextView endCityView;

	/**
	 * Set to true only just before a request that appends a further page; onRefresh clears it.
	 */
	boolean loadingMore = false; // 是否加载更多
	/**
	 * When true, the next line request shows its loading indicator; loadLineShops clears it after
	 * one use.
	 */
	boolean refreshPending = true;
	boolean moreEnabled = true;
	XListView listView;
	ShopListAdapter adapter;
	private SellerLineRequest shopRequest;
	/**
	 * Page counters are 1-based; onLoadMore compares each index with its count to decide whether
	 * another page exists, and onRefresh resets vehiclePageCount to 2.
	 */
	int linePageCount = 0;
	int vehiclePageCount = 2;
	private int linePageIndex = 1;
	private int vehiclePageIndex = 1;

	/**
	 * Zero means not chosen; any id above zero is sent, anything else is sent as null.
	 */
	private long fromCityId = 0;
	private long fromRegionId = 0;
	private long toCityId = 0;
	private long toRegionId = 0;

	/**
	 * -1 means no vehicle model filter; the string filters use "0" for no limit.
	 */
	private Long modelId = -1L;
	private String typeName = "";
	private String lengthFilter = "0";
	private String weightFilter = "0";

	List<LogisticsShopItemBean> shopItems = new ArrayList<LogisticsShopItemBean>();

	// Shows the error view with a retry action and hides the list
	void showLoadError(boolean loadMore) {
		// The loadMore flag is handed to the retry listener so a retry can repeat the same kind of
		// load.
		showErrorView(new LogisticsShopReloadListener(this, loadMore));
		listView.setVisibility(View.GONE);
	}

	void showEmptyTip() {
		String emptyTipStr = "没有找到相关店铺信息，您可以重新选择起始地，目的地和车辆过滤条件";
		showEmptyView(emptyTipStr);
		listView.setVisibility(View.GONE);
	}

	/**
	 * Needs both cities and at least one region; for example fromCityId=5, toCityId=7 with both
	 * regions 0 gives false, so vehicle pages are never requested.
	 */
	boolean isRouteSet() {
		return fromCityId > 0 && toCityId > 0
				&& (fromRegionId > 0 || toRegionId > 0);
	}

	void loadLineShops() {

		// Only the origin is required; without it a short toast is shown and no request is made,
		// leaving refreshPending unchanged.
		if (fromCityId <= 0 && fromRegionId <= 0) {
			ToastUtil.show(context, "请输入起始地", 500);
			return;
		}

		listView.setVisibility(View.VISIBLE);

		showLoadingView();

		if (shopRequest == null) {
			shopRequest = new SellerLineRequest(context,
					"/mobsiteApp/shop/getLogisticsShopList.do");
		}
		LogisticsShopListReq shopListReq = new LogisticsShopListReq();
		LineQuery lineQuery = new LineQuery();
		VehicleQuery vehicleQuery = new VehicleQuery();
		lineQuery.setPageSize(20L);
		// Each non-positive id is sent as null in the steps below so the server treats it as
		// unset.
		lineQuery.setPageIndex(linePageIndex);
		if (fromCityId > 0) {
			lineQuery.setFromCityId(fromCityId);
		} else {
			lineQuery.setFromCityId(null);
		}
		if (fromRegionId > 0) {
			lineQuery.setFromRegionId(fromRegionId);
		} else {
			lineQuery.setFromRegionId(null);
		}

		if (toCityId > 0) {
			lineQuery.setToCityId(toCityId);
		} else {
			lineQuery.setToCityId(null);
		}
		if (toRegionId > 0) {
			lineQuery.setToRegionId(toRegionId);
		} else {
			lineQuery.setToRegionId(null);
		}
		double weight = 0d;
		if (weightFilter != null) {
			// Formatting with Locale.US keeps a dot as the decimal separator so parseDouble can
			// read it back; "3.456" becomes "3.46" and then 3.46. A non-numeric filter string
			// throws from Double.valueOf.
			weight = Double.parseDouble(String.format(Locale.US, "%.2f",
					Double.valueOf(weightFilter)));
			if (weight > 0) {
				vehicleQuery.setCarryWeight(weight);
			} else {
				vehicleQuery.setCarryWeight(null);
			}
		} else {
			vehicleQuery.setCarryWeight(null);
		}
		double length = 0d;
		if (lengthFilter != null) {
			length = Double.parseDouble(String.format(Locale.US, "%.2f",
					Double.valueOf(lengthFilter)));
			if (length > 0) {
				vehicleQuery.setLength(length);
			} else {
				vehicleQuery.setLength(null);
			}
		} else {
			vehicleQuery.setLength(null);
		}

		if (modelId != null && modelId != -1) {
			vehicleQuery.setModelId(modelId);
		} else {
			vehicleQuery.setModelId(null);
		}
		shopListReq.setLineQuery(lineQuery);

		// The vehicle part is attached only when some filter is active, so an unfiltered search
		// sends just the route query.
		if (weight > 0 || length > 0 || modelId != -1) {
			shopListReq.setVehicleQuery(vehicleQuery);
		}

		// Copy then clear, so only the first request after a new selection shows the loading
		// indicator.
		shopRequest.showLoading = refreshPending;
		refreshPending = false;

		shopRequest.send(shopListReq, new LineShopListCallback(this));
	}

	/**
	 * Same request as loadLineShops but paged by vehiclePageIndex, with only city ids (regions are
	 * omitted), no origin check and never a loading indicator.
	 */
	void loadVehicleShops() {
		if (shopRequest == null) {
			shopRequest = new SellerLineRequest(context,
					"/mobsiteApp/shop/getLogisticsShopList.do");
		}
		LogisticsShopListReq shopListReq = new LogisticsShopListReq();
		LineQuery lineQuery = new LineQuery();
		VehicleQuery vehicleQuery = new VehicleQuery();
		lineQuery.setPageSize(20L);
		lineQuery.setPageIndex(vehiclePageIndex);
		if (fromCityId > 0) {
			lineQuery.setFromCityId(fromCityId);
		} else {
			lineQuery.setFromCityId(null);
		}

		if (toCityId > 0) {
			lineQuery.setToCityId(toCityId);
		} else {
			lineQuery.setToCityId(null);
		}

		double weight = 0d;
		if (weightFilter != null) {
			weight = Double.parseDouble(String.format(Locale.US, "%.2f",
					Double.valueOf(weightFilter)));
			if (weight > 0) {
				vehicleQuery.setCarryWeight(weight);
			} else {
				vehicleQuery.setCarryWeight(null);
			}
		} else {
			vehicleQuery.setCarryWeight(null);
		}
		double length = 0d;
		if (lengthFilter != null) {

			length = Double.parseDouble(String.format(Locale.US, "%.2f",
					Double.valueOf(lengthFilter)));
			if (length > 0) {
				vehicleQuery.setLength(length);
			} else {
				vehicleQuery.setLength(null);
			}
		} else {
			vehicleQuery.setLength(null);
		}

		if (modelId != null && modelId != -1) {
			vehicleQuery.setModelId(modelId);
		} else {
			vehicleQuery.setModelId(null);
		}
		shopListReq.setLineQuery(lineQuery);

		if (weight > 0 || length > 0 || modelId != -1) {
			shopListReq.setVehicleQuery(vehicleQuery);
		}

		shopRequest.showLoading = false;

		shopRequest.send(shopListReq, new VehicleShopListCallback(this));
	}

	@Override
	public final void onHeaderRightClick() {
		super.onHeaderRightClick();
		// Passes the current filters so the condition screen opens with them preselected; its
		// result arrives under OPEN_CONDITION.
		Intent i = new Intent(this, LogisticsShopChooseConditionActivity.class);
		i.putExtra("weight", weightFilter);
		i.putExtra("length", lengthFilter);
		i.putExtra("type", modelId);
		i.putExtra("typeName", typeName);
		startActivityForResult(i, OPEN_CONDITION);
	}

	@Override
	public final void onRefresh() {

		// Resets both page indices and disables pull-to-load until finishLoading decides again,
		// then reloads the first route page.
		linePageIndex = 1;
		vehiclePageIndex = 1;
		vehiclePageCount = 2;

		loadingMore = false;
		moreEnabled = true;
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		loadLineShops();
	}

	@Override
	public final void onLoadMore() {
		// Route pages are exhausted first; for example with linePageCount=3 and linePageIndex=3
		// the vehicle branch runs, and since onRefresh set vehiclePageIndex=1 and
		// vehiclePageCount=2, the single extra request sends page 2.
		if (linePageIndex < linePageCount) {
			loadingMore = true;
			linePageIndex += 1;
			loadLineShops();
		} else {
			if (isRouteSet()) {
				if (vehiclePageIndex < vehiclePageCount) {
					loadingMore = true;
					vehiclePageIndex += 1;
					loadVehicleShops();
				}
			}
		}
	}

	public final void finishLoading() {
		// Pull-to-load stays on while a route page remains, or when the route is set and a vehicle
		// page remains; otherwise it is switched off.
		if (linePageIndex >= linePageCount) {
			if (isRouteSet()) {
				if (vehiclePageIndex >= vehiclePageCount) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			} else {
				listView.setPullLoadEnable(false);
			}
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentTime());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only confirmed picks are handled; any other result code leaves the state unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case SELECT_START_CITY :
					int cityId = data.getIntExtra("cityId", 0);
					int regionId = data.getIntExtra("countyId", 0);

					String cityName = data.getStringExtra("cityName");
					String regionName = data.getStringExtra("countyName");

					// A non-empty county name is preferred over the city name for the label.
					if (regionName != null && !"".equals(regionName)) {
						startCityView.setText(regionName);
					} else {
						startCityView.setText(cityName);
					}

					// Picking a different origin clears all vehicle filters; choosing the same
					// city and county again keeps them.
					if (fromCityId != (long) cityId
							|| fromRegionId != (long) regionId) {
						modelId = -1l;
						lengthFilter = "0";
						weightFilter = "0";
						typeName = "";
					}
					fromCityId = (long) cityId;
					fromRegionId = (long) regionId;
					refreshPending = true;

					onRefresh();
					break;
				case SELECT_END_CITY :
					int toCity = data.getIntExtra("cityId", 0);
					int toRegion = data.getIntExtra("countyId", 0);

					String toCityName = data.getStringExtra("cityName");
					String toRegionName = data.getStringExtra("countyName");

					if (toRegionName != null && !"".equals(toRegionName)) {
						endCityView.setText(toRegionName);
					} else {
						endCityView.setText(toCityName);
					}

					if (toCityId != (long) toCity
							|| toRegionId != (long) toRegion) {
						modelId = -1l;
						lengthFilter = "0";
						weightFilter = "0";
						typeName = "";
					}
					toCityId = (long) toCity;
					toRegionId = (long) toRegion;

					refreshPending = true;

					onRefresh();
					break;

				case OPEN_CONDITION :

					String weightString = data.getStringExtra("weight");
					String lengthString = data.getStringExtra("length");
					String type = data.getStringExtra("type");
					String typeNameStr = data.getStringExtra("typeName");

					weightFilter = weightString;
					lengthFilter = lengthString;
					// Long.valueOf throws if the returned type is null or not numeric.
					modelId = Long.valueOf(type);
					typeName = typeNameStr;

					// Any accepted result marks the next request to show the loading indicator and
					// reloads from page 1.
					refreshPending = true;
					onRefresh();

					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.logistics_start :
				intent = new Intent(this, LogisticsShopChooseCityActivity.class);
				startActivityForResult(intent, SELECT_START_CITY);

				break;
			case R.id.logistics_end :
				intent = new Intent(this, LogisticsShopChooseCityActivity.class);
				startActivityForResult(intent, SELECT_END_CITY);
				break;

			case R.id.tv_haderbar_left :
				finish();
				break;

			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_logistics_shop_list);

		super.initStateLayout(R.layout.activity_logistics_shop_list);

		context = this;

		headerBar = (HeaderBar) findViewById(R.id.headerbar);

		headerBar.setLeftDrawable(R.drawable.headbar_back_press_selector);
		headerBar.setCenterTextColor(R.color.seller_common_black_font);

		startCityView = (TextView) findViewById(R.id.logistics_start);
		endCityView = (TextView) findViewById(R.id.logistics_end);

		startCityView.setOnClickListener(this);
		endCityView.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.xlist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);

		listView.setXListViewListener(this);

		listView.setRefreshTime(DateUtil.getCurrentTime());

		listView.setOnItemClickListener(this);

		adapter = new ShopListAdapter(context);
		listView.setAdapter(adapter);

		// A fresh launch takes the origin from shared preferences chosen by the "type" extra; a
		// recreated activity restores every field that onSaveInstanceState wrote.
		if (savedInstanceState == null) {

			String type = getIntent().getStringExtra("type");

			if ("supply".equals(type)) {
				String cityIdStr = SharedPrefs
						.getString("straight_supply_city_id_new");

				String regionIdStr = SharedPrefs
						.getString("straight_supply_county_id_new");

				// An empty stored string leaves the id at 0, meaning not chosen.
				if (!"".equals(regionIdStr)) {

					fromRegionId = Long.valueOf(regionIdStr);
				}

				if (!"".equals(cityIdStr)) {
					fromCityId = Long.valueOf(cityIdStr);
				}

				String startName = "";

				if (fromCityId > 0) {
					startName = SharedPrefs
							.getString("straight_supply_city_name_new");
				}

				// Checked after the city so the county name wins when both ids are set.
				if (fromRegionId > 0) {
					startName = SharedPrefs
							.getString("straight_supply_county_name_new");
				}

				startCityView.setText(startName);
			} else if ("market".equals(type)) {

				String cityIdStr = SharedPrefs
						.getString("MARKET_CITY_ID");

				if (!"".equals(cityIdStr)) {
					fromCityId = Long.valueOf(cityIdStr);
				}

				String startName = "";

				if (fromCityId > 0) {
					startName = SharedPrefs
							.getString("MARKET_CITY_NAME");
				}

				startCityView.setText(startName);
			}

		} else {
			fromCityId = savedInstanceState.getLong("fromCityId", 0);
			fromRegionId = savedInstanceState.getLong("fromRegionId", 0);

			toCityId = savedInstanceState.getLong("toCityId", 0);
			toRegionId = savedInstanceState.getLong("toRegionId", 0);

			modelId = savedInstanceState.getLong("modelId", -1l);
			typeName = savedInstanceState.getString("modeName", "");

			lengthFilter = savedInstanceState.getString("length", "0");
			weightFilter = savedInstanceState.getString("carryWeight", "0");

			String startName = savedInstanceState.getString("start", "");
			String endName = savedInstanceState.getString("end", "");

			startCityView.setText(startName);
			endCityView.setText(endName);
		}

		// The first load needs an origin; without one the empty tip is shown instead.
		if (fromCityId > 0 || fromRegionId > 0) {
			loadLineShops();
		} else {
			showEmptyTip();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		try {
			// List positions are offset by one from shopItems: position 0 is skipped and position
			// n opens shopItems[n-1], while out-of-range positions and negative shop ids do
			// nothing.
			if (shopItems.size() > (pos - 1) && (pos - 1 >= 0)) {
				LogisticsShopItemBean shop = shopItems.get(pos - 1);
				if (shop.getId() >= 0) {
					Intent intent = new Intent(context, ShopPageActivity.class);
					intent.putExtra("shopSourceId", shop.getShopSourceId());
					intent.putExtra("shopId", shop.getId());
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Keys here must match those read back in onCreate, including the "modeName" and
		// "carryWeight" spellings.
		outState.putLong("fromCityId", fromCityId);
		outState.putLong("fromRegionId", fromRegionId);

		outState.putLong("toCityId", toCityId);
		outState.putLong("toRegionId", toRegionId);

		outState.putLong("modelId", modelId);
		outState.putString("modeName", typeName);

		outState.putString("length", lengthFilter);
		outState.putString("carryWeight", weightFilter);

		// The label texts are saved as well, since restoring ids alone would leave the city views
		// blank.
		outState.putString("start", startCityView.getText().toString());
		outState.putString("end", endCityView.getText().toString());
	}
}
