/*
 * Handles the reply for the first page of product appraisals. On a SUCCESS result code it moves
 * the activity's paging fields forward and passes the response to the activity's static display
 * helpers. A failure callback, a zero status, a non-success code or any exception shows the
 * no-network view instead.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductAppraiseResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CommentLoadHandler extends AsyncHttpResponseHandler {
	final GoodsDetailCommentActivity activity;
	
	CommentLoadHandler(GoodsDetailCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		GoodsDetailCommentActivity.showNoNetwork(this.activity);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.hideLoading();
		// A status of 0 counts as failure even though this success callback was called.
		if (statusCode != 0) {
			try {
				String json = new String(responseBody, "UTF-8");
				GetProductAppraiseResp resp = JSON.parseObject(json, GetProductAppraiseResp.class);
				if (resp.getCode() == ResultCode.SUCCESS) {
					this.activity.currentPage++;
					// A missing maxPage counts as one page. For example, a null maxPage with
					// currentPage now 1 gives totalPages 1.
					this.activity.totalPages = (resp.getMaxPage() == null) ? 1 : resp.getMaxPage();
					GoodsDetailCommentActivity.showAppraiseRate(this.activity, resp);
					GoodsDetailCommentActivity.updateLoadMoreFooter(this.activity);
					// Passes true here, where the load-more handler passes false to the same
					// helper.
					GoodsDetailCommentActivity.showAppraises(this.activity, resp, true);
				} else {
					GoodsDetailCommentActivity.showNoNetwork(this.activity);
				}
			} catch(Exception e) {
				e.printStackTrace();
				GoodsDetailCommentActivity.showNoNetwork(this.activity);
			}
		} else {
			GoodsDetailCommentActivity.showNoNetwork(this.activity);
		}
	}
}
