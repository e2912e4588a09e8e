/*
 * Lets the user build a logistics route from one start city to one or more destination cities and
 * submit it to the server. btnClick opens PlaceLocationActivity and records in locationType which
 * end is being picked. The chosen place comes back through onNewIntent, which fills fromBean or
 * destinations and destinationNames. refreshConfirmButton then rebuilds one "start-destination"
 * row per name and enables the confirm button. Confirm copies fromBean and destinations into the
 * AddLineReq and posts it, with a 1.5 second guard against repeated taps. Selections are kept
 * across recreation through the saved-state bundle.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ThrottledActivity;
import com.lanbedor.pnr.seller.beans.FromBean;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.AddLineReq;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddLineActivity extends ThrottledActivity {

	private ListView listView;
	private AddLineListAdapter adapter;
	private TextView startText;
	private TextView endText;
	private TextView tipText;
	private String destinationNames;
	LightProgressDialog loadingDialog;
	/**
	 * Backing list of the adapter; each map holds a single "name" entry, and refreshConfirmButton
	 * clears and rebuilds it on every change.
	 */
	ArrayList<HashMap<String, String>> routeData = new ArrayList<HashMap<String, String>>();

	private AddLineReq request = new AddLineReq();
	/**
	 * Destinations sent with the request; every selection path clears it before adding, so it
	 * holds only the latest pick.
	 */
	private ArrayList<CompanyLineVo> destinations = new ArrayList<CompanyLineVo>();
	/**
	 * Set only when a start city is picked in onNewIntent, or when it is restored from saved
	 * state.
	 */
	private FromBean fromBean = null;
	/**
	 * 1 while the start picker is open and 2 while the destination picker is open; onNewIntent
	 * uses it to decide where a single result goes.
	 */
	private int locationType = 0;
	/**
	 * Time of the last confirm tap in milliseconds, used for the 1500 ms guard.
	 */
	private long lastClickTime = 0L;

	public void btnClick(View view) {
		switch (view.getId()) {
		case R.id.start: {
			Intent intent = new Intent(this, PlaceLocationActivity.class);
			intent.putExtra("LOCATION", 5);
			// Set before launching so that the result delivered to onNewIntent is treated as the
			// start city.
			locationType = 1;// start;
			startActivity(intent);
		}
			break;
		case R.id.end: {
			Intent intent = new Intent(this, PlaceLocationActivity.class);
			intent.putExtra("LOCATION", 5);
			// Multi-select results come back with "multi_result" set and are handled by the list
			// branch of onNewIntent.
			intent.putExtra("is_multi_select", true);
			locationType = 2;// end;
			startActivity(intent);
		}
			break;
		case R.id.confirm:
			// routeData has rows only when both a start and at least one destination are set.
			if (routeData.size() == 0) {
				ToastUtil.show(AddLineActivity.this, "你还没有添加线路");
				return;
			}
			long newClickTime = System.currentTimeMillis();
			// A tap counts only if more than 1500 ms have passed since the previous tap.
			// lastClickTime is updated even for an ignored tap. With taps at t, t+1000 and t+2600,
			// the second is ignored and the third is sent, because 1600 > 1500.
			boolean clickEnable = newClickTime - lastClickTime > 1500;
			lastClickTime = newClickTime;
			if (clickEnable) {
				// The dialog is created in onCreate, so it is only rebuilt here if it is missing.
				if (loadingDialog == null) {
					loadingDialog = LightProgressDialog.create(AddLineActivity.this);
				}
				loadingDialog.show();
				request.setFromProvinceId(fromBean.getFromProvId());
				request.setFromProvinceName(fromBean.getFromProvName());
				request.setFromCityId(fromBean.getFromCityId());
				request.setFromCityName(fromBean.getFromCityName());
				request.setDestinations(destinations);
				ApiClient.postJson(this, "/mobsiteApp/seller/logistics/addLine.do", request,
						new AddLineResponseHandler(AddLineActivity.this, AddLineActivity.this));
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_line_layout);
		initHeaderBar(R.layout.add_line_layout);

		tipText = (TextView) findViewById(R.id.tx_tip);
		startText = (TextView) findViewById(R.id.tx_start);
		endText = (TextView) findViewById(R.id.tx_end);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new AddLineListAdapter(this, AddLineActivity.this, routeData);
		listView.setAdapter(adapter);

		loadingDialog = LightProgressDialog.create(AddLineActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Chooses between a list result from the multi-select picker and a single PlaceModel.
		boolean isMultiResult = intent.getBooleanExtra("multi_result", false);
		if (isMultiResult) {
			@SuppressWarnings("unchecked")
			List<PlaceModel> multiResultList = (List<PlaceModel>) intent
					.getSerializableExtra("location_model");
			if (multiResultList != null && multiResultList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				if (destinations.size() > 0) {
					// Clearing first makes a new pick replace the earlier destinations instead of
					// adding to them.
					destinations.clear();
				}
				for (PlaceModel temp : multiResultList) {
					// Each entry is province plus city followed by the "、" separator, giving for
					// example "PA、QB、"; the trailing separator is cut off below.
					sb.append(temp.getParentName() + temp.getPlaceName() + "、");
					CompanyLineVo bean = new CompanyLineVo();
					// Ids go through String.valueOf and Integer.parseInt, so a value outside the
					// int range throws NumberFormatException.
					bean.setToProvinceId(Integer.parseInt(String.valueOf(temp.getParentId())));
					bean.setToProvinceName(temp.getParentName());
					bean.setToCityId(Integer.parseInt(String.valueOf(temp.getPlaceId())));
					bean.setToCityName(temp.getPlaceName());
					destinations.add(bean);
				}
				// The list is non-empty here, so sb has at least one character and removing the
				// last one is always in range.
				endText.setText(sb.substring(0, sb.length() - 1));
				// The same joined string is kept, so refreshConfirmButton can split it on "、" into
				// one row per destination.
				destinationNames = sb.substring(0, sb.length() - 1);
			}
		} else {
			PlaceModel placeModel = (PlaceModel) intent.getSerializableExtra("location_model");
			if (placeModel != null) {
				// 不限的地区
				if ("不限".equals(placeModel.getPlaceName())) {
					loadCities(Long.valueOf(placeModel.getParentId()), placeModel.getParentName());
					endText.setText(placeModel.getParentName());
				} else {
					if (locationType == 1) {
						// A name containing a space is split, and its second token is used as the
						// city; for "X Y" the city is "Y". The early return stops the plain branch
						// below from overwriting fromBean, so refreshConfirmButton is called
						// before it.
						if (placeModel.getPlaceName().contains(" ")) {
							String[] city = placeModel.getPlaceName().split(" ");
							startText.setText(placeModel.getParentName() + city[1]);
							fromBean = new FromBean(Integer.parseInt(String.valueOf(placeModel.getParentId())),
									placeModel.getParentName(), Integer.parseInt(String.valueOf(placeModel.getPlaceId())), city[1]);
							refreshConfirmButton();
							return;
						}
						fromBean = new FromBean(Integer.parseInt(String.valueOf(placeModel.getParentId())),
								placeModel.getParentName(), Integer.parseInt(String.valueOf(placeModel.getPlaceId())), placeModel.getPlaceName());
						startText.setText(placeModel.getParentName() + placeModel.getPlaceName());
					}
					if (locationType == 2) {
						if (destinations.size() > 0) {
							destinations.clear();
						}
						// Same space handling as for the start city; the early return skips the
						// final refresh, so it is called here first.
						if (placeModel.getPlaceName().contains(" ")) {
							String[] city = placeModel.getPlaceName().split(" ");
							endText.setText(placeModel.getParentName() + city[1]);
							destinationNames = placeModel.getParentName() + city[1];
							CompanyLineVo bean = new CompanyLineVo();
							bean.setToProvinceId(Integer.parseInt(String.valueOf(placeModel.getParentId())));
							bean.setToProvinceName(placeModel.getParentName());
							bean.setToCityId(Integer.parseInt(String.valueOf(placeModel.getPlaceId())));
							bean.setToCityName(city[1]);
							destinations.add(bean);
							refreshConfirmButton();
							return;
						} else {
							CompanyLineVo bean = new CompanyLineVo();
							bean.setToProvinceId(Integer.parseInt(String.valueOf(placeModel.getParentId())));
							bean.setToProvinceName(placeModel.getParentName());
							bean.setToCityId(Integer.parseInt(String.valueOf(placeModel.getPlaceId())));
							bean.setToCityName(placeModel.getPlaceName());
							destinations.add(bean);
							endText.setText(placeModel.getParentName() + placeModel.getPlaceName());
							destinationNames = placeModel.getParentName() + placeModel.getPlaceName();
						}
					}
				}
			}
		}
		// Reached by every path except the early returns, which refresh on their own.
		refreshConfirmButton();

	}

	/**
	 * Rebuilds the route rows from the start text and destinationNames. With start "AB" and
	 * destinationNames "C、D", the rows are "AB-C" and "AB-D". The confirm button is enabled and
	 * coloured, and the tip hidden, only when both values are non-empty; otherwise the button is
	 * made unclickable and greyed.
	 */
	private void refreshConfirmButton() {
		String startStr = startText.getText().toString().trim();
		if (routeData.size() > 0) {
			routeData.clear();
			adapter.notifyDataSetChanged();
		}
		if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(destinationNames)) {
			String[] temps = destinationNames.split("、");
			for (String temp : temps) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", startStr + "-" + temp);
				routeData.add(map);
			}
			adapter.notifyDataSetChanged();
			tipText.setVisibility(View.GONE);
			findViewById(R.id.confirm).setBackgroundColor(getResources().getColor(R.color.register_auth_color));
			findViewById(R.id.confirm).setClickable(true);
		} else {
			findViewById(R.id.confirm).setClickable(false);
			findViewById(R.id.confirm).setBackgroundColor(getResources().getColor(R.color.text_light_black));
		}
	}

	// 点击不限的操作
	private void loadCities(Long id, String province) {
		List<CityBean> cities;
		try {
			cities = BaseApplication.getInstance().getCityDao().queryForEq("parentId", id);
			if (cities != null && cities.size() > 0) {
				StringBuilder sb = new StringBuilder();
				if (destinations.size() > 0) {
					destinations.clear();
				}
				for (CityBean city : cities) {
					CompanyLineVo bean = new CompanyLineVo();
					bean.setToProvinceId(Integer.parseInt(String.valueOf(id)));
					bean.setToProvinceName(province);
					bean.setToCityId(Integer.parseInt(String.valueOf(city.getRegionId())));
					bean.setToCityName(city.getRegionName());
					// Each city is prefixed with the province name and joined with "、", matching
					// the format built in onNewIntent.
					sb.append(province + bean.getToCityName() + "、");
					destinations.add(bean);
				}
				destinationNames = sb.substring(0, sb.length() - 1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// routeData is not saved; it is rebuilt from the restored fields by the
		// refreshConfirmButton call at the end.
		startText.setText(savedInstanceState.getString("start"));
		endText.setText(savedInstanceState.getString("end"));
		fromBean = savedInstanceState.getParcelable("fromBean");
		// Unchecked cast of the list stored under "toBeanList" in onSaveInstanceState.
		destinations = (ArrayList<CompanyLineVo>) savedInstanceState.getSerializable("toBeanList");
		destinationNames = savedInstanceState.getString("destinationNames");
		locationType = savedInstanceState.getInt("locationType", 0);
		refreshConfirmButton();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("start", startText.getText().toString().trim());
		savedInstanceState.putString("end", endText.getText().toString().trim());
		// fromBean is stored as a Parcelable and destinations as a Serializable list; these keys
		// must match the ones read in onRestoreInstanceState.
		savedInstanceState.putParcelable("fromBean", fromBean);
		savedInstanceState.putSerializable("toBeanList", destinations);
		savedInstanceState.putString("destinationNames", destinationNames);
		savedInstanceState.putInt("locationType", locationType);
	}
}
