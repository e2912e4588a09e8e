/*
 * Handles the reply to changing one VIP's credit status. Success needs no local change; on failure
 * the bean's status is flipped back and the list redrawn, so the bean already holds the new status
 * when the request is sent.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.beans.VipInfoBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class VipStatusToggleResponseHandler extends ApiResponseHandler {
    final CreditSettingActivity activity;
    final VipInfoBean vipInfo;

    VipStatusToggleResponseHandler(CreditSettingActivity activity,
            VipInfoBean vipInfo) {
        this.activity = activity;
        this.vipInfo = vipInfo;
    }

    @Override
    public final void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {

        super.onFailure(code, headers, error, throwable);
        // 更新失败恢复原有状态
        if (VipInfoBean.VIP_STATUS_CLOSE == vipInfo.getStatus().intValue()) {
            vipInfo.setStatus(VipInfoBean.VIP_STATUS_OPEN);
        } else {
            vipInfo.setStatus(VipInfoBean.VIP_STATUS_CLOSE);
        }
        activity.adapter.setItems(activity.vipList);
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
    }
}
