/*
 * Click handler that calls dismissDialog on the ConfirmDialog it was built with and does nothing
 * else; the AddCarActivity it stores is not touched by onClick.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class AddCarConfirmClickListener
		implements
		android.view.View.OnClickListener {
	AddCarConfirmClickListener(AddCarActivity addCarActivity, ConfirmDialog confirmDialog) {
		activity = addCarActivity;
		popup = confirmDialog;
	}

	@Override
	public final void onClick(View view) {
		popup.dismissDialog();
	}

	final AddCarActivity activity;
	final ConfirmDialog popup;
}
