/*
 * Closes the buyer-call confirmation dialog without placing a call;
 * SellerRefundDetailFragment.onClick attaches it to the dialog's right button, next to
 * BuyerCallConfirmListener on the left.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class BuyerCallCancelListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        dialog.dismissDialog();
    }

	final SellerRefundDetailFragment fragment;
	final ConfirmDialog dialog;

	BuyerCallCancelListener(SellerRefundDetailFragment fragment, ConfirmDialog dialog)
	{
	    this.fragment = fragment;
	    this.dialog = dialog;
	}
}
