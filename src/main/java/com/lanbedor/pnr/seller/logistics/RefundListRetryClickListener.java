package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class RefundListRetryClickListener implements View.OnClickListener
{

	final RefundListFragment owner;

	RefundListRetryClickListener(RefundListFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.listView.setVisibility(View.VISIBLE);
		// Retry shows the list again and reloads with the progress dialog.
		owner.blankView.setVisibility(View.GONE);
		owner.loadRefundOrders(true);
	}

}
