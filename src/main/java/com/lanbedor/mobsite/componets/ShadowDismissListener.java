/*
 * Closes the market popup when the view this listener is attached to, its shadow view, is tapped.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;

final class ShadowDismissListener implements View.OnClickListener {
    final MarketPopupWindow popup;

    ShadowDismissListener(MarketPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
