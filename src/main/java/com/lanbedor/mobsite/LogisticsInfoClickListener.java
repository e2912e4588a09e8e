/*
 * Click handler bound to one LogisticsInfo entry of CreditOrderDetailActivity. It opens
 * LogisticsOrderDetailActivity for that entry's logistics order id.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.order.model.LogisticsInfo;

final class LogisticsInfoClickListener implements View.OnClickListener {
	final CreditOrderDetailActivity owner;
	final LogisticsInfo logisticsInfo;
	
	LogisticsInfoClickListener (CreditOrderDetailActivity owner, LogisticsInfo logisticsInfo) {
		this.owner = owner;
		this.logisticsInfo = logisticsInfo;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, LogisticsOrderDetailActivity.class);
		// The id is read at click time from the LogisticsInfo captured at construction and passed
		// under EXTRA_ORDER_ID.
		intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, logisticsInfo.getLogisticsOrderId());
		owner.startActivity(intent);
	}
}
