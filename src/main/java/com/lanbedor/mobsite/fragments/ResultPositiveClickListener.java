package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ResultPositiveClickListener implements View.OnClickListener {
	@Override public final void onClick(View v) {
		// Sets result 10001 on getActivity() and finishes it. The negative button uses 10002.
		owner.getActivity().setResult(10001);
		owner.getActivity().finish();
	}

	private LogisticsOrderResultFragment owner;

	ResultPositiveClickListener(LogisticsOrderResultFragment owner) {
		super();
		this.owner = owner;
	}

}
