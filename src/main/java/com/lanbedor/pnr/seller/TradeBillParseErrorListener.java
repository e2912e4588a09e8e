/*
 * Retry after an unparseable bill detail reply. It repeats queryBillDetail just as the
 * network-error retry does.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class TradeBillParseErrorListener implements View.OnClickListener {
    final TradeBillDetailCallback parent;
    
	TradeBillParseErrorListener(TradeBillDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.queryBillDetail();
	}
}
