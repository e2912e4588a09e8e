/*
 * Used by the empty-list page button: it finishes the activity that hosts the refund list
 * fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class RefundListBackClickListener implements View.OnClickListener
{

	final RefundListFragment owner;

	RefundListBackClickListener(RefundListFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.getActivity().finish();
	}

}
