/*
 * Click listener that closes the CommonDialog it was built with; the clicked view is ignored.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * Only dismisses the dialog. The fragment reference is not used.
 */
final class OrderConfirmDialogDismissListener implements View.OnClickListener {
	/**
	 * Both references are stored as given and never checked, so a null dialog fails only when
	 * clicked.
	 */
	OrderConfirmDialogDismissListener(OrderConfirmFragment pOrderConfirmFragment,
			CommonDialog pCommonDialog) {
		fragment = pOrderConfirmFragment;
		dialog = pCommonDialog;
	}

	final OrderConfirmFragment fragment;
	final CommonDialog dialog;
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
