/*
 * Sends the places checked in the child list to AddLineActivity, reusing that screen if it is
 * already in the back stack.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.util.AppUtils;

import java.io.Serializable;
import java.util.List;

final class PlaceChildConfirmListener implements View.OnClickListener {

	final PlaceChildActivity activity;
	
	PlaceChildConfirmListener(PlaceChildActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		List<PlaceModel> result = activity.getCheckedPlaces();
		// A null or empty selection shows a prompt and starts nothing.
		if (result == null || result.size() <= 0) {
			AppUtils.showToast("请选择城市");
			return;
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, AddLineActivity.class);
		// The cast needs the list returned by getCheckedPlaces to be Serializable; the
		// multi_result flag travels alongside it.
		intent.putExtra("location_model", (Serializable) result);
		intent.putExtra("multi_result", true);
		
		activity.startActivity(intent);
	}

}
