/*
 * Handles the reply to deleting one credit VIP: on HTTP 200 the entry is removed from the screen's
 * list and the adapter is refreshed; on failure the row stays.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.beans.VipInfoBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

final class VipRemoveResponseHandler extends ApiResponseHandler {
    final CreditSettingActivity activity;
    final VipInfoBean vipInfo;

    VipRemoveResponseHandler(CreditSettingActivity activity,
            VipInfoBean vipInfo) {
        this.activity = activity;
        this.vipInfo = vipInfo;
    }

    @Override
    public void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
    }

    @Override
    public void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        if (code == HttpStatus.SC_OK) {
            // List.remove(Object) matches by equals, so nothing changes unless an equal bean is in
            // the list.
            activity.vipList.remove(vipInfo);
            activity.adapter.setItems(activity.vipList);
        }
    }

}
