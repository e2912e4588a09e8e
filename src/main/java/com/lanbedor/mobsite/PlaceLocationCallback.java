/*
 * Receives a location lookup result for PlaceLocationActivity. Code 1 stores the PlaceModel and
 * shows its name in the enabled GPS entry, formatted into the city_location string and rendered as
 * HTML. Any other code shows the model's message both there and in a toast.
 */
package com.lanbedor.mobsite;

import android.text.Html;

import com.lanbedor.mobsite.domain.BaseModel;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PlaceCallback;

final class PlaceLocationCallback implements PlaceCallback {

	final PlaceLocationActivity activity;
	
	PlaceLocationCallback(PlaceLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPlaceResult(int code, BaseModel model) {
		if (code == 1) {
			activity.locationModel = (PlaceModel) model;
			//激活城市列表选项条目
        	activity.gpsPlaceName.setEnabled(true);
        	activity.gpsPlaceName.setText(Html.fromHtml(String.format(activity.getString(R.string.city_location), activity.locationModel.getPlaceName())));
		} else {
			activity.gpsPlaceName.setText(model.getMsg());
			AppUtils.showToast(model.getMsg());
		}
	}

}
