/*
 * Returns to MainActivity on tab index 0. It sets the shared BaseApplication.currentTabIndex,
 * brings MainActivity to the top with CLEAR_TOP and SINGLE_TOP, and finishes the goods detail
 * screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class HomeNavigationClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    HomeNavigationClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.currentTabIndex = 0;

        activity.startActivity(intent);
        activity.finish();
    }

}
