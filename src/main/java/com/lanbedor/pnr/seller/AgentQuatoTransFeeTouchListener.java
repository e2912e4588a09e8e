/*
 * Touch handler for the transport-fee field that sets the product adapter's focusPosition to -1.
 */
package com.lanbedor.pnr.seller;

import android.view.MotionEvent;
import android.view.View;

final class AgentQuatoTransFeeTouchListener implements View.OnTouchListener {
    final AgentQuatoActivity activity;
    
    AgentQuatoTransFeeTouchListener(AgentQuatoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.productAdapter.focusPosition = -1;
		// Returning false leaves the touch unconsumed, so the field still takes focus normally.
		return false;
	}
}
