/*
 * Places a phone call to the buyer of the refunded order when the confirmation dialog's left
 * button is pressed, then closes that dialog, which SellerRefundDetailFragment.onClick opened.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class BuyerCallConfirmListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The tel: URI takes the buyer phone from fragment.refundDetail as it is at click time;
        // ACTION_CALL dials at once instead of only opening the dialer.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(fragment.refundDetail.getOrderDetail().getBuyerInfo().getBuyerPhone()).toString()));
        fragment.startActivity(intent);
        dialog.dismissDialog();
    }

	final SellerRefundDetailFragment fragment;
	final ConfirmDialog dialog;

	BuyerCallConfirmListener(SellerRefundDetailFragment fragment, ConfirmDialog dialog)
	{
	    this.fragment = fragment;
	    this.dialog = dialog;
	}
}
