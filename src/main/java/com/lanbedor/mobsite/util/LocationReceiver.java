/*
 * Turns the first location reading into a place result for the helper's callback. It stops the
 * client and reports failure (type 2) when no city is known. Otherwise it fills a PlaceModel
 * according to the helper's mode, looking ids up by name in the region database. Modes 2 to 4 also
 * store the place, but only when none is stored yet.
 */
package com.lanbedor.mobsite.util;

import android.text.TextUtils;

import java.util.List;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lanbedor.mobsite.db.RegionQuery;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.domain.PlaceModel;

final class LocationReceiver implements BDLocationListener {

	final LocationHelper owner;

	LocationReceiver(LocationHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// Stopping first means each start delivers a single result.
		owner.stop();
		String district = location.getCity();
		PlaceModel placeModel = new PlaceModel();
		if(TextUtils.isEmpty(district)) {
			placeModel.setMsg("定位失败");
			owner.callback.onPlaceResult(2, placeModel);
		}else {
			RegionQuery rq = new RegionQuery();
			// A mode outside 1 to 5 leaves the model empty yet still reports success.
			switch(owner.mode) {
			case 1:
				// Mode 1 keeps the city name and coordinates but no id, and stores nothing.
				placeModel.setPlaceName(district);
				placeModel.setLatitude(location.getLatitude());
				placeModel.setLongitude(location.getLongitude());
				break;
			case 2:
				int coutyId = rq.getCountyIdByName(location.getDistrict());
				// The name joins city and district, so city "A" and district "B" give "AB"; mode 4
				// builds the same name.
				placeModel.setPlaceName(district + location.getDistrict());
				placeModel.setPlaceId(coutyId);
				PlaceStore.savePlaceIfUnset(owner.mode, coutyId, 
						district + location.getDistrict());
				break;
			case 3:
				int cityId = rq.getCityIdByName(district);
				placeModel.setPlaceName(district);
				placeModel.setPlaceId(cityId);
				PlaceStore.savePlaceIfUnset(owner.mode, cityId, district);
				break;
			case 4:
				coutyId = rq.getCountyIdByName(location.getDistrict());
				placeModel.setPlaceName(district + location.getDistrict());
				placeModel.setPlaceId(coutyId);
				PlaceStore.savePlaceIfUnset(owner.mode, coutyId, 
						district + location.getDistrict());
				break;
			case 5:
				// Mode 5 also resolves the parent province's id and name, and stores nothing.
				cityId = rq.getCityIdByName(district);
				placeModel.setPlaceName(district);
				placeModel.setPlaceId(cityId);
				// A city with no row in the region database has no ids to hand on, so it counts as
				// a failure. A city row's parent is expected to have a province row.
				List<CityBean> cityBeans = rq.findCitiesByRegionId(cityId);
				if (cityBeans.isEmpty()) {
					placeModel.setMsg("定位失败");
					owner.callback.onPlaceResult(2, placeModel);
					return;
				}
				CityBean cityBean = cityBeans.get(0);
				long provinceId = cityBean.getParentId();
				placeModel.setParentId(provinceId);
				ProvinceBean provinceBean = rq.findProvincesByRegionId(provinceId)
						.get(0);
				placeModel.setParentName(provinceBean.getRegionName());
				break;
			}
			owner.callback.onPlaceResult(1, placeModel);
		}
	}

}
