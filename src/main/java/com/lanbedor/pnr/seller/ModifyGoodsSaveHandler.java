/*
 * Handles the reply to saving edited goods. A failed request shows the activity's load error. A
 * parsed body with code 200 returns result code 100 to the caller with the new minimum price,
 * maximum price and total stock, then finishes.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class ModifyGoodsSaveHandler extends ApiResponseHandler {
	final ModifyGoodsInfoActivity activity;
	ModifyGoodsSaveHandler(ModifyGoodsInfoActivity host) {
		activity = host;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] body,Throwable error) {
		super.onFailure(statusCode, headers, body, error);
		ModifyGoodsInfoActivity.showLoadError(activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);
		BaseResponse response = AppUtils.parseJson(BaseResponse.class, bytes) ;
		// Success is judged by the body's code, not the HTTP status. A missing body or any other
		// code keeps the activity open and shows a three-second failure toast.
		if(response != null && response.getCode() == HttpURLConnection.HTTP_OK) {
			ToastUtil.show(activity, "修改成功！", 500);
			Intent intent = new Intent();
			// The three extras come from the activity's static helpers, evaluated at the moment
			// the save succeeds.
			intent.putExtra("minPrice",  ModifyGoodsInfoActivity.findMinPrice(activity));
			intent.putExtra("maxPrice",  ModifyGoodsInfoActivity.findMaxPrice(activity));
			intent.putExtra("totalStore",  ModifyGoodsInfoActivity.sumStock(activity));
			activity.setResult(100, intent);
			activity.finish();
		} else {
			ToastUtil.show(activity, "修改失败，再试一次吧~", 3000);
		}
	}
}
