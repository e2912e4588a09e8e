/*
 * Handles the reply for each further page of appraisals and hides the loading indicator first on
 * both callbacks. On a SUCCESS result code it advances currentPage, stores totalPages and hands
 * the response to the activity's display helpers. Network failure, a zero status, a non-success
 * code or an exception shows a toast instead. Every path calls updateLoadMoreFooter, so the footer
 * is refreshed whatever the outcome.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductAppraiseResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CommentMoreHandler extends AsyncHttpResponseHandler {
	final GoodsDetailCommentActivity activity;
	
	CommentMoreHandler(GoodsDetailCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.hideLoading();
		// Status 0 with null headers, or no available network, gets the no-network toast; any
		// other failure gets the "load more failed" toast.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			ToastUtil.show(activity, "加载更多失败");
		}
		GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.hideLoading();
		
		// A zero status is treated as a failed load even inside onSuccess.
		if (statusCode == 0) {
			ToastUtil.show(activity, "加载更多失败");
			GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
		} else {
			// Any exception from decoding through the display calls lands in the catch below,
			// which shows the failure toast and refreshes the footer.
			try {
				String json = new String(responseBody, "UTF-8");
				GetProductAppraiseResp resp = JSON.parseObject(json, GetProductAppraiseResp.class);
				if (resp.getCode() == ResultCode.SUCCESS) {
					this.activity.currentPage++;
					this.activity.totalPages = resp.getMaxPage();
					GoodsDetailCommentActivity.showAppraiseRate(this.activity, resp);
					GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
					// Passes false here, where the first-page handler passes true to the same
					// helper.
					GoodsDetailCommentActivity.showAppraises(this.activity, resp, false);
				} else {
					ToastUtil.show(activity, "加载更多失败");
					GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
				}
			} catch(Exception e) {
				e.printStackTrace();
				ToastUtil.show(activity, "加载更多失败");
				GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
			}
		}
	}
}
