/*
 * Receives the response to CountryChildFragment's region request and writes directly into the
 * fragment's package-private fields. Both callbacks first dismiss the fragment's loading dialog. A
 * failure, or any exception while decoding or parsing, shows the no-network view, which is wired
 * to the fragment's retry listener. On status 200 the parsed list replaces the fragment's cities,
 * may get an entry for the parent city at the top, and is displayed through showCities.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CityChildResponseHandler extends AsyncHttpResponseHandler
{

	
	 CityChildResponseHandler( CountryChildFragment fragment, long childCityId )
	{
		parentFragment = fragment;
		// The requested id is kept here so that the prepended parent entry carries the same id
		// that was sent.
		cityId = childCityId;
	}

	@Override
	public final void onFailure( int statusCode, Header headers[], byte responseBody[], Throwable throwable )
	{
        parentFragment.loadingDialog.dismiss();
		parentFragment.showNoNetwork(parentFragment.parentContainer,parentFragment.rightClickListener);
	}

	@Override
	public final void onSuccess( int index, Header headers[], byte json[] )
	{
        parentFragment.loadingDialog.dismiss();
		try
		{
			String jsonResp = new String(json, "utf-8");
			// Any other status code passed to onSuccess only dismisses the dialog and leaves the
			// screen unchanged.
			if (index == 200)
			{
				GetCityResp resp = JSON.parseObject(jsonResp, GetCityResp.class);
				(new StringBuilder("resp=")).append(resp);
				parentFragment.cities = resp.getCitys();
				// A null or empty chooseLastAddress also takes this branch. Only the exact value
				// "CHOOSEALL" skips the extra entry.
				if(!"CHOOSEALL".equals(parentFragment.chooseLastAddress)){
					// The entry is built like a leaf: HASNEXT_NO, the requested id, the fragment's
					// cityName and pid 0. Inserting it at index 0 places it before all fetched
					// regions.
					City city = new City();
					city.setHasNext(City.HASNEXT_NO);
					city.setId(cityId);
					city.setName(parentFragment.cityName);
					city.setPid(0L);
					parentFragment.cities.add(0, city);
				}
				parentFragment.showCities();
			}
		}
		catch ( Exception e )
		{
			// Encoding, parse and null-list errors end here; they are printed and the no-network
			// view with retry is shown, as on failure. The dialog is already dismissed by then.
			e.printStackTrace();
			parentFragment.showNoNetwork(parentFragment.parentContainer,parentFragment.rightClickListener);
		}
	}

	long cityId;
	 CountryChildFragment parentFragment;
}
