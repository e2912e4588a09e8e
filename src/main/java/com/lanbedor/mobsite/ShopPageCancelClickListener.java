/*
 * Click handler that cancels the activity's qrDialog. It relies on qrDialog already existing
 * whenever this button can be clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShopPageCancelClickListener
        implements View.OnClickListener {
    ShopPageCancelClickListener(ShopPageActivity shopPageActivity) {
        activity = shopPageActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.qrDialog.cancel();
    }

    private final ShopPageActivity activity;
}
