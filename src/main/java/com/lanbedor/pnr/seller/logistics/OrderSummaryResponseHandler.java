/*
 * Fills the owner fragment's order counters from the summary response. The body is parsed into
 * OrderSumRespBean, each non-null count goes into its text view, and the refund and audit counts
 * go into menu items 5 and 6 before the menu adapter redraws. A null bean changes nothing.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.beans.OrderSumRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.mobsite.adapter.model.MenuItem;
import com.lanbedor.mobsite.util.AppUtils;

import org.apache.http.Header;

final class OrderSummaryResponseHandler extends ApiResponseHandler {
	
	final UserCenterFragment owner;
	
	OrderSummaryResponseHandler(UserCenterFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		int refundCount = 0;
		int auditCount = 0;
		OrderSumRespBean data = AppUtils.parseJson(OrderSumRespBean.class, responseBody);
		if (data != null) {
			// A null count leaves the old text in that view instead of showing 0.
			if (data.getWaitPayNum() != null) {
				owner.notPaidCountView.setText(Integer.toString(data.getWaitPayNum()));
			}
			
			if (data.getStockIngNum() != null) {
				owner.stockingCountView.setText(Integer.toString(data.getStockIngNum()));
			}
			
			if (data.getWaitReceiveNum() != null) {
				owner.unreceivedCountView.setText(Integer.toString(data.getWaitReceiveNum()));
			}
			
			if (data.getWaitPickedNum() != null) {
				owner.notPickedCountView.setText(Integer.toString(data.getWaitPickedNum()));
			}
			// Unlike the view counts, a missing refund or audit count becomes 0.
			refundCount = data.getWaitRefundNum() == null ? 0 : data.getWaitRefundNum();
			auditCount = data.getWaitAuditNum() == null ? 0 : data.getWaitAuditNum();
			// 来源5、6不更新退款与审核菜单的数量
			if (owner.pageIndex.intValue() != 5 && owner.pageIndex.intValue() != 6) {
				owner.menuItems.get(5).count = refundCount;
				owner.menuItems.get(6).count = auditCount;
			}
			owner.menuAdapter.notifyDataSetChanged();			
		}		
	}
}
