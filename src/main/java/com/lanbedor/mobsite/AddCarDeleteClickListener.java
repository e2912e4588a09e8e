package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class AddCarDeleteClickListener implements View.OnClickListener {
	AddCarDeleteClickListener(AddCarActivity activity, ConfirmDialog confirmDialog) {
		super();
		this.activity = activity;
		this.dialog = confirmDialog;
	}

	@Override
	public final void onClick(View v) {
		// The vehicle is deleted before the dialog is dismissed; both happen on every confirm
		// click.
		AddCarActivity.deleteVehicle(this.activity);
		this.dialog.dismissDialog();
	}

	private final AddCarActivity activity;
	private final ConfirmDialog dialog;
}
