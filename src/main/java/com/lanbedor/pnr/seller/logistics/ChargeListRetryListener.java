/*
 * Retry action for a charge response that could not be parsed; it reloads the same page and shows
 * the loading dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ChargeListRetryListener implements View.OnClickListener {
    final ChargeResponseHandler owner;

    ChargeListRetryListener(ChargeResponseHandler handler) {
        owner = handler;
    }
    
    public final void onClick(View view) {
        owner.owner.loadPage(true);
    }

}
