/*
 * Handles the unit-list response for PostGoodBaseActivity. On success it stores the list and
 * preselects the default unit by name. When showAfterLoad is set, it closes the waiting dialog and
 * calls chooseUnit again to open the picker. On failure it resets the unit id and shows the
 * placeholder label through onUnitSelected. Each path closes unitDialog if it is showing.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PostGoodUnitFetchCallback extends ApiResponseHandler {
    final PostGoodBaseActivity activity;
    /**
     * True when chooseUnit started this fetch and the picker should open once units arrive.
     */
    final boolean showAfterLoad;

    PostGoodUnitFetchCallback(PostGoodBaseActivity activity, boolean showAfterLoad) {
        this.activity = activity;
        this.showAfterLoad = showAfterLoad;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        if (activity.unitDialog != null && activity.unitDialog.isShowing()) {
            activity.unitDialog.dismiss();
        }
        // -1 clears the selected id; unitName itself is left as it was.
        activity.unitIndex = -1;
        activity.onUnitSelected("请选择单位");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        UnitListEntity unitListEntity = AppUtils.parseJson(UnitListEntity.class, responseBody);
        // A null parse or a non-200 code only toasts, and the stored list and selection keep their
        // earlier values.
        if (unitListEntity == null || unitListEntity.getCode() != 200) {
            ToastUtil.show(activity.context, "获取单位失败", 500);
        } else {
            if (unitListEntity.getCode() == 200) {
                activity.unitList = unitListEntity.getUnitList();
                // The first unit named defaultUnitName wins. If none matches, unitIndex keeps its
                // earlier value.
                for (UnitListEntity.UnitEntity u : activity.unitList) {
                    if (activity.defaultUnitName.equals(u.getName())) {
                        activity.unitIndex = u.getId();
                        break;
                    }
                }
                if (showAfterLoad) {
                    // The picker reopens only while the dialog is still showing, so a cancelled
                    // dialog ends the flow without opening it.
                    if (activity.unitDialog != null && activity.unitDialog.isShowing()) {
                        activity.unitDialog.dismiss();
                        activity.chooseUnit();
                    }
                    // Returns early because the dialog has already been dismissed here or was not
                    // showing.
                    return;
                }
            } else {
                ToastUtil.show(activity.context, "获取单位失败", 500);
            }

        }
        // Reached after an error toast, or after a fetch with showAfterLoad false.
        if (activity.unitDialog != null && activity.unitDialog.isShowing()) {
            activity.unitDialog.dismiss();
        }
    }
}
