package com.lanbedor.pnr.seller;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch clears the focused row index of the product adapter.
 */
final class AgentQuatoTouchListener2 implements View.OnTouchListener {
    final AgentQuatoActivity activity;
    
    AgentQuatoTouchListener2(AgentQuatoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.productAdapter.focusPosition = -1;
		// Returning false leaves the touch unconsumed, so the view handles it as usual.
		return false;
	}
}
