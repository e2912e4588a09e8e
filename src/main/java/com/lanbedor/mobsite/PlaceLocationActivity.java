/*
 * Picks a city in three ways: the GPS-located city, a search screen, or a ChoosePlaceListFragment
 * browsing provinces. A LocationHelper starts in onCreate with the caller's LOCATION and reports
 * through PlaceLocationCallback. It is stopped in onDestroy. Clicking the located city sends
 * locationModel to AddLineActivity. Clicking the search box opens PlaceSearchActivity with the
 * caller's extras.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.ChoosePlaceListFragment;
import com.lanbedor.mobsite.util.LocationHelper;

/**
 * 选择城市：定位城市、搜索或从省市列表中选取；结果经 onNewIntent 回到添加线路页面
 */
public class PlaceLocationActivity extends BaseActivity implements View.OnClickListener {

	TextView gpsPlaceName;
	/**
	 * Sent as the location_model extra when the located city is clicked.
	 */
	PlaceModel locationModel;
	private LocationHelper locationHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_location);
		initHeaderBar(0);
		setHeaderBarTitle("选择城市");
		gpsPlaceName = (TextView) findViewById(R.id.tv_gps_place_name);
		// Enabled once the location callback has a city.
		gpsPlaceName.setEnabled(false);
		gpsPlaceName.setOnClickListener(this);
		findViewById(R.id.et_search_input).setOnClickListener(this);

		ChoosePlaceListFragment placeListFragment = new ChoosePlaceListFragment();
		Bundle fragmentBundle = new Bundle();
		// The caller's LOCATION, mark_result and is_multi_select are forwarded unchanged, with the
		// same defaults as the other place screens.
		fragmentBundle.putInt("LOCATION", getIntent().getIntExtra("LOCATION", 0));
		fragmentBundle.putInt("mark_result", getIntent().getIntExtra("mark_result", 1));
		fragmentBundle.putBoolean("is_multi_select", getIntent().getBooleanExtra("is_multi_select", false));
		placeListFragment.setArguments(fragmentBundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, placeListFragment).commit();
		locationHelper = new LocationHelper(this, getIntent().getIntExtra("LOCATION", 0),
				new PlaceLocationCallback(this));
		locationHelper.start();
	}

	@Override
	public void onClick(View v) {
		// Starting from a copy of the caller's intent carries its extras, LOCATION among them, on
		// to whichever screen opens next.
		Intent intent = new Intent(getIntent());
		if (v.getId() == R.id.tv_gps_place_name) {
			// The located city goes back to the caller the same way a list pick does.
			intent.setClass(this, AddLineActivity.class);
			// SINGLE_TOP with CLEAR_TOP reuses the AddLineActivity instance already in the task,
			// closes the place screens above it, and delivers this intent through its onNewIntent.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("location_model", locationModel);
		} else {
			intent.setClass(this, PlaceSearchActivity.class);
		}
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the helper started in onCreate, so no location callback reaches this activity once
		// it is destroyed.
		locationHelper.stop();
	}
}
