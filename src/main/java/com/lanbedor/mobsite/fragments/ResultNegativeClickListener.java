package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ResultNegativeClickListener implements View.OnClickListener {
	@Override public final void onClick(View view) {
		// Sets result 10002 on getActivity() and finishes it. The positive button uses 10001.
		owner.getActivity().setResult(10002);
		owner.getActivity().finish();
	}

	private LogisticsOrderResultFragment owner;

	ResultNegativeClickListener(LogisticsOrderResultFragment owner) {
		super();
		this.owner = owner;
	}

}
