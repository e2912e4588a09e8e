/*
 * Handles a unit-list response for PostGoodActivity, writing to that activity's own fields.
 * Success stores unitList and sets unitSelection to the id of the unit named 斤. With
 * chooseAfterLoad set, it also dismisses loadingDialog and reopens the picker through
 * btnChooseUnit(null). Failure resets unitSelection to -1, shows the placeholder unit label and
 * empties the three secondary unit labels. Error toasts use the application context and are
 * skipped when that context is null.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PostGoodUnitLoadCallback extends ApiResponseHandler {
    final PostGoodActivity activity;
    /**
     * Set when the fetch was started by a request to choose a unit, so the picker should follow
     * the load.
     */
    final boolean chooseAfterLoad;
    PostGoodUnitLoadCallback(PostGoodActivity activity, boolean chooseAfterLoad) {
        this.activity = activity;
        this.chooseAfterLoad = chooseAfterLoad;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // -1 means no unit is selected, matching the placeholder label set next.
        activity.unitSelection = -1;
        activity.unitText.setText("请选择单位");
        activity.unit1Text.setText("");
        activity.unit2Text.setText("");
        activity.unit3Text.setText("");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        UnitListEntity unitListEntity = AppUtils.parseJson(UnitListEntity.class, responseBody);
        // A null parse or a non-200 code only toasts; unitList and unitSelection keep their
        // earlier values.
        if (unitListEntity == null || unitListEntity.getCode() != 200) {
            if (BaseApplication.getAppContext() != null) {
                ToastUtil.show(BaseApplication.getAppContext(), "获取单位失败", 500);
            }
        } else {
            if (unitListEntity.getCode() == 200) {
                activity.unitList = unitListEntity.getUnitList();
                // The first match wins. Without a match, unitSelection stays as it was.
                for (UnitListEntity.UnitEntity u : activity.unitList) {
                    if ("斤".equals(u.getName())) {
                        activity.unitSelection = u.getId();
                        break;
                    }
                }
                if (chooseAfterLoad) {
                    // The picker reopens only while loadingDialog is showing, so a dismissed or
                    // cancelled dialog ends the flow here.
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                        activity.btnChooseUnit(null);
                    }
                    return;
                }
            } else {
                if (BaseApplication.getAppContext() != null) {
                    ToastUtil.show(BaseApplication.getAppContext(), "获取单位失败", 500);
                }
            }

        }
        // Reached after the toast paths, or after a fetch with chooseAfterLoad false.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
