/*
 * Applies each refund list response to RefundListFragment. A failed request, a null reply or a
 * code other than 200 shows the retry page if nothing is listed yet; otherwise it keeps the rows,
 * undoes a load-more page step and shows a toast. A good reply replaces or extends refundOrders
 * depending on loadingMore, updates maxPage, shows the empty page if no orders exist at all, and
 * then updates the footer and hands the list to the adapter.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.RefundListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class RefundListHandler extends ApiResponseHandler {

	final RefundListFragment owner;
	
	RefundListHandler(RefundListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// The full-page error shows only while the list is empty, so a failed refresh over
		// existing rows keeps them on screen.
		if (owner.refundOrders.size() == 0) {
			owner.listView.setVisibility(View.GONE);

			owner.blankPic.setImageResource(R.drawable.common_fail);
			owner.blankTip.setText(R.string.seller_tip_neterror);
			owner.blankButton.setText("立即重试");
			// Retry hides this page and calls loadRefundOrders with the progress dialog.
			owner.blankButton.setOnClickListener(new RefundListRetryClickListener(owner));
			owner.blankView.setVisibility(View.VISIBLE);
		} else {
			// 加载更多数据失败时，不显示错误页面
			// The failed next page is asked for again on the next load-more.
			if (owner.loadingMore) {
				// Example: a failed request for page 3 puts pageNum back to 2, so the next
				// load-more asks for page 3 again.
				owner.pageNum--;
			}
			owner.listView.stopRefresh();
			owner.listView.stopLoadMore();
			ToastUtil.show(owner.getActivity(),
					"网络异常，请稍后重试",
					2000);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		RefundListResponse refundListResp = AppUtils.parseJson(
				RefundListResponse.class, responseBody);
		if (refundListResp == null || refundListResp.getCode() != 200) {
			if (owner.refundOrders.size() == 0) {
				owner.listView.setVisibility(View.GONE);
				owner.blankPic.setImageResource(R.drawable.common_fail);
				owner.blankTip.setText(R.string.seller_tip_neterror);
				owner.blankButton.setText("立即重试");
				owner.blankButton
						.setOnClickListener(new RefundListRetryClickListener(owner));
				owner.blankView.setVisibility(View.VISIBLE);
			} else {
				// 加载更多数据失败时，不显示错误页面
				// The failed next page is asked for again on the next load-more.
				if (owner.loadingMore) {
					owner.pageNum--;
				}
				owner.listView.stopRefresh();
				owner.listView.stopLoadMore();
				ToastUtil.show(owner.getActivity(),
						"网络异常，请稍后重试",
						2000);
			}
			return;
		}

		// A refresh clears the old rows before adding page 1; a load-more keeps them and appends.
		if (!owner.loadingMore) {
			owner.refundOrders.clear();
		}

		// maxPage is updated from every good reply, so refreshFooter always compares pageNum
		// against the latest value.
		owner.maxPage = refundListResp.getMaxPageNum();

		if (refundListResp.getRefundOrder() != null
				&& refundListResp.getRefundOrder().size() > 0) {
			owner.refundOrders.addAll(refundListResp.getRefundOrder());
		} else {
			//显示空页面
			if (owner.refundOrders.size() == 0) {
				owner.listView.setVisibility(View.GONE);

				owner.blankPic.setImageResource(R.drawable.common_no_data);
				owner.blankTip.setText(R.string.seller_tip_no_data);
				owner.blankButton.setText("返回");
				owner.blankButton.setOnClickListener(new RefundListBackClickListener(owner));
				owner.blankView.setVisibility(View.VISIBLE);
			}
			
		}

		owner.refreshFooter();

		// The adapter gets the fragment's own list object, so later changes to refundOrders reach
		// it after the next notifyDataSetChanged.
		owner.adapter.orders = owner.refundOrders;
		owner.adapter.notifyDataSetChanged();
	}

}
