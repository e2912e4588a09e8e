/*
 * Click handler put on the store tip view once the shop has passed review. It opens
 * PostGoodActivity from StoreDetailActivity.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

final class OpenPostGoodListener implements View.OnClickListener {
    final StoreDetailActivity activity;
    
    OpenPostGoodListener(StoreDetailActivity activity) {
		this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, PostGoodActivity.class));
	}
}
