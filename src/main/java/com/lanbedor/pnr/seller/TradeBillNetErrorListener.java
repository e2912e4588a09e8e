/*
 * Retry after a failed bill detail request. It calls queryBillDetail on the activity held by its
 * TradeBillDetailCallback.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class TradeBillNetErrorListener implements View.OnClickListener {
    final TradeBillDetailCallback parent;
    
	TradeBillNetErrorListener(TradeBillDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.queryBillDetail();
	}
}
