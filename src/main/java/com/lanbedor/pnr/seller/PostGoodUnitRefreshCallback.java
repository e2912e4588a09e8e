/*
 * Replaces PostGoodActivity's unit list on a successful response and redraws the unit labels for
 * the current unitSelection. Only onSuccess is overridden, so failures get the base handler's
 * behaviour alone.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PostGoodUnitRefreshCallback extends ApiResponseHandler {
    final PostGoodActivity activity;
    PostGoodUnitRefreshCallback(PostGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        UnitListEntity unitListEntity = AppUtils.parseJson(UnitListEntity.class, responseBody);
        // Only a null parse stops here. The response code is not examined before unitList is
        // replaced.
        if (unitListEntity == null) {
            if (BaseApplication.getAppContext() != null) {
                ToastUtil.show(BaseApplication.getAppContext(), "获取单位失败", 500);
            }
            return;
        }
        activity.unitList = unitListEntity.getUnitList();
        // Resolves the existing selection against the new list and passes that name to
        // setUnitLabels.
        String unitName = activity.getUnitName(activity.unitSelection);
        activity.setUnitLabels(unitName);
    }
}
