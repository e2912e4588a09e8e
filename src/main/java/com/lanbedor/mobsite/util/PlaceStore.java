/*
 * Keeps the user's chosen place for each mode in shared preferences. getPlace reads an id and a
 * name for modes 1 to 4, and savePlace writes them. For mode 1 savePlace can also store a market
 * city, and for mode 2 it stores county and city rows found in the region database.
 * savePlaceIfUnset writes only when no id is stored yet.
 */
package com.lanbedor.mobsite.util;

import com.lanbedor.mobsite.db.RegionQuery;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.util.List;

public final class PlaceStore {

	public static PlaceModel getPlace(int mode) {
		String placeId = null;
		String palceName = null;
		switch (mode) {
		case 1:// 农批市场
			// A missing id reads as "-1", the marker that savePlaceIfUnset checks; a missing name
			// reads as an empty string.
			placeId = PrefsUtil.getStringOrDefault("MARKET_ID", "-1");
			palceName = PrefsUtil.getString("MARKET_NAME");
			break;
		case 2:// 直供县
			placeId = PrefsUtil.getStringOrDefault("straight_supply_county_id", "-1");
			palceName = PrefsUtil.getString("straight_supply_county_name");
			break;
		case 3:// 零售城市
			placeId = PrefsUtil.getStringOrDefault("retail_city_id", "-1");
			palceName = PrefsUtil.getString("retail_city_name");
			break;
		case 4:// 农批县
			placeId = PrefsUtil.getStringOrDefault("farmers_supply_county_id", "-1");
			palceName = PrefsUtil.getString("farmers_supply_county_name");
			break;
		}
		// Any other mode leaves placeId null, and that, like any non-numeric stored id, makes
		// Long.parseLong throw NumberFormatException.
		return new PlaceModel(Long.parseLong(placeId), palceName);
	}

	public static void savePlaceIfUnset(int mode, long placeId, String placeName) {
		// An id of 0 is never stored; otherwise an existing choice wins, so a stored retail city
		// stays and only a missing one, read back as -1, is filled in.
		if (placeId == 0) {
			return;
		}
		PlaceModel place = PlaceStore.getPlace(mode);
		if (place.getPlaceId() == -1) {
			PlaceStore.savePlace(mode, String.valueOf(placeId), placeName);
		}
	}

	public static void savePlace(int mode, String placeId, String placeName,
			String... cityInfo) {
		switch (mode) {
		case 1:// 农批市场
			PrefsUtil.putString("MARKET_ID", placeId);
			PrefsUtil.putString("MARKET_NAME", placeName);
			// Fewer than two extra values clear the market city, because storing null removes a
			// key, and set the unlimited flag; two or more store the first as the city id and the
			// second as its name.
			if (cityInfo == null || cityInfo.length <= 1) {
				PrefsUtil.putString("MARKET_CITY_ID", null);
				PrefsUtil.putString("MARKET_CITY_NAME", null);
				PrefsUtil.putBoolean("MARKET_UNLIMITED_FLAG", true);
			} else {
				PrefsUtil.putString("MARKET_CITY_ID", cityInfo[0]);
				PrefsUtil.putString("MARKET_CITY_NAME", cityInfo[1]);
				PrefsUtil.putBoolean("MARKET_UNLIMITED_FLAG", false);
			}
			break;
		case 2:// 直供县
			PrefsUtil.putString(
					"straight_supply_county_id",
					placeId);
			PrefsUtil.putString(
					"straight_supply_county_name",
					placeName);
			RegionQuery rq = new RegionQuery();
			// placeId must be numeric here; the county row found by this id supplies the _new
			// county keys, and that row's parent city, if found, supplies the city keys.
			List<CountyBean> cb = rq.findCountiesByRegionId(Long.parseLong(placeId));
			if(cb != null && cb.size() > 0) {
				CountyBean countyName = cb.get(0);
				PrefsUtil.putString("straight_supply_county_id_new", "" + countyName.getRegionId());
				PrefsUtil.putString("straight_supply_county_name_new", countyName.getRegionName());
				List<CityBean> cityBean = rq.findCitiesByRegionId(countyName.getParentId());
				if(cityBean != null && cityBean.size() > 0) {
					CityBean city = cityBean.get(0);
					PrefsUtil.putString("straight_supply_city_id_new", "" + city.getRegionId());
					PrefsUtil.putString("straight_supply_city_name_new", city.getRegionName());
				}
			}
			break;
		case 3:// 零售城市
			PrefsUtil.putString("retail_city_id",
					placeId);
			PrefsUtil.putString("retail_city_name",
					placeName);
			break;
		case 4:// 农批县
			PrefsUtil.putString(
					"farmers_supply_county_id",
					placeId);
			PrefsUtil.putString(
					"farmers_supply_county_name",
					placeName);
			break;
		}
	}

}
