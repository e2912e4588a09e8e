/*
 * Handles the reply to saving edited goods: on code 200 it confirms and closes the screen, and
 * otherwise it shows a retry message and keeps the screen open.
 */
package com.lanbedor.pnr.seller;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

final class ModifyGoodsResponseHandler extends ApiResponseHandler {

    final EditGoodsInfoActivity activity;
    ModifyGoodsResponseHandler(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
        // Reopens the submit gate that SubmitClickListener closes, so the user can submit again
        // after a failure.
        activity.isFirstLoad = true;
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        // Reset on every outcome and before parsing, so a bad body cannot leave submitting
        // blocked.
        activity.isFirstLoad = true;
        BaseResponse r = AppUtils.parseJson(BaseResponse.class, response);
        if (r != null && r.getCode() == 200){
            ToastUtil.show(activity, "修改成功", 2000);
            activity.finish();
        } else {
            ToastUtil.show(activity, "网络异常，请重试", 2000);
        }
    }
}
