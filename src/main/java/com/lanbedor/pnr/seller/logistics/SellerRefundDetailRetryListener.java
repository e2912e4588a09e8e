/*
 * Retry handler for the network-error view: shows the content scroll again, hides the blank view
 * and reloads the refund detail with the fragment's stored refundId.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class SellerRefundDetailRetryListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        fragment.contentScroll.setVisibility(View.VISIBLE);
        fragment.blankView.setVisibility(View.GONE);
        fragment.loadRefundDetail(fragment.refundId);
    }

	final SellerRefundDetailFragment fragment;

	SellerRefundDetailRetryListener(SellerRefundDetailFragment fragment)
	{
	    this.fragment = fragment;
	}
}
