/*
 * Shows the regions one level below a chosen city, taking the city's name, its id and the display
 * options from the fragment arguments. The list normally comes from a POST to the getCountry
 * endpoint. CityChildResponseHandler stores the result in cities and calls showCities, or it shows
 * a no-network view whose retry is rightClickListener. For seven listed ids, when the host's
 * onlyCityLevel is set, no request is made and the list holds only the city itself.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CityChildAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityReq;

import java.util.ArrayList;
import java.util.List;

public final class CountryChildFragment extends BaseFragment {

	
	/**
	 * The seven ids checked in onCreateView. When cityId equals one of them and onlyCityLevel is
	 * true, the fragment builds a one-item list locally.
	 */
	private static final Long municipalityIdOne = 111L;
	private static final Long municipalityIdTwo = 131L;
	private static final Long municipalityIdThree = 112L;
	private static final Long municipalityIdFour = 150L;
	private static final Long municipalityIdFive = 173L;
	private static final Long municipalityIdSix = 172L;
	private static final Long municipalityIdSeven = 171L;

	
	private View rootView;
	/**
	 * Package-private so that CityChildResponseHandler and ChildReloadClickListener can read and
	 * write it directly.
	 */
	String cityName;

	Long cityId;
	List<City> cities;
	private ListView listView;
	private CityChildAdapter cityAdapter;

	/**
	 * Reassigned from the arguments in onCreateView, so it can become null. It is passed to the
	 * adapter and also read by the response handler.
	 */
	String chooseLastAddress = "";
	private HeaderBar headerBar;
	LightProgressDialog loadingDialog;
	/**
	 * The container given to onCreateView. The response handler passes it to showNoNetwork.
	 */
	ViewGroup parentContainer;

	/**
	 * The value -1 means the argument was not supplied. themeColor holds a colour resource id, not
	 * a colour value.
	 */
	private int themeColor = -1;
	private int listSelector = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_city_child_layout, null);
		parentContainer = container;


		cityName = getArguments().getString("key_city_child_name");
		// getLong returns 0 when the key is missing, and the result is autoboxed into the Long
		// field.
		cityId = getArguments().getLong("key_city_child_id");
		chooseLastAddress = getArguments().getString("chooseLastAddress");
		themeColor = getArguments().getInt("ek_headerbar_themecolor", -1);
        listSelector = getArguments().getInt("ek_listselector", -1);

        // Must be created before any loadCountries call, because loadCountries shows it and the
        // handler dismisses it.
        loadingDialog = LightProgressDialog.create(getActivity());

		headerBar = (HeaderBar) rootView.findViewById(R.id.city_child_header_bar);
		headerBar.setVisibility(View.VISIBLE);
		
		// Only the seller_common_blue resource id switches the header to modeTwo. Every other
		// value keeps the default style.
		if (themeColor == R.color.seller_common_blue){
			headerBar.setThemeStyle(PickerModes.modeTwo);
		}
		
		headerBar.setBackLeftBtnVisible(View.VISIBLE);
		headerBar.setRightBtnVisible(View.GONE);
		headerBar.setSetRightBtn2Visible(View.GONE);
		headerBar.setTitleCenterTxtVisible(View.VISIBLE);
		headerBar.setTitle(cityName);
		headerBar.setBackLeftBtnClickListener(new ChildBackClickListener(this));
		
		listView = (ListView) rootView.findViewById(R.id.lv_city_child);
		// Without an attached activity the municipality check is skipped and the request is sent
		// directly.
		if(getActivity() != null){
			boolean isMunicipality = false;
			long itemId = cityId;
			
			// itemId is a primitive long, so each Long constant is unboxed and compared by value,
			// not by reference.
			if(itemId == municipalityIdOne ||
					itemId == municipalityIdThree || 
					itemId == municipalityIdTwo ||
					itemId == municipalityIdFour ||
					itemId == municipalityIdFive||
					itemId == municipalityIdSix ||
					itemId == municipalityIdSeven){
				isMunicipality = true;
			}
			
			if(isMunicipality){   //如果只允许选择市级
				// The cast requires the host to be a CountrySelectionActivity. The local entry
				// matches the parent entry that the response handler prepends.
				if(((CountrySelectionActivity)getActivity()).onlyCityLevel){
					cities = new ArrayList<City>();
					City city = new City();
					city.setHasNext(City.HASNEXT_NO);
					city.setId(cityId);
					city.setName(cityName);
					city.setPid(0L);
					cities.add(0, city);
					showCities();
				}else{
					loadCountries(cityId);
				}
			}else {
				loadCountries(cityId);
			}
		}else{
			loadCountries(cityId);
		}

		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	void showCities(){
		// A null or empty list does nothing, so no empty-state view is shown.
		if(cities != null && cities.size() != 0){
			// The first call creates the adapter. listSelector is only checked for being supplied;
			// the drawable used is always seller_normal_selector.
			if(cityAdapter == null){
				cityAdapter = new CityChildAdapter(cities,getActivity(),chooseLastAddress);
				listView.setAdapter(cityAdapter);
			if(listSelector != -1){
				cityAdapter.selectedBackground = R.drawable.seller_normal_selector;
			}
            }else {
				// Later calls only notify the existing adapter of changes.
				if(cityAdapter != null){
					cityAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	
	void loadCountries(long id){

        // The dialog stays visible until either handler callback dismisses it.
        loadingDialog.show();
		GetCityReq req = new GetCityReq();
		req.setCityId(id);
		
		ApiClient.postJson(getActivity(),"/mobsiteApp/common/getCountry.do", req,new CityChildResponseHandler(this,id));
	}
	
	/**
	 * Built when the fragment is constructed. The response handler uses it as the retry action of
	 * the no-network view.
	 */
	View.OnClickListener rightClickListener = new ChildReloadClickListener(this);
}
