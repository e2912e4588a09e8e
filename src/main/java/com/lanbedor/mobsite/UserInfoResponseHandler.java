/*
 * Handles the user-introduction reply for CreditStateInfoActivity. A SUCCESS reply that carries a
 * user type stores that type under "user_type" with PrefsUtil and opens the matching auth screen
 * through startAuthActivity. Any other reply, including one that fails to parse, falls through to
 * the generic failure toast. The loading dialog is dismissed on every path, and each dismissal
 * checks it for null first.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;

final class UserInfoResponseHandler extends AsyncHttpResponseHandler {
    final CreditStateInfoActivity activity;

    UserInfoResponseHandler(CreditStateInfoActivity creditStateInfoActivity) {
        super();
        activity = creditStateInfoActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            ToastUtil.show(activity, "获取用户信息失败", 0);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            // The body is parsed straight into the response type. Any exception, including from a
            // null body or a null resp, is caught below and treated as a failure.
            GetUserIntroductionResp resp = JSON.parseObject(new String(bytes, "utf-8"), GetUserIntroductionResp.class);
            if(resp.getCode()==ResultCode.SUCCESS && resp.getUserType() != null){
            	if (activity.loadingDialog != null) {
	                activity.loadingDialog.dismiss();
	            }
	                
	            // Once the type is stored, the next tap skips this request, because
	            // UserTypeClickListener checks "user_type" first.
	            PrefsUtil.putString("user_type", String.valueOf(resp.getUserType()));
	            String userType = String.valueOf(resp.getUserType());
	            CreditStateInfoActivity.startAuthActivity(activity, userType);

	            // Returning here skips the failure toast below, which every other path reaches.
	            return;
	        }
        } catch (Exception e) {
        }
        if (activity.loadingDialog != null) {
        	activity.loadingDialog.dismiss();
        }
    	ToastUtil.show(activity, "获取用户信息失败", 0);
    }
}
