/*
 * Non-cancelable tip dialog that shows the title, description and image set by TipDialogBuilder.
 * Its OK button closes it through TipDialogOkListener.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.BaseDialogFragment;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;

public final class TipDialogFragment extends BaseDialogFragment {

	/**
	 * Assigned directly by TipDialogBuilder.build before the dialog is created.
	 */
	int imageResId = -1;
	String description;
	String title;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setOnCancelListener(new TipDialogCancelListener(this));
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(PayLayout.fragment_dilipay_sdk_tip);

		((TextView) dialog.findViewById(PayId.tv_title)).setText(title);
		((TextView) dialog.findViewById(PayId.tv_description)).setText(description);
		((ImageView) dialog.findViewById(PayId.imv_tip)).setImageResource(imageResId);

		dialog.findViewById(PayId.button_ok).setOnClickListener(new TipDialogOkListener(this));

		return dialog;
	}

	/**
	 * Returns true for every back press, after hiding the keyboard.
	 */
	@Override
	protected final boolean isBackBlocked() {
		hideKeyboard();
		return true;
	}

}
