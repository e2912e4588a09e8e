/*
 * Fills VehicleInfoActivity's vehicle list from the full-list reply. The base handler runs first
 * on both success and failure. A success code clears the rows, then either shows the blank view
 * for an empty list or adds one map per vehicle and refreshes the adapter. An HTTP failure shows
 * the error page.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.shop.ListLogisticsVehicleResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

final class VehicleListResponseHandler extends ApiResponseHandler {
	VehicleListResponseHandler(VehicleInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		VehicleInfoActivity.showNetError(this.activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		ListLogisticsVehicleResp resp = AppUtils.parseJson(ListLogisticsVehicleResp.class, responseBody);
		if (resp.getCode().intValue() == ResultCode.SUCCESS) {
			// Clearing first means each reply replaces the rows rather than appending to them.
			this.activity.vehicles.clear();
			List<VehicleInfo> vehicles = resp.getVehicles();
			if (vehicles == null || vehicles.size() == 0) {
				this.activity.setBlankData();
			} else {
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.mBlankV.setVisibility(View.GONE);
				int length = vehicles.size();
				StringBuilder vehicleStr = new StringBuilder();
				for (int i = 0; i < length; ++i) {
					VehicleInfo vehicle = vehicles.get(i);
					HashMap<String, VehicleInfo> map = new HashMap<String, VehicleInfo>();
					map.put("bean", vehicle);
					this.activity.vehicles.add(map);
					// Each model name is appended followed by 、 unless the built string already
					// contains it. So two vehicles of one model add the name once, and a name that
					// is a substring of an earlier one is also skipped.
					if (!vehicleStr.toString().contains(vehicle.getModelName())) {
						vehicleStr.append(vehicle.getModelName() + "、");
					}
				}
				this.activity.adapter.notifyDataSetChanged();
			}
		} else {
			// Any other code keeps the current rows and shows the error page with its retry button.
			VehicleInfoActivity.showNetError(this.activity);
		}
	}

	private final VehicleInfoActivity activity;
}
