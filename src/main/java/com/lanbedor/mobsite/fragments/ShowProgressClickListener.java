/*
 * Retry action for the no-network page. It shows the progress dialog, creating it first if
 * onCreateView has not, and posts IndividualAuthSubmitTask on uiHandler 500 ms later.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.widget.LightProgressDialog;

final class ShowProgressClickListener implements View.OnClickListener {

	final IndividualAuthFragment fragment;

	ShowProgressClickListener(IndividualAuthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (this.fragment.progressDialog == null) {
			this.fragment.progressDialog = LightProgressDialog
					.create(this.fragment.getActivity());
		}
		this.fragment.progressDialog.show();
		this.fragment.uiHandler.postDelayed(new IndividualAuthSubmitTask(this), 500);
	}
}
