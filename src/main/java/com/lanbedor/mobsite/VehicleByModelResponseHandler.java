/*
 * Fills VehicleInfoActivity's vehicle list from a find-by-model reply. The base handler runs first
 * on both success and failure. A success code replaces the rows with one map per vehicle or shows
 * the blank view for an empty list. An HTTP failure shows the error page.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.shop.FindLogisticsVehicleByModelIdResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

final class VehicleByModelResponseHandler extends ApiResponseHandler {
	VehicleByModelResponseHandler(VehicleInfoActivity activity) {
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
		FindLogisticsVehicleByModelIdResp resp = AppUtils.parseJson(FindLogisticsVehicleByModelIdResp.class, responseBody);
		if (resp.getCode().intValue() == ResultCode.SUCCESS) {
			// Rows are cleared before the list is checked, so an empty reply also leaves no old
			// rows behind.
			this.activity.vehicles.clear();
			List<VehicleInfo> vehicles = resp.getList();
			if (vehicles == null || vehicles.size() == 0) {
				this.activity.setBlankData();
			} else {
				// The list is shown and the blank view hidden before filling, which undoes an
				// earlier blank or error state.
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.mBlankV.setVisibility(View.GONE);
				for (int i = 0; i < vehicles.size(); ++i) {
					VehicleInfo vehicle = vehicles.get(i);
					// Each row is a single-entry map keyed bean, the shape VehicleListAdapter
					// reads back in getView.
					HashMap<String, VehicleInfo> map = new HashMap<String, VehicleInfo>();
					map.put("bean", vehicle);
					this.activity.vehicles.add(map);
				}
				this.activity.adapter.notifyDataSetChanged();
			}
		} else {
			// Other codes keep the current rows and shows the error page with its retry button.
			VehicleInfoActivity.showNetError(this.activity);
		}
	}

	private final VehicleInfoActivity activity;
}
