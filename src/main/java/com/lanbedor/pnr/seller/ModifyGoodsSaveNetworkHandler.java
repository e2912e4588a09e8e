/*
 * Handles a goods save reply. A failed request shows the load error. A body code of 200 sends
 * result 100 with minPrice, maxPrice and totalStore back to the caller and finishes the activity.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class ModifyGoodsSaveNetworkHandler extends ApiResponseHandler {
	final ModifyGoodsInfoActivity activity;
	ModifyGoodsSaveNetworkHandler(ModifyGoodsInfoActivity host) {
		activity = host;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] body,Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		ModifyGoodsInfoActivity.showLoadError(activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		BaseResponse baseResponse = AppUtils.parseJson(BaseResponse.class, response);
		// An unparseable body or any other code shows a two-second toast and leaves the activity
		// open for another try.
		if(baseResponse != null && baseResponse.getCode() == 200) {
			ToastUtil.show(activity, "修改成功！", 500);
			Intent intent = new Intent();
			intent.putExtra("minPrice",  ModifyGoodsInfoActivity.findMinPrice(activity));
			intent.putExtra("maxPrice",  ModifyGoodsInfoActivity.findMaxPrice(activity));
			intent.putExtra("totalStore",  ModifyGoodsInfoActivity.sumStock(activity));
			// setResult comes before finish so that the caller receives the extras.
			activity.setResult(100, intent);
			activity.finish();
		} else {
			ToastUtil.show(activity, "网络异常，请重试", 2000);
		}
	}
}
