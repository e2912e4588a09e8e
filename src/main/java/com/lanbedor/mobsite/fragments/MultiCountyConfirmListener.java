/*
 * Confirm handler for the multi-select county list: each checked row becomes a LineLocationBean
 * that takes its province and city from the host's selectedLocation and is added through
 * addLocation. Then the host's locationList is returned as the result and the activity finishes.
 * It relies on the fragment's places and checked lists sharing indexes.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.lanbedor.mobsite.DomesticLocationActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.LineLocationBean;
import com.lanbedor.mobsite.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

final class MultiCountyConfirmListener implements View.OnClickListener {
	final MultiCountyListFragment owner;

	MultiCountyConfirmListener(MultiCountyListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// The null check covers a list that never loaded; then no rows are added.
		for (int i = 0; owner.checked != null && i < owner.checked.size(); i++) {
			if (owner.checked.get(i)) {
				// 如果某项被选中，新建一个地区实例，并且将其添加
				LineLocationBean location = new LineLocationBean();
				// 先把前两级地址复制到当前级别
				LineLocationBean parent = ((DomesticLocationActivity) owner.getActivity()).selectedLocation;
				location.setToProvName(parent.getToProvName());
				location.setToProvId(parent.getToProvId());
				location.setToCityName(parent.getToCityName());
				location.setToCityId(parent.getToCityId());
				// If row 0 is the unlimited entry that MultiCountyListFragment inserts, its region
				// id becomes the string -1.
				location.setToRegionId(String.valueOf(owner.places.get(i)
						.getPlaceId()));
				location.setToRegionName(owner.places.get(i).getPlaceName());
				// 将当前的地址添加到地址列表当中
				((DomesticLocationActivity) owner.getActivity())
						.addLocation(location);
			}
		}
		// The emptiness check reads the activity's locationList, not the checked flags.
		List<LineLocationBean> locationList = ((DomesticLocationActivity) owner
				.getActivity()).locationList;
		if (locationList.size() == 0) { // 表示一个选择项目也没有
			AppUtils.showToastRes(R.string.line_location_region_missing_tip);
			return;
		}
		Intent intent = new Intent();
		Bundle data = new Bundle();
		// The cast needs locationList to be an ArrayList, or it throws ClassCastException; the
		// list goes back under key_retrieve_line_array.
		data.putParcelableArrayList("key_retrieve_line_array",
				(ArrayList<? extends Parcelable>) locationList);
		intent.putExtras(data);
		owner.getActivity().setResult(Activity.RESULT_OK, intent);
		owner.getActivity().finish();
	}
}
