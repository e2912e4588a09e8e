/*
 * Turns the vehicle-model list response into rows for the vehicle-type screen. On a success code
 * it clears the activity's model list, wraps each model in a single-entry map keyed "bean" and
 * notifies the adapter. An empty result, an error code or a request failure shows a toast and
 * switches the screen to its blank state.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.shop.ListLogisticsVehicleModelsResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleModelsInfo;
import com.lanbedor.mobsite.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

final class VehicleModelsResponseHandler extends ApiResponseHandler {
    final VehicleTypeActivity activity;

    VehicleModelsResponseHandler(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        AppUtils.showLongToast("获取车型列表失败");
        activity.setBlankData();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        ListLogisticsVehicleModelsResp resp = AppUtils.parseJson(ListLogisticsVehicleModelsResp.class, responseBody);
        if (ResultCode.SUCCESS == resp.getCode().intValue()) {
            // The list is cleared before the empty check, so an empty result also removes models
            // shown earlier.
            activity.modelList.clear();
            List<VehicleModelsInfo> result = resp.getModels();
            if (result == null || result.size() == 0) {
                AppUtils.showLongToast("暂时没有车型");
                activity.setBlankData();
                return;
            }
            for (VehicleModelsInfo re : result) {
                // "bean" is the key the adapter and item click listener read back.
                HashMap<String, VehicleModelsInfo> map = new HashMap<String, VehicleModelsInfo>();
                map.put("bean", re);
                activity.modelList.add(map);
            }
            activity.modelAdapter.notifyDataSetChanged();
        }
        else {
            AppUtils.showLongToast("获取车型列表失败");
            activity.setBlankData();
        }

    }
}
