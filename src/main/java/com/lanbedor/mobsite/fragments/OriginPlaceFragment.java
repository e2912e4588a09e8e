/*
 * Shows a list of cities to pick an origin from. loadCities sends the city request through
 * ApiClient with a CityResponseHandler tied to a MarketApiPresenter, and the reply is handled in
 * onReceiveArgs. onReceiveArgs parses the places JSON into cities, fills the CityListAdapter and
 * dismisses the loading dialog. CityItemClickListener writes a single selection into
 * selectedCityIds and selectedIndex.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CityListAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.CityResponseHandler;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityResp;

import java.util.List;

@SuppressLint("ValidFragment")
public final class OriginPlaceFragment extends BaseFragment {
	private View rootView;
	private ListView unchosenListView;
	private ListView chosenListView;
	public SparseArray<Long> selectedCityIds;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler();
	private CityAdapter chosenAdapter;
	private LightProgressDialog loadingDialog;
	private MarketApiPresenter cityLoader;

	/**
	 * Cities from the last parsed response; CityItemClickListener reads ids from it by position.
	 */
	List<City> cities;
	/**
	 * Position of the last tapped city, set by CityItemClickListener.
	 */
	int selectedIndex;
	CityListAdapter originAdapter;

	/**
	 * When the presenter allows it, shows the loading dialog and requests all cities with city
	 * id 0. onReceiveArgs dismisses the dialog.
	 */
	void loadCities() {
		// The presenter is created once and reused by later loads.
		if (cityLoader == null) {
			this.cityLoader = new MarketApiPresenter(this);
		}

		// 请求全部城市
		MarketApiPresenter presenter = this.cityLoader;
		// Without a network, nothing is requested and no dialog is shown.
		if (MarketApiPresenter.isNetworkAvailable()) {
			loadingDialog.show();
			GetCityReq req = new GetCityReq();
			req.setCityId(0L);
			ApiClient.postJson(presenter.fragment.getActivity(),
					"/mobsiteApp/common/getCity.do", req,
					new CityResponseHandler(presenter));
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater
				.inflate(R.layout.fragment_origin_place, null);
		this.unchosenListView = (ListView) this.rootView
				.findViewById(R.id.unchose_place_list);
		this.unchosenListView.setOnItemClickListener(new CityItemClickListener(this));

		this.chosenListView = (ListView) this.rootView
				.findViewById(R.id.chose_place_list);

		// Created before any load, because loadCities shows it and onReceiveArgs dismisses it.
		loadingDialog = LightProgressDialog.create(getActivity());
		// With an existing chosen adapter, its cities are cleared, so the count is 0 and cities
		// load at once. Otherwise the first load is posted to the handler with a 200 ms delay.
		if (chosenAdapter != null) {
			chosenAdapter.cities.clear();
			chosenAdapter.notifyDataSetChanged();
			if (chosenAdapter.getCount() == 0) {
				loadCities();
			}
			return this.rootView;
		} else {
			handler.postDelayed(new LoadCitiesRunnable(this), 200);
			return this.rootView;
		}
	}

	@Override
	public void onReceiveArgs(int requestCode, Bundle args) {
		super.onReceiveArgs(requestCode, args);

		// Runs only for args that hold the places string, which the cities are read from. A
		// failure reported under code 18 has none and only dismisses the dialog.
		if (args != null && args.getString("places") != null) {
			// The adapter is created once and reused across responses.
			if (this.originAdapter == null) {
				this.originAdapter = new CityListAdapter(getActivity(), this.handler,
						this);
			}
			this.unchosenListView.setAdapter(this.originAdapter);

			GetCityResp categoryResp = JSON.parseObject(
					args.getString("places"), GetCityResp.class);

			this.cities = categoryResp.getCitys();
			this.originAdapter.setCities(this.cities);
			this.originAdapter.notifyDataSetChanged();
		}
		// Dismissed on every call, with or without places.
		loadingDialog.dismiss();
	}
}
