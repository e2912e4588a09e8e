/*
 * Searches places by name and routes the picked one according to the caller's LOCATION and
 * mark_result. showCities queries the local city table with a substring match and shows the rows
 * at once. searchZone asks the server for markets, and PlaceSearchResponseHandler handles the
 * reply. A tapped row is sent to AddLineActivity, the store-opening screen or the shop-info
 * screen, or it is saved with PlaceStore before IndexCategoryActivity opens. This screen then
 * finishes.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketsByNameReq;
import com.lanbedor.mobsite.adapter.ChoosePlaceListAdapter;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PlaceStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 按名称搜索城市、集市或线路城市；选中后按调用方的 LOCATION / mark_result 返回
 */
public class PlaceSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** 1 city, 2 or 4 market, 3 or 5 line city */
	int location;
	private int markResult;
	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_search);
		initHeaderBar(0);
		setHeaderBarTitle("搜索");
		location = getIntent().getIntExtra("LOCATION", 0);
		// 1 is used when the caller sends no mark_result; it takes the final store-and-browse
		// branch of onItemClick.
		markResult = getIntent().getIntExtra("mark_result", 1);
		listView = (ListView) findViewById(R.id.lv_place);
		listView.setOnItemClickListener(this);
		EditText input = (EditText) findViewById(R.id.et_search_input);
		input.addTextChangedListener(new PlaceSearchTextWatcher(this));
	}

	/** Markets matching the name come from the server. */
	final void searchZone(String name) {
		GetMarketsByNameReq req = new GetMarketsByNameReq();
		req.setMarketName(name);
		// The reply goes to PlaceSearchResponseHandler, not to this class.
		ApiClient.postJson(this, "/mobsiteApp/market/getMarketsByName.do", req, new PlaceSearchResponseHandler(this));
	}

	/** Cities matching the name come from the local region tables. */
	final void showCities(String name) {
		List<PlaceModel> models = new ArrayList<PlaceModel>();
		try {
			List<CityBean> cities = BaseApplication.getInstance().getCityDao().queryBuilder()
					.where().like("regionName", "%" + name + "%").query();
			for (CityBean city : cities) {
				PlaceModel model = new PlaceModel(city.getRegionId(), city.getRegionName());
				model.setParentId(city.getParentId());
				models.add(model);
			}
		} catch (SQLException e) {
			// On a query error the adapter is still replaced, showing only the rows built before
			// the error.
			e.printStackTrace();
		}
		// Only the place id, name and parent id are set; the parent name stays unset on these
		// rows.
		listView.setAdapter(new ChoosePlaceListAdapter(this, models));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlaceModel placeModel = (PlaceModel) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// LOCATION 3 or 5 wins over mark_result; for example, LOCATION 3 with mark_result 2 still
		// goes to AddLineActivity.
		if (location == 3 || location == 5) {
			intent.setClass(this, AddLineActivity.class);
			intent.putExtra("location_model", placeModel);
		} else if (markResult == 2) {
			intent.setClass(this, com.lanbedor.pnr.seller.OpenStoreActivity.class);
			intent.putExtra("market_model", placeModel);
		} else if (markResult == 3) {
			intent.setClass(this, ShopInfoActivity.class);
			intent.putExtra("market_model", placeModel);
		} else {
			// Ids are turned into strings by concatenation, and the parent pair is stored next to
			// the place under the current LOCATION.
			PlaceStore.savePlace(location, placeModel.getPlaceId() + "", placeModel.getPlaceName(),
					new String[] { placeModel.getParentId() + "", placeModel.getParentName() });
			intent.setClass(this, IndexCategoryActivity.class);
		}
		startActivity(intent);
		// Finishing makes sure back from the target screen never returns to this search.
		finish();
	}
}
