/*
 * Lets the user pick a market in one of four ways: the market found for the device's location, a
 * recommended grid, a place list fragment, or a search page. It then routes the choice onward.
 * onCreate starts location tracking and a recommended-markets request, and each is given a
 * callback built with this activity to receive its result. The mark_result launch extra is read
 * once in onCreate. launchNextPage uses it to decide whether the chosen market opens another
 * screen or is saved before this page closes.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.domain.MarketModel;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.ChoosePlaceListFragment;
import com.lanbedor.mobsite.util.LocationHelper;
import com.lanbedor.mobsite.util.PlaceCallback;
import com.lanbedor.mobsite.util.PlaceStore;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ChoosePurchaseAreaActivity;
import com.lanbedor.pnr.seller.OpenStoreActivity;
import com.dradelio.mobsite.getway.domain.protocol.index.GetMarketsReq;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketByLocationReq;

/**
 * 
 * 地址列表页面
 * 
 */
public class MarketLocationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Kept from getIntent so the search page can be started with the same extras this page
	 * received.
	 */
	private Intent launchIntent;
	/**
	 * Routing mode taken from the mark_result extra, 1 when absent. Values 2 to 5 open other
	 * screens; any other value saves the market and closes this page.
	 */
	private int markResult;
	
	private EditText searchInput;
	TextView locationTipView;
	TextView marketNameView;
	GridView recommendGrid;
	private LocationHelper locationHelper;
	/**
	 * Passed straight to launchNextPage when the tv_gps_market_name view is tapped.
	 */
	MarketModel currentMarket;
	LightProgressDialog loadingDialog;

	/**
	 * 按定位到的地点请求所在市场
	 */
	static void requestMarketByLocation(MarketLocationActivity activity, PlaceModel model) {
		// Only longitude and latitude are sent. The place itself goes to the callback, so it is
		// still at hand when the reply arrives.
		GetMarketByLocationReq req = new GetMarketByLocationReq();
		req.setLongitude(model.getLongitude());
		req.setLatitude(model.getLatitude());
		ApiClient.postJson(activity, "/mobsiteApp/market/getMarketByLocation.do", req,
				new MarketByLocationCallback(activity, model));
	}

	/**
	 * 根据 markResult 跳转到对应页面，默认保存所选市场并关闭
	 */
	private void launchNextPage(MarketModel market) {
		// Cases 3 and 4 both open ShopInfoActivity. Each forwarding case passes a PlaceModel
		// holding only the market id and name, so parent data is not carried. SINGLE_TOP with
		// CLEAR_TOP brings an existing target instance forward and removes whatever sits above it
		// in the task. For example, a missing extra gives 1, which matches no case and takes the
		// default.
		switch (markResult) {
		case 2:
			Intent intentForOpenstore = new Intent();
			intentForOpenstore.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intentForOpenstore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentForOpenstore.setClass(MarketLocationActivity.this, OpenStoreActivity.class);
			intentForOpenstore.putExtra("market_model",new PlaceModel(market.getMarketId(),market.getMarketName()));
			startActivity(intentForOpenstore);
			break;
		case 3:
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(MarketLocationActivity.this, ShopInfoActivity.class);
			intent.putExtra("market_model",new PlaceModel(market.getMarketId(),market.getMarketName()));
			startActivity(intent);
			break;
		case 4:
			Intent intentForAgriPage = new Intent();
			intentForAgriPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intentForAgriPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentForAgriPage.setClass(MarketLocationActivity.this, ShopInfoActivity.class);
			intentForAgriPage.putExtra("market_model",new PlaceModel(market.getMarketId(),market.getMarketName()));
			startActivity(intentForAgriPage);
			break;
		case 5:
			Intent intentForOvsPage = new Intent();
			intentForOvsPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intentForOvsPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentForOvsPage.setClass(MarketLocationActivity.this, ChoosePurchaseAreaActivity.class);
			intentForOvsPage.putExtra("market_model",new PlaceModel(market.getMarketId(),market.getMarketName()));
			startActivity(intentForOvsPage);
			break;
		default:
			// Numeric ids become strings by concatenation. This is the only path that keeps the
			// parent id and name, and the only one that closes this page.
			PlaceStore.savePlace(1, market.getMarketId() + "",
					market.getMarketName(), market.getParentId() + "",
					market.getParentName());
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.tv_gps_market_name:
			launchNextPage(currentMarket);
			break;
		case R.id.et_search_input:
			// Reusing the launch intent passes the mark_result and LOCATION extras on unchanged,
			// and it also rewrites the target class stored on this activity's own intent.
			launchIntent.setClass(this, PlaceSearchActivity.class);
			startActivity(launchIntent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market_location);
		loadingDialog = LightProgressDialog.create(this);
		searchInput = (EditText) findViewById(R.id.et_search_input);
		searchInput.setHint(R.string.market_search_hint);
		searchInput.setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		locationTipView = (TextView) this
				.findViewById(R.id.tv_location_tip);
		marketNameView = (TextView) this
				.findViewById(R.id.tv_gps_market_name);
		marketNameView.setOnClickListener(this);
		recommendGrid = (GridView) findViewById(R.id.gv_recommend_market);
		recommendGrid.setOnItemClickListener(this);

		launchIntent = getIntent();
		markResult = launchIntent.getIntExtra("mark_result", 1);
		ChoosePlaceListFragment placeListFragment = new ChoosePlaceListFragment();
		Bundle fragmentBundle = new Bundle();
		// LOCATION defaults to 0 when absent. The fragment also gets the same routing mode.
		fragmentBundle.putInt("LOCATION", launchIntent.getIntExtra("LOCATION", 0));
		fragmentBundle.putInt("mark_result", markResult);
		placeListFragment.setArguments(fragmentBundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, placeListFragment).commit();
		// locationListener is already set because field initializers run at construction, before
		// onCreate.
		locationHelper = new LocationHelper(this, 1,
				locationListener);
		locationHelper.start();
		loadingDialog.show();
		ApiClient.postJson(this, "/mobsiteApp/market/getRecommendMarkets.do",
				new GetMarketsReq(), new MarketsLoadCallback(
						MarketLocationActivity.this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location updates started in onCreate.
		locationHelper.stop();
	}
	
	PlaceCallback locationListener = new MarketLocationCallback(this);
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Grid items are PlaceModel objects. Their parent id and name are copied so the default
		// branch can save them.
		PlaceModel model = (PlaceModel)parent.getItemAtPosition(position);
		MarketModel marketModel = new MarketModel(model.getPlaceId(), model.getPlaceName());
		marketModel.setParentId(model.getParentId());
		marketModel.setParentName(model.getParentName());
		launchNextPage(marketModel);
	}
}
