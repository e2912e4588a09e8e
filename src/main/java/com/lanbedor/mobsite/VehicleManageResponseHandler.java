/*
 * Handles a page of company vehicles for VehicleManageActivity. The loading dialog is dismissed
 * first on every path. A success code appends or replaces rows depending on loadingMore, records
 * maxPageNum and refreshes pagination. A failure or any other code calls refreshDataFailure.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetVehiclesResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

final class VehicleManageResponseHandler extends AsyncHttpResponseHandler {
	VehicleManageResponseHandler(VehicleManageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		this.activity.loadingDialog.dismiss();
		this.activity.refreshDataFailure();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		this.activity.loadingDialog.dismiss();
		GetVehiclesResp resp = AppUtils.parseJson(GetVehiclesResp.class, responseBody);
		if (resp.getCode().intValue() == ResultCode.SUCCESS) {
			// When loading more, earlier pages stay and this page is appended; otherwise the list
			// restarts from this page.
			if (!this.activity.loadingMore) {
				this.activity.vehicles.clear();
			}
			// A missing maxPageNum becomes 0.
			this.activity.maxPageNum = resp.getMaxPageNum() == null ? 0 : resp.getMaxPageNum().intValue();
			List<CompanyVehicle> companyVehicles = resp.getCompanyVehicles();
			if (companyVehicles == null || companyVehicles.size() == 0) {
				// An empty page shows the blank view even while loading more, though earlier rows
				// stay in vehicles.
				this.activity.setBlankData();
			} else {
				this.activity.vehicles.addAll(companyVehicles);
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.mBlankV.setVisibility(View.GONE);
				this.activity.adapter.notifyDataSetChanged();
			}
			this.activity.refreshPagination();
		} else {
			this.activity.refreshDataFailure();
			// The server's message is shown as a long toast after the failure state is set.
			AppUtils.showLongToast(resp.getMsg());
		}
	}

	private final VehicleManageActivity activity;
}
