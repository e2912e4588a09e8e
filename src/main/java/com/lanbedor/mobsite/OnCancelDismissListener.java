/*
 * Dialog cancel listener that dismisses OrderFragment when its dialog is cancelled, so the
 * fragment and its dialog close together.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;

final class OnCancelDismissListener implements DialogInterface.OnCancelListener {
	final OrderFragment owner;
	
	OnCancelDismissListener(OrderFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.dismiss();
	}
}
