/*
 * Click handler that acts like the system back key by calling the activity's onBackPressed.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class MyLogisticsBackListener implements View.OnClickListener {
	final MyLogisticsOrderActivity activity;
	MyLogisticsBackListener(MyLogisticsOrderActivity host) {
		activity = host;
	}
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
