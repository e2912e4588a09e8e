/*
 * Cancel button handler for the delete confirmation dialog; it only dismisses the dialog, leaving
 * the list and the held fragment untouched.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DeleteCancelClickListener implements View.OnClickListener {
	final ContactPersonListFragment fragment;
	final ConfirmDialog dialog;

	DeleteCancelClickListener(ContactPersonListFragment fragment,
			ConfirmDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
	}
}
