/*
 * Retry action for the refund detail page: a click reloads the detail with the fragment's stored
 * refundDetailReq, so that field must still hold the request.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class DrawbackDetailRetryClickListener
    implements android.view.View.OnClickListener
{
	final HelpPurchaseDrawbackDetailFragment fragment;

	DrawbackDetailRetryClickListener(HelpPurchaseDrawbackDetailFragment refundDetailFragment)
    {
		fragment = refundDetailFragment;
    }

    @Override
    public final void onClick(View view)
    {
    	fragment.loadRefundDetail(fragment.refundDetailReq);
    }
}
