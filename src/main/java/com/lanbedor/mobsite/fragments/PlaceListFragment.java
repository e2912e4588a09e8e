/*
 * Shows one level of a province, city and county drill-down and stores each pick in the host
 * DomesticLocationActivity's selectedLocation. The parent_model argument picks the level: none
 * gives provinces, a parent with parentId 0 that has children gives its cities, and any other
 * parent gives its counties. onItemClick tells the levels apart by the tapped item's parentId and
 * hasChild. It either asks the activity to show the next level or, at a leaf, returns
 * selectedLocation as the result and finishes.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.DomesticLocationActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.PlaceListAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlaceListFragment extends BaseFragment implements
		OnItemClickListener {
	private static final String TAG = PlaceListFragment.class.getSimpleName();

	/**
	 * When true, headerView sits above the rows; it is false when the argument is missing.
	 */
	private boolean needHeader;
	/**
	 * Only loadCounties reads it, to decide whether an unlimited row goes first.
	 */
	private boolean lastLevel;

	private ListView listView;

	private PlaceModel parentModel;

	private View headerView;

	private HeaderBar header;
	private String title;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_location, null);
		listView = (ListView) view.findViewById(R.id.lv_place);
		// It is inflated every time but added to the list only when needHeader is set.
		headerView = inflater.inflate(R.layout.header_line_location, null);
		listView.setOnItemClickListener(this);
		header = (HeaderBar) view.findViewById(R.id.line_location_header);
		// This single-select screen hides the second right button, which the multi-select county
		// screen uses to confirm.
		header.setSetRightBtn2Visible(View.GONE);
		header.setBackLeftBtnClickListener(new PlaceBackListener(this));
		Bundle args = getArguments();
		if (args != null) {
			parentModel = (PlaceModel) args.getSerializable("parent_model");
			needHeader = args.getBoolean("key_line_location_need_header", false);
			title = args.getString("key_line_location_title");
			lastLevel = args.getBoolean("key_line_location_last");
		}
		header.setTitle(title);
		if (needHeader) {
			listView.addHeaderView(headerView);
		}
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// No parent means the first level, the provinces.
		if (null == parentModel) {
			// 获取所有的省级目录
			try {
				List<ProvinceBean> provinces = BaseApplication.getInstance().getProvinceDao()
						.queryForAll();
				List<PlaceModel> data = null;
				if (provinces != null && provinces.size() > 0) {
					data = new ArrayList<PlaceModel>();
					for (ProvinceBean province : provinces) {
						// Province rows keep their stored parentId; onItemClick treats an item
						// with parentId 0 as a province.
						data.add(new PlaceModel(province.getRegionId(), province
								.getRegionName(), true, province.getParentId()));
					}
				}
				if (data != null && data.size() > 0) {
					listView.setAdapter(new PlaceListAdapter(getActivity(), data));
				}
			} catch (SQLException e) {
				// A failed query is only printed, and the list gets no adapter.
				e.printStackTrace();
			}
		} else {
			// Example: a province model with parentId 0 and hasChild true loads cities, and a city
			// model with a nonzero parentId loads counties.
			if (parentModel.getParentId() == 0 && parentModel.isHasChild()) {
				loadCities();
			} else {
				loadCounties();
			}
		}
	}

	private void loadCities() {
		try {
			List<CityBean> cities = BaseApplication.getInstance().getCityDao()
					.queryForEq("parentId", parentModel.getPlaceId());
			List<PlaceModel> data = null;
			if (cities != null && cities.size() > 0) {
				data = new ArrayList<PlaceModel>();
				for (CityBean city : cities) {
					// Cities get hasChild true and the province id as parentId, so tapping one
					// takes the city branch of onItemClick.
					data.add(new PlaceModel(city.getRegionId(), city
							.getRegionName(), true, parentModel.getPlaceId()));
				}
			}
			if (data != null && data.size() > 0) {
				listView.setAdapter(new PlaceListAdapter(getActivity(), data));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void loadCounties() {
		try {
			List<CountyBean> counties = BaseApplication.getInstance().getCountyDao()
					.queryForEq("parentId", parentModel.getPlaceId());
			List<PlaceModel> data = null;
			if (counties != null && counties.size() > 0) {
				data = new ArrayList<PlaceModel>();
				for (CountyBean county : counties) {
					// Counties get hasChild false, so tapping one completes the selection.
					data.add(new PlaceModel(county.getRegionId(), county
							.getRegionName(), false, parentModel.getPlaceId()));
				}
			}
			if (data != null && data.size() > 0) {
				if (lastLevel) {
					PlaceModel item = new PlaceModel();
					item.setPlaceId(-1L);
					item.setHasChild(false);
					// Under a city parent this parentId is nonzero, so tapping the unlimited row
					// ends the selection with region id -1.
					item.setParentId(parentModel.getParentId());
					item.setPlaceName(getActivity()
							.getString(R.string.str_city_selection_unlimited));
					data.add(0, item);
				}
				listView.setAdapter(new PlaceListAdapter(getActivity(), data));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With a header view added, getItemAtPosition returns null for the header row, so the null
		// check makes a header tap do nothing.
		PlaceModel item = (PlaceModel) parent.getItemAtPosition(position);
		if (null != item) {
			// Province tap: only the province fields are set before showLocation(item, false) is
			// called.
			if (item.getParentId() == 0) {
				// first is province and there's no superior to province, which
				// must be save in this step
				FragmentActivity host = getActivity();
				// Each branch checks the host type, so a different host ignores the tap rather
				// than throwing.
				if (host instanceof DomesticLocationActivity) {
					DomesticLocationActivity activity = (DomesticLocationActivity) host;
					String name = item.getPlaceName();
					String placeId = String.valueOf(item.getPlaceId());
					activity.selectedLocation.setToProvName(name);
					activity.selectedLocation.setToProvId(placeId);
					activity.showLocation(item, false);
				}
			} else {
				// City tap: the city fields are set and showLocation(item, true) is called.
				if (item.isHasChild()) {
					// it's not the last level so ahead the correlative level
					FragmentActivity host = getActivity();
					if (host instanceof DomesticLocationActivity) {
						DomesticLocationActivity activity = (DomesticLocationActivity) host;
						String name = item.getPlaceName();
						String placeId = String.valueOf(item.getPlaceId());
						activity.selectedLocation.setToCityName(name);
						activity.selectedLocation.setToCityId(placeId);
						activity.showLocation(item, true);
					}
				} else {
					// now we can save the final full location and return the
					// caller activity
					FragmentActivity host = getActivity();
					if (host instanceof DomesticLocationActivity) {
						DomesticLocationActivity activity = (DomesticLocationActivity) host;
						String name = item.getPlaceName();
						String placeId = String.valueOf(item.getPlaceId());
						activity.selectedLocation.setToRegionName(name);
						activity.selectedLocation.setToRegionId(placeId);
						Bundle data = new Bundle();
						// The whole selectedLocation goes back under key_retrieve_line_instance,
						// with the province and city from earlier taps and the region from this
						// one.
						data.putParcelable("key_retrieve_line_instance",
								activity.selectedLocation);
						Intent intent = new Intent();
						intent.putExtras(data);
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
					}
				}
			}
		}
	}
}
