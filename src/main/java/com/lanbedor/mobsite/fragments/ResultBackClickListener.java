package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ResultBackClickListener implements View.OnClickListener {
	/**
	 * Uses result 20001, the same as the back key, then finishes getActivity().
	 */
	@Override public final void onClick(View v) {
		owner.getActivity().setResult(20001);
		owner.getActivity().finish();
	}

	private LogisticsOrderResultFragment owner;

	ResultBackClickListener(LogisticsOrderResultFragment owner) {
		super();
		this.owner = owner;
	}

}
